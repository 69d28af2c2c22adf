/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.engine.handler;

/** Called by the scene on every frame with the seconds since the last one. */
public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
