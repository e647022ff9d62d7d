// Stand-in for the engine's strobe effect: flashes the whole screen in a colour for a while.
package net.puppygames.applet.effects;

import net.puppygames.applet.Game;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.ReadableColor;

import com.shavenpuppy.jglib.opengl.ColorUtil;

public class StrobeEffect extends Effect {

	private final ReadableColor color;
	private final int duration;
	private int tick;

	public StrobeEffect(ReadableColor color, int duration) {
		this.color = color;
		this.duration = duration;
	}

	protected void doTick() {
		tick ++;
	}

	protected void doRender() {
		if ((tick & 2) == 0) {
			ColorUtil.setGLColor(color);
			GL11.glRecti(0, 0, Game.getWidth(), Game.getHeight());
		}
	}

	public boolean isActive() {
		return tick < duration;
	}
}
