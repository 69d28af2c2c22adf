package com.solritor.wallpapers.observer;

import java.util.ArrayList;

/**
 * The home screen's scroll state, handed to every registered WallObserver on notifyObservers.
 */
public class WallState implements WallObservable {
	/*
	 * horizontal scroll offset, 0 at the leftmost home screen to 1 at the rightmost
	 */
	public float offset;
	public int cameraWidth;
	public int cameraHeight;

	private ArrayList<WallObserver> observers = new ArrayList<WallObserver>();

	public WallState(int cameraWidth, int cameraHeight) {
		this.cameraWidth = cameraWidth;
		this.cameraHeight = cameraHeight;
	}

	@Override
	public void registerObserver(WallObserver o) {
		observers.add(o);
	}

	@Override
	public void removeObserver(WallObserver o) {
		observers.remove(o);
	}

	@Override
	public void notifyObservers() {
		for (WallObserver o : observers) {
			o.update(this);
		}
	}
}
