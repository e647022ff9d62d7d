// Stand-in for the engine's sprite: its image's blank placeholder, drawn as a square at its location.
package com.shavenpuppy.jglib.sprites;

import org.lwjgl.opengl.GL11;

public class Sprite {

	private SpriteImage image;
	private int x, y;
	private boolean visible = true, flash;

	public void setImage(SpriteImage image) {
		this.image = image;
	}

	public void setLocation(int x, int y, int z) {
		this.x = x;
		this.y = y;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setFlash(boolean flash) {
		this.flash = flash;
	}

	public void render() {
		if (visible && image != null) {
			float c = flash ? 1f : 0.6f;
			GL11.glColor4f(c, c, c, 1f);
			GL11.glRecti(x - 4, y - 4, x + 4, y + 4);
		}
	}
}
