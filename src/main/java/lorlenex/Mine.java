/*
 * A timed mine: it counts ticks and explodes once 240 have passed, or at once when a bullet or the
 * player touches it. Exploding removes it and bursts 32 green-cyan particles into the game screen.
 */
package lorlenex;

import net.puppygames.applet.effects.Particle;

import org.lwjgl.util.Color;

/**
 * A mine
 */
public class Mine extends Entity {

	/** Life time */
	private static final int DURATION = 240;
	
	/** Tick counter */
	private int tick;
	
	/**
	 * Constructor for Mine
	 * @param x
	 * @param y
	 */
	public Mine(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * @see Entity#canCollide()
	 */
	boolean canCollide() {
		return true;
	}
	
	/**
	 * @see Entity#onCollision(Entity)
	 */
	void onCollision(Entity entity) {
		// Double dispatch: the other entity decides the effect, so a Player takes one point of
		// damage.
		entity.onCollisionWithMine(this);
	}
	
	/**
	 * @see Entity#getRadius()
	 */
	float getRadius() {
		return 2f;
	}

	/**
	 * @see Entity#doSpawn()
	 */
	protected void doSpawn() {
		sprite.setImage(LorlenexResources.getMineImage());
	}

	/**
	 * @see Entity#doTick()
	 */
	void doTick() {
		tick ++;
		// At 60 ticks a second this would be four seconds, but the count is in ticks only.
		if (tick >= DURATION) {
			explode();
		}
	}

	/**
	 * @see Entity#onCollisionWithBullet(Bullet)
	 */
	void onCollisionWithBullet(Bullet bullet) {
		explode();
	}

	/**
	 * @see Entity#onCollisionWithPlayer(Player)
	 */
	void onCollisionWithPlayer(Player player) {
		explode();
	}

	/**
	 * Explode
	 */
	void explode() {
		remove();
		
		Color startColor = new Color(0, 255, 255, 255);
		Color endColor = new Color(0, 255, 0, 255);
		
		for (int i = 0; i < 32; i ++) {
			// Each particle gets a random heading over a full turn, and the next value falls in
			// [1, 9).
			Particle p = new Particle(
					x, y,
					(float) (Math.random() * Math.PI * 2.0),
					(float) (Math.random() * 8.0 + 1.0),
					-0.25f,
					40,
					20,
					startColor,
					endColor);
			p.spawn(GameScreen.getInstance());
		}
	}
	
}
