package lorlenex;

import net.puppygames.applet.Screen;

/**
 * The options screen
 */
public class OptionsScreen extends Screen {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;

	/** Instance */
	private static OptionsScreen instance;
	
}
