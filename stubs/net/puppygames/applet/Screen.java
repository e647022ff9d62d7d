// Stand-in for the engine's screen: one is open at a time; it is ticked and drawn with the effects and sprites spawned on it.
package net.puppygames.applet;

import java.util.ArrayList;
import java.util.List;

import net.puppygames.applet.effects.Effect;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import com.shavenpuppy.jglib.resources.Feature;
import com.shavenpuppy.jglib.sprites.Sprite;

public abstract class Screen extends Feature {

	private static Screen open;

	private final List<Effect> effects = new ArrayList<>();
	private final List<Sprite> sprites = new ArrayList<>();

	static void tickOpen() {
		open.tick();
	}

	static void renderOpen() {
		open.render();
	}

	public void open() {
		if (open != null) {
			open.onClose();
		}
		while (Keyboard.next()) {
			// Keys pressed before this screen opened are not for it
		}
		open = this;
		onOpen();
	}

	public void addEffect(Effect effect) {
		effects.add(effect);
	}

	public Sprite allocateSprite() {
		Sprite sprite = new Sprite();
		sprites.add(sprite);
		return sprite;
	}

	public void deallocateSprite(Sprite sprite) {
		sprites.remove(sprite);
	}

	private synchronized void tick() {
		doTick();
		for (int i = 0; i < effects.size(); i ++) {
			effects.get(i).tick();
		}
		effects.removeIf(effect -> !effect.isActive());
	}

	private synchronized void render() {
		renderBackground();
		for (Sprite sprite : sprites) {
			sprite.render();
		}
		for (Effect effect : effects) {
			effect.render();
		}
		postRender();
	}

	protected void onOpen() {
	}

	protected void onClose() {
	}

	protected void doTick() {
	}

	protected void renderBackground() {
		GL11.glClearColor(0f, 0f, 0f, 1f);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
	}

	protected void postRender() {
	}
}
