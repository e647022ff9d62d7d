// Stand-in for the engine's title screen: the screen that Game.showTitleScreen() opens, showing the game's title.
package net.puppygames.applet.screens;

import net.puppygames.applet.Game;
import net.puppygames.applet.Res;
import net.puppygames.applet.Screen;

import org.lwjgl.util.Color;

import com.shavenpuppy.jglib.opengl.ColorUtil;
import com.shavenpuppy.jglib.opengl.GLFont;

public class TitleScreen extends Screen {

	private static TitleScreen instance;

	public static void show() {
		instance.open();
	}

	protected void doRegister() {
		instance = this;
	}

	protected void postRender() {
		GLFont font = Res.getBigFont();
		ColorUtil.setGLColor(Color.WHITE);
		font.render(Game.getTitle(), (Game.getWidth() - font.getWidth(Game.getTitle())) / 2, Game.getHeight() / 2);
	}
}
