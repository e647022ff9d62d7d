package lorlenex;

import com.shavenpuppy.jglib.opengl.ColorUtil;
import com.shavenpuppy.jglib.opengl.GLFont;

import net.puppygames.applet.Res;
import net.puppygames.applet.Screen;

import org.lwjgl.input.Keyboard;
import org.lwjgl.util.Color;

/**
 * The options screen
 */
public class OptionsScreen extends Screen {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;

	/** Instance */
	private static OptionsScreen instance;
	
	/**
	 * @see net.puppygames.applet.Screen#doRegister()
	 */
	protected void doRegister() {
		super.doRegister();
		instance = this;
	}
	
	/**
	 * @see net.puppygames.applet.Screen#doDeregister()
	 */
	protected void doDeregister() {
		super.doDeregister();
		instance = null;
	}
	
	/**
	 * Show the options screen
	 */
	public static void show() {
		instance.open();
	}
	
	/**
	 * Space swaps the keys that move and fire; Escape returns to the title screen
	 */
	protected void doTick() {
		if (Keyboard.next() && Keyboard.getEventKeyState()) {
			if (Keyboard.getEventKey() == Keyboard.KEY_SPACE) {
				Lorlenex.setControlsToggled(!Lorlenex.isControlsToggled());
			} else if (Keyboard.getEventKey() == Keyboard.KEY_ESCAPE) {
				Lorlenex.showTitleScreen();
			}
		}
	}
	
	/**
	 * @see net.puppygames.applet.Screen#postRender()
	 */
	protected void postRender() {
		GLFont font = Res.getSmallFont();
		ColorUtil.setGLColor(Color.WHITE);
		font.render("MOVE: " + (Lorlenex.isControlsToggled() ? "ARROW KEYS" : "WASD"), 40, 160);
		font.render("FIRE: " + (Lorlenex.isControlsToggled() ? "WASD" : "ARROW KEYS"), 40, 140);
		font.render("SPACE: SWAP    ESCAPE: BACK", 40, 100);
	}
	
}
