// Stand-in for the engine's linear interpolator.
package com.shavenpuppy.jglib.interpolators;

public class LinearInterpolator {

	public static final LinearInterpolator instance = new LinearInterpolator();

	public float interpolate(float from, float to, float ratio) {
		return from + (to - from) * ratio;
	}
}
