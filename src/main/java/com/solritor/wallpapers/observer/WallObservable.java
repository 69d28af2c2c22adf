/*
 * Subject side of the observer pattern: observers register, unregister, and get notified.
 */
package com.solritor.wallpapers.observer;

public interface WallObservable {
	public void registerObserver(WallObserver o);

	public void removeObserver(WallObserver o);

	public void notifyObservers();
}
