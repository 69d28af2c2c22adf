/*
 * Applies one round of changes to a given list of sprites.
 */
package com.solritor.wallpapers.sprites;

import java.util.List;

import org.andengine.entity.sprite.Sprite;

public interface ISpriteModifier {
	public void updateSprites(List<Sprite> sprites);
}
