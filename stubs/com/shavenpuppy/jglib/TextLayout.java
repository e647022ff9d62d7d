// Stand-in for the engine's text layout: the alignment that text areas take.
package com.shavenpuppy.jglib;

public class TextLayout {

	public static final int RIGHT = 2;
}
