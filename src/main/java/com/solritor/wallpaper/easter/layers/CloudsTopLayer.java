/*
 * Loads four top cloud images from layer_1 into the shared atlas and turns each into a hidden
 * sprite at the origin. The sprites are collected in the inherited sprites list in order one to
 * four. Resource loading has to come first, because createSprites reads the four regions it sets.
 * On the "cloudAnimation" key only, the layer turns the inherited animation on or off, resets the
 * sprite timer if it has been created and hides all clouds.
 */
package com.solritor.wallpaper.easter.layers;

import android.content.SharedPreferences;

import com.solritor.wallpaper.easter.R;
import com.solritor.wallpapers.res.Dimen;
import com.solritor.wallpapers.sprites.LayerSpriteGroup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CloudsTopLayer extends LayerSpriteGroup implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private static final String layerFolder = "layer_1/";

	private ITextureRegion cloud1TextureRegion;
	private ITextureRegion cloud2TextureRegion;
	private ITextureRegion cloud3TextureRegion;
	private ITextureRegion cloud4TextureRegion;

	public CloudsTopLayer(Dimen dimen) {
		super(dimen);
		// At 10, this layer has the smallest delay of the three cloud layers; the other two use 25
		// and 30.
		modifierDelay = 10L;
	}

	@Override
	public void createResources(BaseLiveWallpaperService context,
			BitmapTextureAtlas texture) {
		// Atlas offsets come per image from dimension resources as integer pixels, giving each
		// image its own slot.
		cloud1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "cloud_top_1.png",
						dimen.pxInt(R.dimen.layer1_cloud_top1_atlas_x),
						dimen.pxInt(R.dimen.layer1_cloud_top1_atlas_y));
		cloud2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "cloud_top_2.png",
						dimen.pxInt(R.dimen.layer1_cloud_top2_atlas_x),
						dimen.pxInt(R.dimen.layer1_cloud_top2_atlas_y));
		cloud3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "cloud_top_3.png",
						dimen.pxInt(R.dimen.layer1_cloud_top3_atlas_x),
						dimen.pxInt(R.dimen.layer1_cloud_top3_atlas_y));
		cloud4TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "cloud_top_4.png",
						dimen.pxInt(R.dimen.layer1_cloud_top4_atlas_x),
						dimen.pxInt(R.dimen.layer1_cloud_top4_atlas_y));
	}

	@Override
	public void createSprites(VertexBufferObjectManager vertexBufferObjectManager) {

		final Sprite cloud1 = new Sprite(0, 0, cloud1TextureRegion,
				vertexBufferObjectManager);
		final Sprite cloud2 = new Sprite(0, 0, cloud2TextureRegion,
				vertexBufferObjectManager);
		final Sprite cloud3 = new Sprite(0, 0, cloud3TextureRegion,
				vertexBufferObjectManager);
		final Sprite cloud4 = new Sprite(0, 0, cloud4TextureRegion,
				vertexBufferObjectManager);

		sprites.add(cloud1);
		sprites.add(cloud2);
		sprites.add(cloud3);
		sprites.add(cloud4);

		// Clouds are hidden at creation; nothing in this class shows them.
		for (Sprite s : sprites) {
			s.setVisible(false);
		}
	}

	/**
	 * Update animations states when settings changed.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// The other two cloud layers check this same key. Any other key is ignored here.
		if ("cloudAnimation".equals(key)) {
			final boolean enabled = sharedPreferences.getBoolean(key, false);
			setAnimationEnabled(enabled);
			// The null check covers a change that arrives before the timer handler has been
			// created.
			if (spriteTimerHandler != null) {
				spriteTimerHandler.reset();
			}
			for (Sprite s : sprites) {
				s.setVisible(false);
			}
		}
	}
}
