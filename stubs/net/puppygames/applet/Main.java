// Stand-in for the applet host that loaded the game: creates Lorlenex and runs it in a window.
package net.puppygames.applet;

import lorlenex.Lorlenex;

public class Main {

	public static void main(String[] args) throws Exception {
		Game.run(new Lorlenex());
	}
}
