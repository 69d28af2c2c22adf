package com.solritor.wallpapers;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

/** Sprites of a given size, and time passed on a scene frame by frame, for the rule tests. */
public class TestSprites {
	public static Sprite sprite(float width, float height) {
		return new Sprite(0, 0, new TextureRegion(width, height), null);
	}

	public static void run(Scene scene, double seconds) {
		for (long frame = Math.round(seconds * 30); frame > 0; frame--) {
			scene.onUpdate(1 / 30f);
		}
	}
}
