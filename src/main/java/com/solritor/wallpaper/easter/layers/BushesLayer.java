/*
 * Defines a layer that loads nothing into the atlas and builds no sprites, because both overridden
 * steps are empty. The constructor only hands its Dimen to the parent.
 */
package com.solritor.wallpaper.easter.layers;

import com.solritor.wallpapers.res.Dimen;
import com.solritor.wallpapers.sprites.LayerSpriteGroup;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BushesLayer extends LayerSpriteGroup {

	public BushesLayer(Dimen dimen) {
		super(dimen);
	}

	@Override
	public void createResources(BaseLiveWallpaperService context,
			BitmapTextureAtlas texture) {
	}

	@Override
	public void createSprites(VertexBufferObjectManager vertexBufferObjectManager) {
	}

}
