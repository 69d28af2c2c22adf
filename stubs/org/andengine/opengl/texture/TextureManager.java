/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.opengl.texture;

/** Owns the textures sent to the GPU; nothing is drawn here, so it holds nothing. */
public class TextureManager {
}
