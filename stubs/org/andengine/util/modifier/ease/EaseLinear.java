/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.util.modifier.ease;

/** Progress in proportion to the time passed. */
public class EaseLinear {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	public float getPercentage(final double pSecondsElapsed, final float pDuration) {
		return pDuration > 0 ? (float) (pSecondsElapsed / pDuration) : 1;
	}
}
