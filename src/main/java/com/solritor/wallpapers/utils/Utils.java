package com.solritor.wallpapers.utils;

import java.util.Random;

public class Utils {
	private static final Random random = new Random();

	/**
	 * A uniform float from min to max.
	 */
	public static float randomFromRange(float min, float max) {
		return min + random.nextFloat() * (max - min);
	}

	/**
	 * An int from min to max, both included.
	 */
	public static int randomFromRange(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
