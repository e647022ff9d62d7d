// Stand-in for the engine's effect: something ticked and drawn on a screen for as long as it is active.
package net.puppygames.applet.effects;

import net.puppygames.applet.Screen;

public abstract class Effect {

	public void spawn(Screen screen) {
		screen.addEffect(this);
	}

	public void tick() {
		doTick();
	}

	public void render() {
		doRender();
	}

	protected abstract void doTick();

	protected abstract void doRender();

	public abstract boolean isActive();
}
