/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.entity.particle;

/** Only named as a field type by the project. */
public class SpriteParticleSystem {
}
