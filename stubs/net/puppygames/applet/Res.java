// Stand-in for the engine's shared resources: the game's small and big fonts.
package net.puppygames.applet;

import java.awt.Font;

import com.shavenpuppy.jglib.opengl.GLFont;

public class Res {

	private static final GLFont smallFont = new GLFont(new Font(Font.MONOSPACED, Font.BOLD, 10));
	private static final GLFont bigFont = new GLFont(new Font(Font.MONOSPACED, Font.BOLD, 20));

	public static GLFont getSmallFont() {
		return smallFont;
	}

	public static GLFont getBigFont() {
		return bigFont;
	}
}
