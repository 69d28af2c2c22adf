package com.solritor.wallpaper.easter.modifiers;

import com.solritor.wallpapers.sprites.ISpriteModifier;
import com.solritor.wallpapers.utils.Utils;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

/**
 * Provides a modifier, which activates random sprites with given delay between activations
 * 
 *
 */
public class FlashModifier implements ISpriteModifier {

    private float animationDuration;
    private float hideDelayMin;
    private float hideDelayMax;
    
    private int activeSparksMin;
    private int activeSparksMax;

    
    /**
     * Constructs new flash modifier
     * @param animationDuration Duration of spark fade-in/fade-out
     * @param hideDelayMin Minimum Duration for which spark is shown on screen
     * @param hideDelayMax Maximum Duration for which spark is shown on screen
     * @param activeSparksMin Minimum amount of sparks to create
     * @param activeSparksMax Maximum amount of sparks to create
     */
    public FlashModifier(float animationDuration, float hideDelayMin, float hideDelayMax, int activeSparksMin, int activeSparksMax) {
        this.animationDuration = animationDuration;
        this.hideDelayMin = hideDelayMin;
        this.hideDelayMax = hideDelayMax;
        this.activeSparksMin = activeSparksMin;
        this.activeSparksMax = activeSparksMax;
    }
    
    @Override
    public void updateSprites(List<Sprite> sprites) {
        Vector invisibleSprites = getRandomInactiveSprites(sprites);
        
        final int spritesCount = sprites.size();
        
        for (int i = 0; i < spritesCount; i++) {
            // The Vector holds boxed Integer indexes, so contains(i) boxes i and compares by
            // value. The scan is linear, so each call costs sprites × chosen checks.
            if (invisibleSprites.contains(i)) {
                
                final Sprite sprite = sprites.get(i);
                
                /**
                 * Setup show and hide modifiers, with autounregister options enabled
                 */
                final AlphaModifier showModifier = new AlphaModifier(animationDuration, 0.0f, 1.0f);
                showModifier.setAutoUnregisterWhenFinished(true);
                
                final AlphaModifier hideModifier = new AlphaModifier(animationDuration, 1.0f, 0.0f);
                hideModifier.setAutoUnregisterWhenFinished(true);
                
                
                showModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        // keep the sprite shown for a random delay, then fade it out
                        float delay = Utils.randomFromRange(hideDelayMin, hideDelayMax);
                        // hideModifier was built for this sprite alone and is used only here, once
                        // the fade-in ends. The sprite stays at alpha 1 for the delay, then
                        // returns to alpha 0, which makes it selectable again.
                        IEntityModifier hideDelayModifier = new SequenceEntityModifier(new DelayModifier(delay), hideModifier);
                        hideDelayModifier.setAutoUnregisterWhenFinished(true);
                        
                        sprite.registerEntityModifier(hideDelayModifier);
                    }
                    
                });

                // Only fully transparent sprites are chosen, so a sprite that is fading in,
                // waiting or fading out is never given a second set of modifiers.
                sprite.registerEntityModifier(showModifier);
            }
        }
    }

    
    /**
     * Returns list of random sprites in invisible state
     * @param sprites  list of sprites to search at
     * @return List of indexes of randomly chosen sprites
     */
    private Vector getRandomInactiveSprites(List<Sprite> sprites) {
        Vector inactiveList = new Vector();
        
        final int spriteCount = sprites.size();
        for (int i = 0; i < spriteCount; i++) { 
            Sprite currentSprite = sprites.get(i);
            // This is an exact comparison, so only sprites fully faded out count as free. A sprite
            // that starts at any other alpha is never picked.
            if (currentSprite.getAlpha() == 0) {
                inactiveList.add(i);
            }
        }
        
        // shuffle the deck
        Collections.shuffle(inactiveList);
        
        // and choose requested amount of items
        int randomSize = Utils.randomFromRange(activeSparksMin, activeSparksMax);
        // If fewer sprites are free than requested, all of them are kept. A negative count would
        // make setSize throw, so the counts must not be negative.
        if (randomSize < inactiveList.size()) {
            inactiveList.setSize(randomSize);
        }
        
        return inactiveList;
    }
    
}
