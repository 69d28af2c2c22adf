/*
 * Moves one sprite sideways as an observer of a WallState. On each notification, the sprite's x is
 * set from its starting x, which is captured when the layer is built, minus the part of its path
 * wider than the camera, scaled by the state's offset.
 */
package com.solritor.wallpapers.observer;

import org.andengine.entity.sprite.Sprite;

public class WallLayer implements WallObserver {
	private int path;
	private float initX, initY;
	private Sprite sprite;

	public WallLayer (Sprite s, int path) {
		this.sprite = s;
		this.path = path;
		this.initX = s.getX();
		this.initY = s.getY();
	}

	/**
	 * Uses the sprite's base width as the path.
	 */
	public WallLayer (Sprite s) {
		this(s, (int) s.getBaseWidth());
	}

	@Override
	public void update(WallObservable wallObservable) {
		if (wallObservable instanceof WallState) {
			WallState state = (WallState) wallObservable;
			// The y is kept as it is; e.g. initX 0, path 960, cameraWidth 480 and offset 0.5 give
			// x = 0 - 480 * 0.5 = -240.
			if (this.sprite != null && state != null)
				this.sprite.setPosition(initX - (this.path - state.cameraWidth) * state.offset, this.sprite.getY());
		}
	}

	public Sprite getSprite() {
		return sprite;
	}
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}
	public int getPath() {
		return path;
	}
	public void setPath(int path) {
		this.path = path;
	}
	public float getInitX() {
		return initX;
	}
	public void setInitX(int initX) {
		this.initX = initX;
	}
	public float getInitY() {
		return initY;
	}
	public void setInitY(int initY) {
		this.initY = initY;
	}
}
