// Stand-in for the engine's colour utilities: sets the GL colour.
package com.shavenpuppy.jglib.opengl;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.ReadableColor;

public class ColorUtil {

	public static void setGLColor(ReadableColor color) {
		GL11.glColor4ub(color.getRedByte(), color.getGreenByte(), color.getBlueByte(), color.getAlphaByte());
	}
}
