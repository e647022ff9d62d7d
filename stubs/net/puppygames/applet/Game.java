// Stand-in for the engine's game: an LWJGL window that ticks and draws the open screen 60 times a second, in the game's own 320x240 coordinates drawn twice that size.
package net.puppygames.applet;

import java.io.Serializable;
import java.util.Random;

import net.puppygames.applet.screens.TitleScreen;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import com.shavenpuppy.jglib.openal.ALBuffer;

public abstract class Game implements Serializable {

	private static final long installation = new Random().nextLong();
	private static Game game;

	public static void run(Game newGame) throws Exception {
		create(newGame);
		while (!Display.isCloseRequested()) {
			frame();
		}
		Display.destroy();
	}

	public static void create(Game newGame) throws Exception {
		game = newGame;
		Display.setDisplayMode(new DisplayMode(getWidth() * 2, getHeight() * 2));
		Display.setTitle(getTitle());
		Display.create();
		GL11.glOrtho(0, getWidth(), 0, getHeight(), -1, 1);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glPointSize(2f);
		game.doCreate();
		showTitleScreen();
	}

	public static void frame() {
		Screen.tickOpen();
		Screen.renderOpen();
		Display.update();
		Display.sync(60);
	}

	protected void doCreate() throws Exception {
	}

	protected abstract void doBeginNewGame();

	protected abstract void doGameOver();

	protected abstract void doEndGame();

	public static int getWidth() {
		return 320;
	}

	public static int getHeight() {
		return 240;
	}

	public static String getTitle() {
		return game.getClass().getSimpleName();
	}

	public static String getScoreGroup() {
		return "default";
	}

	public static long getInstallation() {
		return installation;
	}

	public static void setPauseEnabled(boolean enabled) {
	}

	public static void beginNewGame() {
		game.doBeginNewGame();
	}

	public static void gameOver() {
		game.doGameOver();
	}

	public static void endGame() {
		game.doEndGame();
	}

	public static void showTitleScreen() {
		TitleScreen.show();
	}

	public static void allocateSound(ALBuffer buffer) {
	}
}
