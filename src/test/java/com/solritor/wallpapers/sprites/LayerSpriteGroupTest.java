/*
 * Drives LayerSpriteGroup's modifier timer through a BunnyLayer in a bare scene: no timer at delay
 * zero, re-registration replacing the timer, skipping while animation is off, and FlashModifier's
 * show-then-hide cycle.
 */
package com.solritor.wallpapers.sprites;

import static com.solritor.wallpapers.TestSprites.run;
import static com.solritor.wallpapers.TestSprites.sprite;
import static org.junit.Assert.*;

import com.solritor.wallpaper.easter.layers.BunnyLayer;
import com.solritor.wallpaper.easter.modifiers.FlashModifier;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayerSpriteGroupTest {
	private final Scene scene = new Scene();
	/* a group with no sprites of its own, as a caller of the library would have */
	private final LayerSpriteGroup group = new BunnyLayer(null);
	private int calls, replacedCalls;
	private final ISpriteModifier counter = sprites -> calls++;

	@Test
	public void noTimerAtDelayZeroWhileStartImmediatelyRunsOnce() {
		group.registerSpriteModifier(scene, counter);
		run(scene, 60);
		assertEquals(0, calls);
		group.registerSpriteModifier(scene, counter, true);
		assertEquals(1, calls);
		run(scene, 60);
		assertEquals(1, calls);
	}

	@Test
	public void registeringAgainReplacesTheGroupsTimer() {
		group.setModifierDelay(5);
		group.registerSpriteModifier(scene, sprites -> replacedCalls++);
		// Only the second registration fires: immediately, then at 5 s and 10 s, so three calls by
		// 10.5 s.
		group.registerSpriteModifier(scene, counter, true);
		run(scene, 10.5);
		assertEquals(3, calls);
		assertEquals(0, replacedCalls);
	}

	@Test
	public void disabledAnimationSkipsTheModifierWhileTheTimerRunsOn() {
		group.setModifierDelay(5);
		group.registerSpriteModifier(scene, counter);
		group.setAnimationEnabled(false);
		// The tick at 5 s falls while animation is off and is skipped; the timer runs on, so the
		// one call comes at 10 s, inside 10.1 s.
		run(scene, 7.5);
		assertEquals(0, calls);
		group.setAnimationEnabled(true);
		run(scene, 2.6);
		assertEquals(1, calls);
	}

	/** J7: a flash picks min..max of the fully transparent sprites, shows them a while, hides them. */
	@Test
	public void flashModifierShowsSomeTransparentSpritesForTheDelay() {
		for (float alpha : new float[] { 0, 0, 0, 0.5f }) {
			Sprite sprite = sprite(20, 20);
			sprite.setAlpha(alpha);
			group.sprites.add(sprite);
		}
		group.attachSprites(scene);
		group.setModifierDelay(5);
		group.registerSpriteModifier(scene, new FlashModifier(0.5f, 2, 2, 1, 2));
		// The flash fires at 5 s; at 5.6 and 7.4 s one or two of the three transparent sprites
		// show, and by 8.1 s all are hidden again while the fourth keeps 0.5.
		run(scene, 5.6);
		int shown = shown();
		assertTrue(shown == 1 || shown == 2);
		run(scene, 1.8);
		assertEquals(shown, shown());
		run(scene, 0.7);
		assertEquals(0, shown());
		assertEquals(0.5f, group.sprites.get(3).getAlpha(), 0);
	}

	private int shown() {
		int shown = 0;
		// Only the three fully transparent sprites count; each alpha must be 0 or 1, so the int
		// cast counts the shown ones.
		for (Sprite sprite : group.sprites.subList(0, 3)) {
			assertTrue(sprite.getAlpha() == 0 || sprite.getAlpha() == 1);
			shown += (int) sprite.getAlpha();
		}
		return shown;
	}
}
