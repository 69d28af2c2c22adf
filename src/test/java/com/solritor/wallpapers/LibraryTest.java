/*
 * Checks the shared wallpaper library: WallLayer's scroll movement, Utils' random ranges and
 * Dimen's pixel reads.
 */
package com.solritor.wallpapers;

import static com.solritor.wallpapers.TestSprites.sprite;
import static org.junit.Assert.*;

import com.solritor.wallpapers.observer.WallLayer;
import com.solritor.wallpapers.observer.WallState;
import com.solritor.wallpapers.res.Dimen;
import com.solritor.wallpapers.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void wallLayerMovesAlongItsPathOrTheSpritesBaseWidth() {
		WallState state = new WallState(320, 470);
		Sprite explicit = sprite(640, 100), byDefault = sprite(640, 100);
		explicit.setPosition(10, 5);
		byDefault.setPosition(10, 5);
		// With a 320 px camera at offset 0.5, the layer with path 1000 moves (1000 - 320) * 0.5 =
		// 340 px to x = -330; the other uses its 640 px width and moves 160 px; y stays 5.
		state.registerObserver(new WallLayer(explicit, 1000));
		state.registerObserver(new WallLayer(byDefault));
		state.offset = 0.5f;
		state.notifyObservers();
		assertEquals(10 - 680 * 0.5f, explicit.getX(), 0);
		assertEquals(5, explicit.getY(), 0);
		assertEquals(10 - 320 * 0.5f, byDefault.getX(), 0);
	}

	@Test
	public void randomRangesReachBothIntBoundsAndKeepFloatsWithin() {
		// Indexed by the drawn value, so slot 0 stays unused; in 200 draws missing either bound is
		// vanishingly unlikely.
		boolean[] seen = new boolean[3];
		for (int i = 0; i < 200; i++) {
			int count = Utils.randomFromRange(1, 2);
			assertTrue(count == 1 || count == 2);
			seen[count] = true;
			float seconds = Utils.randomFromRange(25f, 40f);
			assertTrue(seconds >= 25 && seconds <= 40);
		}
		assertTrue(seen[1] && seen[2]);
	}

	@Test
	public void dimenReadsPixels() {
		Dimen dimen = new Dimen(RuntimeEnvironment.getApplication().getResources());
		assertEquals(-30, dimen.px(R.dimen.layer3_bg_offset_y), 0);
		// pxInt cuts the fraction, which leaves a whole -30 unchanged.
		assertEquals(-30, dimen.pxInt(R.dimen.layer3_bg_offset_y));
	}
}
