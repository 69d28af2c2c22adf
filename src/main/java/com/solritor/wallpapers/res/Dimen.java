package com.solritor.wallpapers.res;

import android.content.res.Resources;

/**
 * Reads dimension resources in pixels and keeps the camera size beside them.
 */
public class Dimen {
	private Resources resources;
	private int cameraWidth;
	private int cameraHeight;

	public Dimen(Resources resources) {
		this.resources = resources;
	}

	public void setCameraWidth(int cameraWidth) {
		this.cameraWidth = cameraWidth;
	}

	public void setCameraHeight(int cameraHeight) {
		this.cameraHeight = cameraHeight;
	}

	/**
	 * The dimension resource in pixels.
	 */
	public float px(int id) {
		return resources.getDimension(id);
	}

	/**
	 * The dimension resource in whole pixels.
	 */
	public int pxInt(int id) {
		return (int) px(id);
	}
}
