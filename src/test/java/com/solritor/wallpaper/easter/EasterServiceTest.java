/*
 * Starts EasterService through WallpaperHost under Robolectric and checks the scene it builds:
 * image sizes and draw order, camera and atlas sizes, how each layer follows the scroll offset,
 * the cloud timers, the hourly window flicker and taps. Each test builds its own host, and time
 * passes only through idle, so the timelines below count seconds from the host's creation.
 */
package com.solritor.wallpaper.easter;

import static com.solritor.wallpaper.easter.WallpaperHost.*;
import static org.junit.Assert.*;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import java.io.InputStream;
import java.lang.reflect.Field;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasterServiceTest {
	/**
	 * Asset paths under gfx/ in the order the scene holds its children: entry i must be child i's
	 * image, and WallpaperHost's index constants point into it, e.g. HOUSE = 10 is
	 * layer_3/layer_3.png and the four windows are 11 to 14.
	 */
	private static final String[] DRAW_ORDER = { "stars.png", "layer_2/layer_2.png",
			"layer_1/cloud_bottom_1.png", "layer_1/cloud_bottom_2.png", "layer_1/cloud_bottom_3.png",
			"layer_1/cloud_top_1.png", "layer_1/cloud_top_2.png", "layer_1/cloud_top_3.png",
			"layer_1/cloud_top_4.png", "layer_1/cloud_hen.png", "layer_3/layer_3.png",
			"layer_3/window_1.png", "layer_3/window_2.png", "layer_3/window_3.png",
			"layer_3/window_4.png", "layer_3/lantern_1.png", "layer_4/layer_4.png",
			"layer_5/layer_5.png" };

	/** The start: shows the wallpaper and prints its scene in draw order. */
	@Test
	public void showsTheWallpaper() throws Exception {
		WallpaperHost host = new WallpaperHost();
		idle(1);
		Scene scene = host.scene();
		// The sky is the background's sprite, not a child, so it is checked apart from DRAW_ORDER.
		Sprite sky = scene.getBackground().getSprite();
		System.out.println("background  layer_1/layer_1.jpg  " + describe(sky));
		for (int i = 0; i < scene.getChildCount(); i++) {
			System.out.printf("child %2d    %-26s  %s%n", i, DRAW_ORDER[i], describe(host.child(i)));
		}

		assertImage(host, "layer_1/layer_1.jpg", sky);
		assertEquals(DRAW_ORDER.length, scene.getChildCount());
		for (int i = 0; i < DRAW_ORDER.length; i++) {
			assertImage(host, DRAW_ORDER[i], host.child(i));
		}
		Resources res = host.service.getResources();
		int height = res.getDisplayMetrics().heightPixels;
		Camera camera = host.service.getEngineOptions().getCamera();
		assertEquals(host.width(), camera.getWidth(), 0);
		assertEquals(height, camera.getHeight(), 0);
		assertEquals(res.getDimension(R.dimen.layer1_stars_y), host.child(STARS).getY(), 0);
		// assertBottom compares y plus height, so these pin bottom edges: with layer3_bg_offset_y
		// at -30 px, as LibraryTest reads it, the house ends 30 px above the screen's bottom,
		// while the bunny and bushes end on it.
		assertBottom(height + res.getDimension(R.dimen.layer2_bg_offset_y), host.child(LANDSCAPE));
		assertBottom(height + res.getDimension(R.dimen.layer3_bg_offset_y), host.child(HOUSE));
		assertBottom(height, host.child(BUNNY));
		assertBottom(height, host.child(BUSHES));
		// each atlas, e.g. layer3Elements, is sized by its own dimens, e.g. layer3_elements_atlas_width
		for (Field field : EasterService.class.getDeclaredFields()) {
			if (field.getType() == BitmapTextureAtlas.class) {
				field.setAccessible(true);
				BitmapTextureAtlas atlas = (BitmapTextureAtlas) field.get(host.service);
				// The regex puts an underscore before each capital and lowercases the rest, so
				// digits stay joined; a field with no matching dimen gets identifier 0, which
				// getDimension rejects with an exception.
				String dimen = field.getName().replaceAll("([A-Z])", "_$1").toLowerCase() + "_atlas_";
				assertEquals(dimen, res.getDimension(res.getIdentifier(dimen + "width", "dimen",
						host.service.getPackageName())), atlas.getWidth(), 0);
				assertEquals(dimen, res.getDimension(res.getIdentifier(dimen + "height", "dimen",
						host.service.getPackageName())), atlas.getHeight(), 0);
			}
		}
	}

	/** J2: the landscape, house, bunny and bushes follow the home screen; stars and clouds stay. */
	@Test
	public void scrollsTheLayersWithTheHomeScreen() {
		// Another service instance's engine gets offset 0.5 before the host exists; the start
		// positions are read from the host's own scene afterwards, and the expected moves are
		// measured from them.
		Robolectric.setupService(EasterService.class).onCreateEngine()
				.onOffsetsChanged(0.5f, 0, 0.5f, 0, 0, 0);
		WallpaperHost host = new WallpaperHost();
		int count = host.scene().getChildCount();
		float[] startX = new float[count];
		for (int i = 0; i < count; i++) {
			startX[i] = host.child(i).getX();
		}
		float houseWidth = host.child(HOUSE).getWidth();
		for (float offset : new float[] { 0.5f, 1 }) {
			host.engine.onOffsetsChanged(offset, 0, 0.5f, 0, 0, 0);
			for (int i = 0; i < count; i++) {
				// The path is how far a child travels over the whole offset range: landscape,
				// bunny and bushes use their own width, house, windows and lantern the house's
				// width, stars and clouds the screen width, making (path - width) zero so they
				// stay. E.g. a 640 px house on a 320 px screen sits 160 px left of its start at
				// offset 0.5, 320 px at 1.
				float path = i == LANDSCAPE || i >= BUNNY ? host.child(i).getWidth()
						: i >= HOUSE ? houseWidth : host.width();
				assertEquals("child " + i, startX[i] - (path - host.width()) * offset,
						host.child(i).getX(), 0.01);
			}
		}
	}

	/** J3: one cloud of each band crosses from the right edge to minus its width. */
	@Test
	public void cloudsDriftRightToLeftOnTheirTimers() {
		WallpaperHost host = new WallpaperHost();
		idle(1);
		Resources res = host.service.getResources();
		// Each row holds the band's first child, the index after its last, the dimens bounding its
		// y, and a span in seconds. After the one second idled, a visible cloud lies left of the
		// right edge by less than its whole path (screen plus cloud width) divided by that span,
		// e.g. under 12 px for a 40 px cloud, a 320 px screen and 30.
		int[][] bands = { { BOTTOM_CLOUDS, TOP_CLOUDS, R.dimen.layer1_clouds_bottom_y_min,
				R.dimen.layer1_clouds_bottom_y_max, 60 },
				{ TOP_CLOUDS, HEN_CLOUD, R.dimen.layer1_clouds_top_y_min, R.dimen.layer1_clouds_top_y_max, 25 },
				{ HEN_CLOUD, HOUSE, R.dimen.layer1_clouds_hen_y_min, R.dimen.layer1_clouds_hen_y_max, 30 } };
		for (int[] band : bands) {
			assertEquals(1, host.visible(band[0], band[1]));
			for (int i = band[0]; i < band[1]; i++) {
				Sprite cloud = host.child(i);
				if (cloud.isVisible()) {
					assertTrue(cloud.getY() >= res.getDimension(band[2]));
					assertTrue(cloud.getY() <= res.getDimension(band[3]) - cloud.getHeight());
					assertTrue(cloud.getX() < host.width());
					assertTrue(cloud.getX() > host.width() - (host.width() + cloud.getWidth()) / band[4]);
				}
			}
		}
		// Hen-cloud timeline: shown at 1 s, a second top cloud out by 11 s, the hen hidden at x =
		// -width on its unchanged row by 41 s, and out again near the right edge by 61 s.
		Sprite hen = host.child(HEN_CLOUD);
		float row = hen.getY();
		idle(10);
		assertEquals(2, host.visible(TOP_CLOUDS, HEN_CLOUD));
		idle(30);
		assertFalse(hen.isVisible());
		assertEquals(-hen.getWidth(), hen.getX(), 0);
		assertEquals(row, hen.getY(), 0);
		idle(20);
		assertTrue(hen.isVisible());
		assertTrue(hen.getX() > host.width() - (host.width() + hen.getWidth()) / 30);
	}

	/** J4: every hour one or two windows go dark for 1200 s. */
	@Test
	public void windowsFlickerEveryHour() {
		WallpaperHost host = new WallpaperHost();
		// Half a second past the first hour each window is fully lit or fully dark, with no fade
		// in progress.
		idle(3600.5);
		int dark = 0;
		for (int i = WINDOWS; i < LANTERN; i++) {
			float alpha = host.child(i).getAlpha();
			assertTrue(alpha == 0 || alpha == 1);
			dark += alpha == 0 ? 1 : 0;
		}
		assertTrue(dark == 1 || dark == 2);
		idle(1199);
		// windowAlphas sums the four alphas, so 4 minus it counts dark windows: still dark at
		// 4799.5 s, all lit again at 4800.5 s.
		assertEquals(dark, 4 - (int) windowAlphas(host));
		idle(1);
		assertEquals(4, windowAlphas(host), 0);
	}

	private static float windowAlphas(WallpaperHost host) {
		float sum = 0;
		for (int i = WINDOWS; i < LANTERN; i++) {
			sum += host.child(i).getAlpha();
		}
		return sum;
	}

	/** J5: a tap flips a window's or the lantern's alpha; a tap on the sky changes nothing. */
	@Test
	public void touchFlipsWindowsAndLantern() {
		WallpaperHost host = new WallpaperHost();
		host.touch(5, 5);
		assertEquals(4, windowAlphas(host), 0);
		assertEquals(1, host.child(LANTERN).getAlpha(), 0);
		for (int i : new int[] { WINDOWS + 2, LANTERN }) {
			Sprite sprite = host.child(i);
			// Taps land on the sprite's centre, cut to whole pixels; two taps must take alpha 1 to
			// 0 and back.
			int x = (int) (sprite.getX() + sprite.getWidth() / 2), y = (int) (sprite.getY() + sprite.getHeight() / 2);
			host.touch(x, y);
			assertEquals(0, sprite.getAlpha(), 0);
			host.touch(x, y);
			assertEquals(1, sprite.getAlpha(), 0);
		}
		// a press that reaches the scene as a touch down and a touch up flips once
		Sprite window = host.child(WINDOWS);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// These reach the scene directly, without the tap command; two flips would have
			// restored alpha 1.
			host.scene().onSceneTouchEvent(new TouchEvent(window.getX(), window.getY(), action));
		}
		assertEquals(0, window.getAlpha(), 0);
	}

	private static String describe(Sprite s) {
		return String.format("x=%7.1f y=%6.1f %3.0fx%-3.0f alpha=%.2f %s", s.getX(), s.getY(),
				s.getWidth(), s.getHeight(), s.getAlpha(), s.isVisible() ? "visible" : "hidden");
	}

	private static void assertImage(WallpaperHost host, String path, Sprite sprite) throws Exception {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = host.service.getAssets().open("gfx/" + path)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		assertEquals(path, options.outWidth, sprite.getWidth(), 0);
		assertEquals(path, options.outHeight, sprite.getHeight(), 0);
	}

	private static void assertBottom(float bottom, Sprite sprite) {
		assertEquals(bottom, sprite.getY() + sprite.getHeight(), 0);
	}
}
