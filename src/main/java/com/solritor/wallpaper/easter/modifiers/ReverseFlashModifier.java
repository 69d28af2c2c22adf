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
 * Provides a modifier, which hides random sprites and shows them again after a random delay
 * 
 *
 */
public class ReverseFlashModifier implements ISpriteModifier {

    private float animationDuration;
    private float hideDelayMin;
    private float hideDelayMax;
    
    private int activeSparksMin;
    private int activeSparksMax;

    
    /**
     * Constructs new reverse flash modifier
     * @param animationDuration Duration of spark fade-in/fade-out
     * @param hideDelayMin Minimum delay before the spark is shown again
     * @param hideDelayMax Maximum delay before the spark is shown again
     * @param activeSparksMin Minimum amount of sparks to create
     * @param activeSparksMax Maximum amount of sparks to create
     */
    public ReverseFlashModifier(float animationDuration, float hideDelayMin, float hideDelayMax, int activeSparksMin, int activeSparksMax) {
        this.animationDuration = animationDuration;
        this.hideDelayMin = hideDelayMin;
        this.hideDelayMax = hideDelayMax;
        this.activeSparksMin = activeSparksMin;
        this.activeSparksMax = activeSparksMax;
    }
    
    @Override
    public void updateSprites(List<Sprite> sprites) {
        // Every sprite is a candidate whatever its current alpha, unlike FlashModifier, which only
        // takes fully transparent ones.
        Vector randomSprites = getRandomSprites(sprites);
        
        final int spritesCount = sprites.size();
        
        for (int i = 0; i < spritesCount; i++) {
            if (randomSprites.contains(i)) {
                
                final Sprite sprite = sprites.get(i);
                
                /**
                 * Setup show and hide modifiers, with autounregister options enabled
                 */
                final AlphaModifier hideModifier = new AlphaModifier(animationDuration, 1.0f, 0.0f);
                hideModifier.setAutoUnregisterWhenFinished(true);
                
                final AlphaModifier showModifier = new AlphaModifier(animationDuration, 0.0f, 1.0f);
                showModifier.setAutoUnregisterWhenFinished(true);
                
                
                hideModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        // keep the sprite hidden for a random delay, then fade it in
                        float delay = Utils.randomFromRange(hideDelayMin, hideDelayMax);
                        // The sprite stays at alpha 0 for a random delay, then fades back in. The
                        // same showModifier instance also serves the branch below, but each
                        // selection takes only one path.
                        IEntityModifier showDelayModifier = new SequenceEntityModifier(new DelayModifier(delay), showModifier);
                        showDelayModifier.setAutoUnregisterWhenFinished(true);
                        
                        sprite.registerEntityModifier(showDelayModifier);
                    }
                    
                });
                
                // A sprite that is not fully opaque is only scheduled to fade in again.
                // showModifier starts from alpha 0, so a partly faded sprite jumps to transparent
                // when the fade begins.
                if (sprite.getAlpha() < 1.0f) {
                    float delay = Utils.randomFromRange(hideDelayMin, hideDelayMax);
                    
                    IEntityModifier showDelayModifier = new SequenceEntityModifier(new DelayModifier(delay), showModifier);
                    showDelayModifier.setAutoUnregisterWhenFinished(true);
                    
                    sprite.registerEntityModifier(showDelayModifier);
                } else {
                    // A fully opaque sprite fades out first. The listener above then schedules its
                    // delayed fade-in, so each chosen sprite ends fully visible.
                    sprite.registerEntityModifier(hideModifier);
                }
            }
        }
    }

    
    /**
     * Returns list of random sprites
     * @param sprites  list of sprites to search at
     * @return List of indexes of randomly chosen sprites
     */
    private Vector getRandomSprites(List<Sprite> sprites) {
        Vector randomList = new Vector();
        
        final int spriteCount = sprites.size();
        for (int i = 0; i < spriteCount; i++) { 
            randomList.add(i);
        }
        
        // shuffle the deck
        Collections.shuffle(randomList);
        
        // and choose requested amount of items
        int randomSize = Utils.randomFromRange(activeSparksMin, activeSparksMax);
        // If fewer sprites exist than requested, all are kept. A negative count would make setSize
        // throw, so the counts must not be negative.
        if (randomSize < randomList.size()) {
            randomList.setSize(randomSize);
        }
        
        return randomList;
    }
    
}
