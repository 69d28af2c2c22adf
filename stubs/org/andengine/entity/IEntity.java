/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

/** Something in the scene that modifiers move or fade. */
public interface IEntity {
	public void setPosition(float pX, float pY);

	public void setAlpha(float pAlpha);

	public void registerEntityModifier(IEntityModifier pEntityModifier);

	/** Runs the registered modifiers for one frame. */
	public void onUpdate(float pSecondsElapsed);
}
