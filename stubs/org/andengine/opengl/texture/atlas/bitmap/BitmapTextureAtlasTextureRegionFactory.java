/* Stand-in for AndEngine (GLES2 branch), written for this project from its callers: it draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/** Places images from the app's assets in atlases. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Reads the size of the image at the asset base path plus pAssetPath and places it in the
	 * atlas at pX, pY; throws IllegalArgumentException when it can't be read or does not fit.
	 */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not read asset " + path, e);
		}
		final int width = options.outWidth;
		final int height = options.outHeight;
		if (pX < 0 || pY < 0 || pX + width > pBitmapTextureAtlas.getWidth()
				|| pY + height > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(path + " (" + width + "x" + height + " at " + pX + ","
					+ pY + ") does not fit its atlas of " + pBitmapTextureAtlas.getWidth() + "x"
					+ pBitmapTextureAtlas.getHeight());
		}
		return new TextureRegion(width, height);
	}
}
