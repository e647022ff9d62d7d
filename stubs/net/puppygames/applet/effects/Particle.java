// Stand-in for the engine's particle: a dot that flies off at an angle, changing from one colour to the other, then fades out.
package net.puppygames.applet.effects;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

import com.shavenpuppy.jglib.interpolators.ColorInterpolator;
import com.shavenpuppy.jglib.interpolators.LinearInterpolator;
import com.shavenpuppy.jglib.opengl.ColorUtil;

public class Particle extends Effect {

	float x, y;
	private final float angle;
	private float speed;
	private final float acceleration;
	private final int duration, fadeDuration;
	private final ReadableColor startColor, endColor;
	private final Color color = new Color();
	private int tick;

	public Particle(float x, float y, float angle, float speed, float acceleration, int duration, int fadeDuration, ReadableColor startColor, ReadableColor endColor) {
		this.x = x;
		this.y = y;
		this.angle = angle;
		this.speed = speed;
		this.acceleration = acceleration;
		this.duration = duration;
		this.fadeDuration = fadeDuration;
		this.startColor = startColor;
		this.endColor = endColor;
	}

	protected void doTick() {
		tick ++;
		move();
	}

	void move() {
		x += Math.cos(angle) * speed;
		y += Math.sin(angle) * speed;
		speed = Math.max(0f, speed + acceleration);
	}

	protected void doRender() {
		ColorInterpolator.interpolate(startColor, endColor, Math.min(1f, (float) tick / duration), LinearInterpolator.instance, color);
		if (tick > duration) {
			color.setAlpha(color.getAlpha() * (duration + fadeDuration - tick) / fadeDuration);
		}
		ColorUtil.setGLColor(color);
		draw();
	}

	void draw() {
		GL11.glBegin(GL11.GL_POINTS);
		GL11.glVertex2f(x, y);
		GL11.glEnd();
	}

	public boolean isActive() {
		return tick < duration + fadeDuration;
	}
}
