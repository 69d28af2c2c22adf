/*
 * Loads the cloud_hen image from layer_1 into the shared atlas and builds one hidden sprite from
 * it at the origin, kept in the inherited sprites list. The region must exist before createSprites
 * runs, since the sprite is built from it. On a "cloudAnimation" change it reads the flag with a
 * default of false and applies it through setAnimationEnabled. It then resets the sprite timer
 * only when one exists and hides the sprite again.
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

public class CloudsHenLayer extends LayerSpriteGroup implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private static final String layerFolder = "layer_1/";

	private ITextureRegion cloudHenTextureRegion;

	public CloudsHenLayer(Dimen dimen) {
		super(dimen);
		// The inherited delay is set to 30, above the 25 of the bottom clouds and the 10 of the
		// top clouds.
		modifierDelay = 30L;
	}

	@Override
	public void createResources(BaseLiveWallpaperService context,
			BitmapTextureAtlas texture) {
		cloudHenTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						texture,
						context,
						layerFolder + "cloud_hen.png",
						dimen.pxInt(R.dimen.layer1_clouds_hen_atlas_x),
						dimen.pxInt(R.dimen.layer1_clouds_hen_atlas_y));
	}

	@Override
	public void createSprites(VertexBufferObjectManager vertexBufferObjectManager) {
		final Sprite cloud1 = new Sprite(0, 0, cloudHenTextureRegion,
				vertexBufferObjectManager);

		sprites.add(cloud1);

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
