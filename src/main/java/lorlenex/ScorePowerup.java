package lorlenex;

/**
 * Powerup that scores you bonus points
 */
public class ScorePowerup extends Powerup {

	/**
	 * Constructor for ScorePowerup.
	 */
	public ScorePowerup() {
		super("BONUS");
	}

	/**
	 * @see lorlenex.Powerup#doSpawn()
	 */
	protected void doSpawn() {
		sprite.setImage(LorlenexResources.getPowerupBonusImage());
	}
	
	/**
	 * @see lorlenex.Powerup#collect()
	 */
	void collect() {
		// The label shows the bonus about to be scored, for example "500" when bonus is 500, and
		// is set before super.collect() runs.
		type = String.valueOf(GameScreen.getPlayer().bonus);
		super.collect();

		Lorlenex.addScore(GameScreen.getPlayer().bonus);
		// Each later collection is worth 100 more than the last, for example 500, then 600.
		GameScreen.getPlayer().bonus += Player.BONUS_ADDER;
	}
	
	/**
	 * @see lorlenex.Powerup#getNextType()
	 */
	Powerup getNextType() {
		return new ShieldPowerup();
	}
}
