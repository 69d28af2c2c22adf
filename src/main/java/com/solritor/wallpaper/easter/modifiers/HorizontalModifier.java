/*
 * Starts horizontal flights of sprites across the screen. Each updateSprites call picks a random
 * number of invisible sprites, makes them visible and registers a linear move at a random height
 * and duration, and hides each sprite again when its move ends. Visibility is the only state kept
 * between calls: a hidden sprite is free, and a visible one is still flying and is not launched
 * again.
 */
package com.solritor.wallpaper.easter.modifiers;

import com.solritor.wallpapers.sprites.ISpriteModifier;
import com.solritor.wallpapers.utils.Utils;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Sprite modifier which makes them traveling through the screen.
 *
 */
public class HorizontalModifier implements ISpriteModifier {

    /**
     * Flight endpoints; by default sprites fly from the camera's right edge toward 0, and
     * setDirection can change them.
     */
    private float fromX;
    private float toX;
    
    private float yMin;
    private float yMax;
    
    private float animationDurationMin;
    private float animationDurationMax;
    
    private int activeEntitiesMin;
    private int activeEntitiesMax;
    
    public HorizontalModifier(int cameraWidth, float animationDurationMin, float animationDurationMax, 
                float yMin, float yMax, int activeEntitiesMin, int activeEntitiesMax) {
        
        this.animationDurationMin = animationDurationMin;
        this.animationDurationMax = animationDurationMax;
        
        this.yMin = yMin;
        this.yMax = yMax;
        
        this.activeEntitiesMin = activeEntitiesMin;
        this.activeEntitiesMax = activeEntitiesMax;
       
        this.fromX = cameraWidth;
        this.toX = 0;
    }
    
    @Override
    public void updateSprites(List<Sprite> sprites) {
        
        Vector invisibleSprites = getRandomInactiveSprites(sprites);
        
        final int spritesCount = sprites.size();
        
        for (int i = 0; i < spritesCount; i++) {
           if (invisibleSprites.contains(i)) {
               final Sprite sprite = sprites.get(i);
               
               // Made visible before the move starts, so later updateSprites calls skip this
               // sprite until its flight ends.
               sprite.setVisible(true);
               
               float animationDuration = Utils.randomFromRange(animationDurationMin, animationDurationMax);
               
               float randY;
               // Equal bounds pin the height; otherwise the upper bound is reduced by the sprite
               // height, e.g. yMin 0, yMax 480 and height 80 give a Y between 0 and 400.
               if (yMin == yMax) {
                   randY = yMin;
               } else {
                   randY = Utils.randomFromRange(yMin, yMax-sprite.getHeight());
               }
               
               // Moving left, e.g. fromX 800, toX 0 and width 100, runs from 800 to -100 and ends
               // fully off screen. Moving right, e.g. fromX 0 and toX 800, runs from -100 to 800,
               // so the given fromX is replaced by the negative width.
               float modifierFromX = (fromX > toX ? fromX : -sprite.getWidth());
               float modifierToX = (toX > fromX ? toX : toX-sprite.getWidth());
               
               final MoveModifier moveModifier = new MoveModifier(animationDuration, 
                                       modifierFromX, modifierToX, randY, randY, 
                                       EaseLinear.getInstance());
               
               moveModifier.setAutoUnregisterWhenFinished(true);
               
               moveModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        // Hiding returns the sprite to the pool that getRandomInactiveSprites
                        // picks from.
                        sprite.setVisible(false);
                    }
               });
               
               sprite.registerEntityModifier(moveModifier);
           }
        }
    }
    
    /**
     * Setups initial and final coordinates for sprite modifier.
     */
    public void setDirection(float fromX, float toX) {
        // Only moves registered by later updateSprites calls use the new endpoints.
        this.fromX = fromX;
        this.toX = toX;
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
           if (!currentSprite.isVisible()) {
               inactiveList.add(i);
           }
       }
       
       // shuffle the deck
       Collections.shuffle(inactiveList);
       
       // and choose requested amount of items
       int randomSize = Utils.randomFromRange(activeEntitiesMin, activeEntitiesMax);
       // With 5 free sprites, a draw of 3 keeps 3 shuffled indices; a draw of 5 or more keeps them
       // all.
       if (randomSize < inactiveList.size()) {
           inactiveList.setSize(randomSize);
       }
       
       return inactiveList;
   }
}
