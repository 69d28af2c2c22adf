/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.opengl.vbo;

/** Owns the vertex buffers of the sprites; nothing is drawn here, so it holds nothing. */
public class VertexBufferObjectManager {
}
