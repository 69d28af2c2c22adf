/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.util.modifier.ease.EaseLinear;

/** Changes nothing for its duration. */
public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, EaseLinear.getInstance());
	}
}
