package lorlenex;

/**
 * Powerup that makes your gun fire faster
 */
public class GunPowerup extends Powerup {

	/** Fastest repeat rate */
	static final int MIN_REPEAT_RATE = 4;
	
	/**
	 * Constructor for GunPowerup.
	 */
	public GunPowerup() {
		super("RAPID FIRE");
	}

	/**
	 * @see lorlenex.Powerup#doSpawn()
	 */
	protected void doSpawn() {
		sprite.setImage(LorlenexResources.getPowerupRateImage());
	}
	
	/**
	 * @see lorlenex.Powerup#collect()
	 */
	void collect() {
		super.collect();
		GameScreen.getPlayer().repeatRate = Math.max(MIN_REPEAT_RATE, GameScreen.getPlayer().repeatRate - 2);
	}
	
	/**
	 * @see lorlenex.Powerup#getNextType()
	 */
	Powerup getNextType() {
		return new ScorePowerup();
	}
}
