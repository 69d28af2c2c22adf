/*
 * Places three bottom cloud images from the layer_1 asset folder into a shared texture atlas, then
 * builds one hidden sprite per region and stores them in the inherited sprites list.
 * createResources must run before createSprites, because the sprites are built from the regions it
 * fills. As a preference listener it reacts only to the "cloudAnimation" key: it switches the
 * inherited animation state, resets the sprite timer if one exists and hides every cloud again.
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

public class CloudsBottomLayer extends LayerSpriteGroup implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private static final String layerFolder = "layer_1/";

	private ITextureRegion cloud1TextureRegion;
	private ITextureRegion cloud2TextureRegion;
	private ITextureRegion cloud3TextureRegion;

	public CloudsBottomLayer(Dimen dimen) {
		super(dimen);
		// The inherited delay is 25 here, against 30 in the hen cloud layer and 10 in the top
		// cloud layer.
		modifierDelay = 25L;
	}

	@Override
	public void createResources(BaseLiveWallpaperService context,
			BitmapTextureAtlas texture) {
		// Each region gets its own x and y slot in the shared atlas, read from dimension resources
		// as whole pixels through dimen.pxInt.
		cloud1TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "cloud_bottom_1.png",
						dimen.pxInt(R.dimen.layer1_cloud_bottom1_atlas_x),
						dimen.pxInt(R.dimen.layer1_cloud_bottom1_atlas_y));
		cloud2TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "cloud_bottom_2.png",
						dimen.pxInt(R.dimen.layer1_cloud_bottom2_atlas_x),
						dimen.pxInt(R.dimen.layer1_cloud_bottom2_atlas_y));
		cloud3TextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "cloud_bottom_3.png",
						dimen.pxInt(R.dimen.layer1_cloud_bottom3_atlas_x),
						dimen.pxInt(R.dimen.layer1_cloud_bottom3_atlas_y));
	}

	@Override
	public void createSprites(VertexBufferObjectManager vertexBufferObjectManager) {
		// All three sprites start at the origin, and nothing in this class moves them.
		final Sprite cloud1 = new Sprite(0, 0, cloud1TextureRegion,
				vertexBufferObjectManager);
		final Sprite cloud2 = new Sprite(0, 0, cloud2TextureRegion,
				vertexBufferObjectManager);
		final Sprite cloud3 = new Sprite(0, 0, cloud3TextureRegion,
				vertexBufferObjectManager);

		sprites.add(cloud1);
		sprites.add(cloud2);
		sprites.add(cloud3);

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

		if ("cloudAnimation".equals(key)) {
			// A missing value counts as false, so animation stays off until the setting has been
			// written.
			final boolean enabled = sharedPreferences.getBoolean(key, false);
			setAnimationEnabled(enabled);

			if (spriteTimerHandler != null) {
				spriteTimerHandler.reset();
			}
			for (Sprite s : sprites) {
				s.setVisible(false);
			}
		}
	}
}
