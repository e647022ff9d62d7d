package lorlenex;

public class SmartBombPowerup extends Powerup {

	/**
	 * Constructor for SmartBombPowerup.
	 */
	public SmartBombPowerup() {
		super("SMARTBOMB!");
	}

	/**
	 * @see lorlenex.Powerup#doSpawn()
	 */
	protected void doSpawn() {
		sprite.setImage(LorlenexResources.getPowerupSmartBombImage());
		
		// Counted on spawn and uncounted on collect, so these two updates must stay paired.
		++ GameScreen.getPlayer().smarts;
	}
	
	void collect() {
		super.collect();

		// The count is lowered before the bomb goes off.
		-- GameScreen.getPlayer().smarts;
		GameScreen.smartbomb();
	
	}
	
	/**
	 * @see lorlenex.Powerup#playSound()
	 */
	void playSound() {
		
	}

	/**
	 * @see lorlenex.Powerup#getNextType()
	 */
	Powerup getNextType() {
		return new DamagePowerup();
	}

}
