/*
 * Lays out a house layer from layer_3: four window images and a lantern are loaded into the shared
 * atlas, then built as touchable WindowSprite instances. Their positions come from dimension
 * resources mapped through getRelativeX and getRelativeY. The windows go into the inherited
 * sprites list, while the lantern is handled by hand: attachSprites adds it to the scene and
 * registers all five sprites as touch areas, and addObservers wraps it in a WallLayer. The order
 * must be createResources, createSprites, then attachSprites and addObservers, since each step
 * uses fields set by an earlier one. A "houseAnimation" change sets the animation state and clears
 * the windows' alpha.
 */
package com.solritor.wallpaper.easter.layers;

import android.content.SharedPreferences;

import com.solritor.wallpaper.easter.R;
import com.solritor.wallpapers.observer.WallLayer;
import com.solritor.wallpapers.observer.WallObservable;
import com.solritor.wallpapers.observer.WallObserver;
import com.solritor.wallpapers.res.Dimen;
import com.solritor.wallpapers.sprites.LayerSpriteGroup;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HouseLayer extends LayerSpriteGroup implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private static final String layerFolder = "layer_3/";

	/**
	 * Kept as fields because attachSprites and addObservers use them after creation. The lantern
	 * is reachable only through its field.
	 */
	private Sprite window1;
	private Sprite window2;
	private Sprite window3;
	private Sprite window4;
	private Sprite lantern;

	private ITextureRegion window1TextureRegion;
	private ITextureRegion window2TextureRegion;
	private ITextureRegion window3TextureRegion;
	private ITextureRegion window4TextureRegion;
	private ITextureRegion lanternTextureRegion;

	private SpriteParticleSystem particleSystem;

	public HouseLayer(Dimen dimen) {
		super(dimen);
		// 3600 is far above the cloud layers' delays of 10 to 30.
		modifierDelay = 3600L;
	}

	@Override
	public void createResources(BaseLiveWallpaperService context,
			BitmapTextureAtlas texture) {
		window1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "window_1.png",
						dimen.pxInt(R.dimen.layer3_window1_atlas_x),
						dimen.pxInt(R.dimen.layer3_window1_atlas_y));
		window2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "window_2.png",
						dimen.pxInt(R.dimen.layer3_window2_atlas_x),
						dimen.pxInt(R.dimen.layer3_window2_atlas_y));
		window3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "window_3.png",
						dimen.pxInt(R.dimen.layer3_window3_atlas_x),
						dimen.pxInt(R.dimen.layer3_window3_atlas_y));
		window4TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "window_4.png",
						dimen.pxInt(R.dimen.layer3_window4_atlas_x),
						dimen.pxInt(R.dimen.layer3_window4_atlas_y));
		lanternTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture, context,
						layerFolder + "lantern_1.png",
						dimen.pxInt(R.dimen.layer3_lantern_atlas_x),
						dimen.pxInt(R.dimen.layer3_lantern_atlas_y));
	}

	@Override
	public void createSprites(VertexBufferObjectManager vertexBufferObjectManager) {
		window1 = new WindowSprite(getRelativeX(dimen
				.px(R.dimen.layer3_window1_x)), getRelativeY(dimen
				.px(R.dimen.layer3_window1_y)), window1TextureRegion,
				vertexBufferObjectManager);

		window2 = new WindowSprite(getRelativeX(dimen
				.px(R.dimen.layer3_window2_x)), getRelativeY(dimen
				.px(R.dimen.layer3_window2_y)), window2TextureRegion,
				vertexBufferObjectManager);

		window3 = new WindowSprite(getRelativeX(dimen
				.px(R.dimen.layer3_window3_x)), getRelativeY(dimen
				.px(R.dimen.layer3_window3_y)), window3TextureRegion,
				vertexBufferObjectManager);

		window4 = new WindowSprite(getRelativeX(dimen
				.px(R.dimen.layer3_window4_x)), getRelativeY(dimen
				.px(R.dimen.layer3_window4_y)), window4TextureRegion,
				vertexBufferObjectManager);

		// The lantern is a WindowSprite too, so touching it flips its alpha like the windows.
		lantern = new WindowSprite(getRelativeX(dimen
				.px(R.dimen.layer3_lantern_x)), getRelativeY(dimen
				.px(R.dimen.layer3_lantern_y)), lanternTextureRegion,
				vertexBufferObjectManager);

		// The lantern is left out of this list, so the alpha loops below and in
		// onSharedPreferenceChanged reach the four windows only.
		sprites.add(window1);
		sprites.add(window2);
		sprites.add(window3);
		sprites.add(window4);

		for (Sprite s : sprites) {
			s.setAlpha(1.0f);
		}
	}

	@Override
	public void attachSprites(Scene scene) {
		// The lantern is attached here because it is absent from the sprites list.
		super.attachSprites(scene);

		scene.attachChild(lantern);
		// A registered touch area lets the scene pass touches inside it to the sprite's
		// onAreaTouched. Without these calls the alpha toggle never fires.
		scene.registerTouchArea(lantern);
		scene.registerTouchArea(window1);
		scene.registerTouchArea(window2);
		scene.registerTouchArea(window3);
		scene.registerTouchArea(window4);
	}

	@Override
	public void addObservers(WallObservable observable) {
		super.addObservers(observable);

		// The lantern gets its own observer, built with the layer width, since it is not among the
		// listed sprites.
		final WallObserver obs = new WallLayer(lantern, width);
		observable.registerObserver(obs);
	}

	/**
	 * Update animations states when settings changed.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if ("houseAnimation".equals(key)) {
			final boolean enabled = sharedPreferences.getBoolean(key, false);
			setAnimationEnabled(enabled);

			// Alpha becomes 0 on every window whether the flag was turned on or off. The lantern
			// keeps its alpha.
			for (Sprite s : sprites) {
				s.setAlpha(0.0f);
			}
		}
	}

	/**
	 * Windows can be touched and changes their alpha channel.
	 */
	private class WindowSprite extends Sprite {

		public WindowSprite(float pX, float pY,
				ITextureRegion pTextureRegion,
				VertexBufferObjectManager pVertexBufferObjectManager) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		}

		/**
		 * Returning true for every action reports the touch as handled, moves and ups included,
		 * while only the down changes alpha.
		 */
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Flips alpha around 1 once per touch, on its down: 1 becomes 0, 0 becomes 1, and 0.3
			// becomes 0.7.
			if (pSceneTouchEvent.isActionDown()) {
				setAlpha(1.0f - getAlpha());
			}
			return true;
		}
	}
}
