/*
 * Gets the notifying observable, so implementations can cast it to read state.
 */
package com.solritor.wallpapers.observer;

public interface WallObserver {
	public void update(WallObservable wallObservable);
}
