package lorlenex;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * The game title screen
 */
public class TitleScreen extends net.puppygames.applet.screens.TitleScreen {

	private static final long serialVersionUID = 1L;

	private transient int tick;
	
	/**
	 * Number of ticks after opening during which key presses are ignored.
	 */
	private static final int DELAY = 60;

	/**
	 * @see net.puppygames.applet.screens.TitleScreen#doTick()
	 */
	protected void doTick() {
		++ tick;
		
		// One event is consumed per tick, and dropped during the delay; after it, only a key-down
		// event acts: O opens the options, any other key starts a new game.
		if (Keyboard.next() && tick > DELAY) {
			if (Keyboard.getEventKeyState()) {
				if (Keyboard.getEventKey() == Keyboard.KEY_O) {
					OptionsScreen.show();
				} else {
					Lorlenex.beginNewGame();
				}
			}
		}
	}
	
	/**
	 * @see net.puppygames.applet.Screen#onOpen()
	 */
	protected void onOpen() {
		// Reset so that the delay applies every time the screen opens.
		tick = 0;
	}
	
	/**
	 * Clears the screen to black
	 */
	protected void renderBackground() {
		GL11.glClearColor(0f, 0f, 0f, 1f);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
	}
}
