package lorlenex;

/**
 * Powerup that makes your bullets hit harder
 */
public class DamagePowerup extends Powerup {

	/** Strongest bullet power */
	static final int MAX_BULLET_POWER = 10;
	
	/**
	 * Constructor for DamagePowerup.
	 */
	public DamagePowerup() {
		super("GUN POWER");
	}

	/**
	 * @see lorlenex.Powerup#doSpawn()
	 */
	protected void doSpawn() {
		sprite.setImage(LorlenexResources.getPowerupGunImage());
	}
	
	/**
	 * @see lorlenex.Powerup#collect()
	 */
	void collect() {
		super.collect();
		// One more point of power per pickup, never above 10.
		GameScreen.getPlayer().bulletPower = Math.min(MAX_BULLET_POWER, GameScreen.getPlayer().bulletPower + 1);
	}
	
	/**
	 * @see lorlenex.Powerup#getNextType()
	 */
	Powerup getNextType() {
		// Shooting this powerup turns it into a GunPowerup.
		return new GunPowerup();
	}
}
