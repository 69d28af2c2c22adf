/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.opengl.util;

/** The OpenGL state handed to drawing code; nothing is drawn here, so it holds nothing. */
public class GLState {
}
