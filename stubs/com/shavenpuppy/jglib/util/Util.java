// Stand-in for the engine's utilities: random numbers.
package com.shavenpuppy.jglib.util;

public class Util {

	public static int random(int min, int max) {
		return min + (int) (Math.random() * (max - min));
	}
}
