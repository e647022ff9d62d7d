// Stand-in for the engine's text area: a line of text aligned within its bounds, drawn in the current colour.
package com.shavenpuppy.jglib.opengl;

import com.shavenpuppy.jglib.TextLayout;

public class GLTextArea {

	public static final int TOP = 1;

	private int horizontalAlignment, verticalAlignment, x, y, width, height;
	private GLFont font;
	private String text = "";

	public void setHorizontalAlignment(int alignment) {
		horizontalAlignment = alignment;
	}

	public void setVerticalAlignment(int alignment) {
		verticalAlignment = alignment;
	}

	public void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setFont(GLFont font) {
		this.font = font;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void render() {
		font.render(
			text,
			horizontalAlignment == TextLayout.RIGHT ? x + width - font.getWidth(text) : x,
			verticalAlignment == TOP ? y + height - font.getHeight() : y);
	}
}
