/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.opengl.texture.region;

/** An image's place in a texture atlas. */
public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
