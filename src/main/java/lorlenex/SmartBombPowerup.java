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
		
		// Counted on spawn and uncounted on collect or when shot, so these updates must stay paired.
		++ GameScreen.getPlayer().smarts;
	}
	
	/**
	 * @see lorlenex.Powerup#onCollisionWithBullet(Bullet)
	 */
	void onCollisionWithBullet(Bullet bullet) {
		// Shot, it turns into the next type and is no longer on screen as a smart bomb
		-- GameScreen.getPlayer().smarts;
		super.onCollisionWithBullet(bullet);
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
