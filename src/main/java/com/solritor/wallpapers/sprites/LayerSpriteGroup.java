package com.solritor.wallpapers.sprites;

import com.solritor.wallpapers.observer.WallLayer;
import com.solritor.wallpapers.observer.WallObservable;
import com.solritor.wallpapers.observer.WallObserver;
import com.solritor.wallpapers.res.Dimen;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One parallax layer: a background plus other sprites, each registered as a WallLayer observer
 * sharing one scroll path.
 */
public abstract class LayerSpriteGroup {
	protected Dimen dimen;
	/*
	 * background sprite of the layer
	 */
	protected Sprite bgSprite;
	/*
	 * the other sprites of the layer, not including the background
	 */
	protected ArrayList<Sprite> sprites;
	/*
	 * the width of the layer's background, used as the scrolling path of its
	 * observers
	 */
	protected int width;
	/**
	 * delay in seconds between 2 consecutive sprite modifier calls.
	 */
	protected long modifierDelay = 0;
	    /**
     * object that will update access sprites and change their values, will be
     * called every modifierDelay seconds.
     */
    private ISpriteModifier modifier;

    /*
     * timerHandler that will be linked to the sprite modifier every time a new
     * one is linked (so we can unregister the previous one).
     */
    protected TimerHandler spriteTimerHandler;

	private boolean isAnimationEnabled = true;

	public LayerSpriteGroup(Dimen dimen) {
		this.dimen = dimen;
		sprites = new ArrayList<Sprite>();
	}

	public abstract void createResources(BaseLiveWallpaperService context,
                                            BitmapTextureAtlas textureAtlas);

	public abstract void createSprites(
			VertexBufferObjectManager vertexBufferObjectManager);
	/**
	 * Registers a SpriteModifier that will be called every modifierDelay
	 * seconds.
	 */
	public void registerSpriteModifier(Scene scene, final ISpriteModifier modifier) {
        // With the default delay of 0 nothing is registered, and any earlier modifier and timer
        // stay as they were.
        if(this.modifierDelay != 0) {
            this.modifier = modifier;
            // Keeps one timer per group, so an old modifier stops firing once replaced.
            if(this.spriteTimerHandler != null)
                    scene.unregisterUpdateHandler(this.spriteTimerHandler);

            this.spriteTimerHandler = new TimerHandler(this.modifierDelay, new ITimerCallback() {
            	@Override
	            public void onTimePassed(final TimerHandler pTimerHandler) {
                    // Resetting restarts the timer, so it fires again every modifierDelay seconds.
                    LayerSpriteGroup.this.spriteTimerHandler.reset();
                    // The timer keeps running while animation is disabled; only the modifier call
                    // is skipped.
                    if (isAnimationEnabled)
                    	modifier.updateSprites(sprites);
            	}
            });
            scene.registerUpdateHandler(LayerSpriteGroup.this.spriteTimerHandler);
        }
	}
	
	/**
	 * Registers a SpriteModifier that will be called every modifierDelay
	 * seconds.
	 */
	public void registerSpriteModifier(Scene scene, final ISpriteModifier modifier, boolean startImmediately) {
		registerSpriteModifier(scene, modifier);
		// Runs once even when a delay of 0 left no timer registered.
		if (startImmediately) {
			modifier.updateSprites(sprites);
		}
	}
	
	public ISpriteModifier getModifier() {
		return this.modifier;
	}
	public void addObservers(WallObservable observable) {
		int spritesSize = this.sprites.size();
		// All observers use the background width as their path; it stays 0 until setBgSprite is
		// called.
		if (this.bgSprite != null)
			observable.registerObserver(new WallLayer(this.bgSprite, this.width));
		for (int i = 0; i < spritesSize; i++) {
			WallObserver observer = new WallLayer(this.sprites.get(i), this.width);
			observable.registerObserver(observer);
		}
	}
	public void attachSprites(Scene scene) {
		int spritesSize = this.sprites.size();
		// The background is attached first so it draws beneath the other sprites.
		if (this.bgSprite != null)
			scene.attachChild(this.bgSprite);
		for (int i = 0; i < spritesSize; i++) {
			scene.attachChild(this.sprites.get(i));
		}
	}

	public void setVisible(boolean visible) {
		int spritesSize = this.sprites.size();
		if (this.bgSprite != null)
			this.bgSprite.setVisible(visible);
		for (int i = 0; i < spritesSize; i++) {
			this.sprites.get(i).setVisible(visible);
		}
	}

	public void setBgSprite(Sprite bgSprite) {
		// The unscaled base width becomes the scroll path.
		this.setBgSprite(bgSprite, (int) bgSprite.getBaseWidth());
	}
	
	public void setBgSprite(Sprite bgSprite, int width) {
		this.bgSprite = bgSprite;
		this.width = width;
	}

	/**
	 * Adds the background's position to layer-local x; with the background at -240, x 100 gives
	 * -140.
	 */
	public float getRelativeX(float x) {
		return bgSprite != null ? x + bgSprite.getX() : x;
	}

	public float getRelativeY(float y) {
		return bgSprite != null ? y + bgSprite.getY() : y;
	}
	public long getModifierDelay() {
		return modifierDelay;
	}

	public void setModifierDelay(long modifierDelay) {
		this.modifierDelay = modifierDelay;
	}

	public void setAnimationEnabled(boolean animationEnabled) {
		this.isAnimationEnabled = animationEnabled;
	}
}
