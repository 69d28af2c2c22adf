/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.extension.ui.livewallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * A live wallpaper that runs the game's life cycle once its surface exists, then advances its
 * scene about 30 times a second on the main looper while it is visible.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	private static final long FRAME_MILLIS = 1000 / 30;

	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private EngineOptions mEngineOptions;
	private Scene mScene;

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine();
	}

	protected void onOffsetsChanged(final float pXOffset, final float pYOffset,
			final float pXOffsetStep, final float pYOffsetStep, final int pXPixelOffset,
			final int pYPixelOffset) {
	}

	private interface Step {
		public void run() throws Exception;
	}

	private static void runStep(final Step pStep) {
		try {
			pStep.run();
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private class LiveWallpaperEngine extends Engine implements OnCreateResourcesCallback,
			OnCreateSceneCallback, Runnable {
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private long mLastFrameMillis;

		@Override
		public void onSurfaceCreated(final SurfaceHolder pSurfaceHolder) {
			super.onSurfaceCreated(pSurfaceHolder);
			if (mEngineOptions == null) {
				mEngineOptions = onCreateEngineOptions();
				runStep(() -> onCreateResources(this));
			}
		}

		@Override
		public void onCreateResourcesFinished() {
			runStep(() -> onCreateScene(this));
		}

		@Override
		public void onCreateSceneFinished(final Scene pScene) {
			// The scene runs from the first frame after it is populated.
			runStep(() -> onPopulateScene(pScene, () -> mScene = pScene));
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			super.onVisibilityChanged(pVisible);
			this.mHandler.removeCallbacks(this);
			if (pVisible) {
				this.mLastFrameMillis = SystemClock.uptimeMillis();
				this.mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}

		/** One frame: advances the scene by the time since the last one. */
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			if (mScene != null) {
				mScene.onUpdate((now - this.mLastFrameMillis) / 1000f);
			}
			this.mLastFrameMillis = now;
			this.mHandler.postDelayed(this, FRAME_MILLIS);
		}

		@Override
		public void onOffsetsChanged(final float pXOffset, final float pYOffset,
				final float pXOffsetStep, final float pYOffsetStep, final int pXPixelOffset,
				final int pYPixelOffset) {
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep,
					pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}

		/** A tap on the home screen reaches the scene as one touch down at x, y; touch events do not. */
		@Override
		public Bundle onCommand(final String pAction, final int pX, final int pY, final int pZ,
				final Bundle pExtras, final boolean pResultRequested) {
			if (WallpaperManager.COMMAND_TAP.equals(pAction) && mScene != null) {
				mScene.onSceneTouchEvent(new TouchEvent(pX, pY, TouchEvent.ACTION_DOWN));
			}
			return super.onCommand(pAction, pX, pY, pZ, pExtras, pResultRequested);
		}
	}
}
