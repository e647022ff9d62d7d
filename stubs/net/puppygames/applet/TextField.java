// Stand-in for the engine's text field: a line of text typed in from the keyboard while it is being edited.
package net.puppygames.applet;

import org.lwjgl.input.Keyboard;

import com.shavenpuppy.jglib.opengl.GLFont;

public class TextField {

	private final int maxLength;
	private final StringBuilder text = new StringBuilder();
	private boolean editing;
	private GLFont font;
	private int x, y;

	public TextField(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
	}

	public void setFont(GLFont font) {
		this.font = font;
	}

	public void setText(String text) {
		this.text.setLength(0);
		this.text.append(text);
	}

	public String getText() {
		return text.toString();
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void render() {
		font.render(editing ? text + "_" : getText(), x, y - font.getDescent());
	}

	public void tick() {
		while (editing && Keyboard.next()) {
			char c = Keyboard.getEventCharacter();
			if (!Keyboard.getEventKeyState()) {
				continue;
			} else if (Keyboard.getEventKey() == Keyboard.KEY_RETURN) {
				editing = false;
				onChangeFocus();
			} else if (Keyboard.getEventKey() == Keyboard.KEY_BACK && text.length() > 0) {
				text.setLength(text.length() - 1);
				onEdited();
			} else if (c >= ' ' && c < 127 && text.length() < maxLength) {
				text.append(c);
				onEdited();
			}
		}
	}

	protected void onEdited() {
	}

	protected void onChangeFocus() {
	}
}
