/*
 * Runs HorizontalModifier and ReverseFlashModifier on 40 x 20 sprites attached to a bare scene,
 * advancing time frame by frame with TestSprites.run.
 */
package com.solritor.wallpaper.easter.modifiers;

import static com.solritor.wallpapers.TestSprites.run;
import static com.solritor.wallpapers.TestSprites.sprite;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifiersTest {
	private final Scene scene = new Scene();

	private Sprite attach(float alpha, boolean visible) {
		Sprite sprite = sprite(40, 20);
		sprite.setAlpha(alpha);
		sprite.setVisible(visible);
		scene.attachChild(sprite);
		return sprite;
	}

	@Test
	public void horizontalModifierKeepsAFixedRowAndFollowsSetDirection() {
		Sprite first = attach(1, false), second = attach(1, false);
		// After 5 s the first sprite is halfway along a 360 px path, 320 plus its 40 px width,
		// leftward from x = 320, on row y = 50.
		HorizontalModifier modifier = new HorizontalModifier(320, 10, 10, 50, 50, 1, 1);
		modifier.updateSprites(singletonList(first));
		run(scene, 5);
		assertEquals(50, first.getY(), 0);
		assertEquals(320 - 360 * 0.5f, first.getX(), 0.5);

		// Sprites given after setDirection travel from -40 to 320: by 10 s the first has finished
		// and hides at -40 while the second is halfway, and by 15.1 s the second hides at 320.
		modifier.setDirection(0, 320);
		modifier.updateSprites(singletonList(second));
		run(scene, 5);
		assertFalse(first.isVisible());
		assertEquals(-40, first.getX(), 0);
		assertEquals(-40 + 360 * 0.5f, second.getX(), 0.5);
		run(scene, 5.1);
		assertFalse(second.isVisible());
		assertEquals(320, second.getX(), 0);
		assertEquals(50, second.getY(), 0);
	}

	@Test
	public void reverseFlashOnlyFadesInASpriteThatIsNotFullyOpaque() {
		Sprite dimmed = attach(0.5f, true);
		new ReverseFlashModifier(0.2f, 5, 5, 1, 1).updateSprites(singletonList(dimmed));
		// The dimmed sprite's alpha is unchanged after 1 s and full by 5.5 s.
		run(scene, 1);
		assertEquals(0.5f, dimmed.getAlpha(), 0);
		run(scene, 4.5);
		assertEquals(1, dimmed.getAlpha(), 0);
	}
}
