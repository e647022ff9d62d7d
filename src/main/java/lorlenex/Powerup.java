/*
 * The base for bonus items, placed on a random 16-pixel grid cell. Touching the player shows its
 * effects, plays a sound and removes it. Shooting it swaps it in place for the item returned by
 * getNextType. The static createPowerup picks which upgrade to offer from the player's current
 * stats.
 */
package lorlenex;

import com.shavenpuppy.jglib.util.Util;

import net.puppygames.applet.Res;
import net.puppygames.applet.effects.LabelEffect;
import net.puppygames.applet.effects.Particle;

import org.lwjgl.util.Color;

/**
 * A bonus item
 */
public abstract class Powerup extends Entity {

	/** Powerup type */
	String type;
	
	/**
	 * Constructor for Powerup
	 */
	public Powerup(String type) {
		this.type = type;
			
		// Snaps to the 16-pixel grid: a width of 640 gives a cell index bounded by 40, so x lands
		// on 0, 16, 32 and so on.
		x = Util.random(0, Lorlenex.getWidth() / 16) * 16;
		y = Util.random(0, Lorlenex.getHeight() / 16) * 16;
	}	
	
	/**
	 * Respawn hook; does nothing by default
	 * @param lastType
	 */
	void respawn(Powerup lastType) {		
	}
	
	
	/**
	 * Get the next type, for "popping" a pup that's been shot
	 * @return Powerup
	 */
	abstract Powerup getNextType();
	
	/**
	 * @see Entity#canCollide()
	 */
	boolean canCollide() {
		return true;
	}
	
	/**
	 * @see Entity#getRadius()
	 */
	float getRadius() {
		return 12f;
	}
	
	/**
	 * @see Entity#onCollision(Entity)
	 */
	void onCollision(Entity entity) {
		// Double dispatch, so the other entity's own handler runs; only the player's hit collects
		// the item.
		entity.onCollisionWithPowerup(this);
	}
		
	/**
	 * @see Entity#onCollisionWithPlayer(Player)
	 */
	final void onCollisionWithPlayer(Player player) {
		collect();
		playSound();
		remove();
	}

	/**
	 * @see Entity#onCollisionWithBullet(Bullet)
	 */
	void onCollisionWithBullet(Bullet bullet) {
		remove();
		// The replacement takes this item's position, so shooting changes the item rather than
		// destroying it.
		Powerup newPowerup = getNextType();
		newPowerup.x = this.x;
		newPowerup.y = this.y;
		newPowerup.spawn(GameScreen.getInstance());
		Color startColor = new Color(255, 255, 255, 255);
		Color endColor = new Color(255, 0, 255, 255);
		// Angles of i/32 of a full turn spread the 32 particles in an even ring.
		for (int i = 0; i < 32; i ++) {
			Particle p = new Particle(
					x, y,
					i / 32.0f * (float) Math.PI * 2f,
					2f,
					0.2f,
					60,
					10,
					startColor,
					endColor);
			p.spawn(GameScreen.getInstance());
		}
	}
	
	/**
	 * Play collect sfx
	 */
	void playSound() {
		Lorlenex.allocateSound(LorlenexResources.getPowerupBuffer());
	}
	
	/**
	 * Collect!
	 */
	void collect() {
		Color startColor = new Color(255, 255, 255, 255);
		Color endColor = new Color(255, 0, 255, 255);
		
		for (int i = 0; i < 32; i ++) {
			Particle p = new Particle(
					x, y,
					i / 32.0f * (float) Math.PI * 2f,
					2f,
					0.2f,
					60,
					10,
					startColor,
					endColor);
			p.spawn(GameScreen.getInstance());
		}
		
		// A second ring with the same angles, differing only in the fourth argument, which is 1
		// instead of 2.
		for (int i = 0; i < 32; i ++) {
			Particle p = new Particle(
					x, y,
					i / 32.0f * (float) Math.PI * 2f,
					1f,
					0.2f,
					60,
					10,
					startColor,
					endColor);
			p.spawn(GameScreen.getInstance());
		}
		
		// Floats the type string up from the pickup; the small downward acceleration slows its
		// upward velocity of 2.
		LabelEffect le = new LabelEffect(Res.getSmallFont(), type, Color.YELLOW, Color.RED, 40, 20);
		le.setVelocity(0f, 2f);
		le.setAcceleration(0f, -0.05f);
		le.setLocation((int) x, (int) y);
		le.setVisible(true);
		le.spawn(GameScreen.getInstance());
	}
	
	/**
	 * Create a powerup
	 * @return Powerup
	 */
	public static Powerup createPowerup() {
		Player player = GameScreen.getPlayer();
		// Cases 0 to 2 each test one upgrade, and any other value falls to the shield check.
		switch (Util.random(0, 4)) {
			case 0 :
				// Gun and damage upgrades push balance in opposite directions, which keeps it
				// within -3 to 3, so neither can get more than three ahead of the other. When a
				// limit blocks an upgrade, a ScorePowerup is offered instead.
				if (player.repeatRate > 4 && player.balance > -3) {
					player.balance --;
					return new GunPowerup();
				} else {
					return new ScorePowerup();
				}
			case 1 :
				if (player.bulletPower < 10 && player.balance < 3) {
					player.balance ++;
					return new DamagePowerup();
				} else {
					return new ScorePowerup();
				}
			case 2 :
				if (player.smarts < 3) {
					return new SmartBombPowerup();
				} else {
					return new ScorePowerup();
				}
			default :
				if (player.shields < 8) {
					return new ShieldPowerup();
				} else {
					return new ScorePowerup();
				}
		}
	}
}
