/*
 * Draws an outlined rectangle around a spawn point that shrinks as it fades in from transparent to
 * the opaque given color. doTick advances the frame counter, doRender derives both the alpha and
 * the size from the ratio of tick to duration, and isActive ends the effect when tick reaches
 * duration.
 */
package lorlenex;

import com.shavenpuppy.jglib.interpolators.ColorInterpolator;
import com.shavenpuppy.jglib.interpolators.LinearInterpolator;
import com.shavenpuppy.jglib.opengl.ColorUtil;

import net.puppygames.applet.effects.Effect;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

/**
 * Spawn effect for generic spawning
 */
public class SpawnEffect extends Effect {
	
	/**
	 * One scratch color shared by every SpawnEffect; each doRender overwrites it before use.
	 */
	private static final Color cachedColor = new Color();
	
	int x;
	int y;
	ReadableColor startColor;
	ReadableColor endColor;
	int tick;
	int duration;
	
	/**
	 * Constructor for SpawnEffect.
	 */
	public SpawnEffect(int x, int y, ReadableColor color, int duration) {
		super();
		this.x = x;
		this.y = y;
		// Only the RGB of the given color is kept; alpha runs from 0 to 255, so the outline fades
		// in.
		this.startColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), 0);
		this.endColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), 255);
		this.duration = duration;
	}

	/**
	 * @see net.puppygames.applet.effects.Effect#doTick()
	 */
	protected void doTick() {
		++ tick;
	}

	/**
	 * @see net.puppygames.applet.effects.Effect#doRender()
	 */
	protected void doRender() {
		// The ratio goes from 0 at the first frame to 1 when tick equals duration.
		float ratio = (float) tick / duration;
		ColorInterpolator.interpolate(startColor, endColor, ratio, LinearInterpolator.instance, cachedColor);
		ColorUtil.setGLColor(cachedColor);
		// Example: with duration 30 and tick 10, dt is 80 and the rectangle spans (x-80, y-80) to
		// (x+160, y+160). It shrinks to zero size as tick reaches duration.
		int dt = (duration - tick) << 2;

		// Line mode makes glRecti draw only the outline.
		GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_LINE);
		GL11.glEnable(GL11.GL_BLEND);
		
		GL11.glRecti(x - dt, y - dt, x + (dt << 1), y + (dt << 1));
		
		// Fill mode is restored so later polygons are not drawn as outlines.
		GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_FILL);
	}
	
	public boolean isActive() {
		if (tick < duration) {
			return true;
		}
		return false;
	}
}
