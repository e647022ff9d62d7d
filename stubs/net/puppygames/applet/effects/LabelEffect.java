// Stand-in for the engine's label effect: text that drifts and changes colour like a particle.
package net.puppygames.applet.effects;

import org.lwjgl.util.ReadableColor;

import com.shavenpuppy.jglib.opengl.GLFont;

public class LabelEffect extends Particle {

	private final GLFont font;
	private final String text;
	private float vx, vy, ax, ay;
	private boolean visible;

	public LabelEffect(GLFont font, String text, ReadableColor startColor, ReadableColor endColor, int duration, int fadeDuration) {
		super(0f, 0f, 0f, 0f, 0f, duration, fadeDuration, startColor, endColor);
		this.font = font;
		this.text = text;
	}

	public void setVelocity(float vx, float vy) {
		this.vx = vx;
		this.vy = vy;
	}

	public void setAcceleration(float ax, float ay) {
		this.ax = ax;
		this.ay = ay;
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	void move() {
		x += vx;
		y += vy;
		vx += ax;
		vy += ay;
	}

	void draw() {
		if (visible) {
			font.render(text, (int) x - font.getWidth(text) / 2, (int) y);
		}
	}
}
