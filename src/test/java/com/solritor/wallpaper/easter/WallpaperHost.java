package com.solritor.wallpaper.easter;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;

/** Plays the system's part for EasterService: binds it, creates its engine and surface, shows it. */
public class WallpaperHost {
	/* the scene's children in draw order */
	public static final int STARS = 0, LANDSCAPE = 1, BOTTOM_CLOUDS = 2, TOP_CLOUDS = 5, HEN_CLOUD = 9,
			HOUSE = 10, WINDOWS = 11, LANTERN = 15, BUNNY = 16, BUSHES = 17;

	public final EasterService service = Robolectric.setupService(EasterService.class);
	public final WallpaperService.Engine engine = service.onCreateEngine();

	public WallpaperHost() {
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, width(), service.getResources().getDisplayMetrics().heightPixels);
		engine.onVisibilityChanged(true);
	}

	public int width() {
		return service.getResources().getDisplayMetrics().widthPixels;
	}

	public Scene scene() {
		return service.mainScene;
	}

	public Sprite child(int index) {
		return (Sprite) service.mainScene.getChildByIndex(index);
	}

	public int visible(int from, int to) {
		int count = 0;
		for (int i = from; i < to; i++) {
			count += child(i).isVisible() ? 1 : 0;
		}
		return count;
	}

	/** Taps as the home screen does: touch down, touch up, then the tap command. */
	public void touch(int x, int y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		engine.onCommand(WallpaperManager.COMMAND_TAP, x, y, 0, null, false);
	}

	/** Lets the main looper run every frame due in that time. */
	public static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}
}
