// Stand-in for the engine's sound effects: there is no sound device, so they play nothing.
package net.puppygames.applet.effects;

public class SFX {

	public static void keyTyped() {
	}

	public static void textEntered() {
	}
}
