/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.engine.camera;

/** The part of the scene shown on the screen. */
public class Camera {
	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
