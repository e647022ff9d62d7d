// Stand-in for the engine's progress effect: shows its text in the middle of the screen until it is finished.
package net.puppygames.applet.effects;

import net.puppygames.applet.Game;
import net.puppygames.applet.Res;

import org.lwjgl.util.ReadableColor;

import com.shavenpuppy.jglib.opengl.ColorUtil;

public class ProgressEffect extends Effect {

	private final String text;
	private final ReadableColor color;
	private volatile boolean finished;

	public ProgressEffect(String text, ReadableColor color) {
		this.text = text;
		this.color = color;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	protected void doTick() {
	}

	protected void doRender() {
		ColorUtil.setGLColor(color);
		Res.getSmallFont().render(text, (Game.getWidth() - Res.getSmallFont().getWidth(text)) / 2, Game.getHeight() / 2);
	}

	public boolean isActive() {
		return !finished;
	}
}
