// Stand-in for the engine's colour interpolator: blends two colours channel by channel.
package com.shavenpuppy.jglib.interpolators;

import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

public class ColorInterpolator {

	public static void interpolate(ReadableColor from, ReadableColor to, float ratio, LinearInterpolator interpolator, Color dest) {
		dest.set(
			(int) interpolator.interpolate(from.getRed(), to.getRed(), ratio),
			(int) interpolator.interpolate(from.getGreen(), to.getGreen(), ratio),
			(int) interpolator.interpolate(from.getBlue(), to.getBlue(), ratio),
			(int) interpolator.interpolate(from.getAlpha(), to.getAlpha(), ratio));
	}
}
