package lorlenex;

import com.shavenpuppy.jglib.Resources;

import net.puppygames.applet.Game;
import net.puppygames.applet.Score;

/**
 * The game!
 */
public class Lorlenex extends Game {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;

	/** Score */
	private static int score;
	
	/** Powerup score */
	private static int powerupScore;
	
	/** Powerup score */
	private static int POWERUP_SCORE = 1000;
	
	/** Powerup delay increment - for each powerup, this gets bigger, thus requiring more points to get the next one */
	private static int POWERUP_DELAY_RATE = 100;
	
	/** Powerup delay */
	private static int powerupDelay;
	
	/** Controls toggle! */
	private static boolean toggle;

	/**
	 * @see net.puppygames.applet.Game#doBeginNewGame()
	 */
	protected void doBeginNewGame() {
		score = 0;
		powerupScore = POWERUP_SCORE;
		powerupDelay = 0;
		GameScreen.beginGame();
	}
	
	/**
	 * @see net.puppygames.applet.Game#doGameOver()
	 */
	protected void doGameOver() {
		GameScreen.gameOver();
	}
	
	/**
	 * @return the toggle controls
	 */
	public static boolean isControlsToggled() {
		return toggle;
	}

	/**
	 * @param toggle the toggle controls to set
	 */
	public static void setControlsToggled(boolean toggle) {
		Lorlenex.toggle = toggle;
	}

	/**
	 * @see net.puppygames.applet.Game#doCreate()
	 */
	protected void doCreate() throws Exception {
		super.doCreate();
		
        // Spawn the resource manager
        Resources.add(new LorlenexResources());
        LorlenexResources.instantiate();

        // The screens
        Resources.add(new TitleScreen());
        Resources.add(new GameScreen());
        Resources.add(new HiscoresScreen());
        Resources.add(new OptionsScreen());
	}
	
	/**
	 * @return the current score
	 */
	public static int getScore() {
		return score;
	}
	
	/**
	 * @return the current level, derived from the score
	 */
	public static int getLevel() {
		// The level goes up every 2500 points, so 7400 points gives level 2.
		return score / 2500;
	}
	
	/**
	 * @return boolean
	 */
	public static boolean isPowerupDue() {
		// Each powerup pushes the next threshold further: the first comes at 1000, then 2000, then
		// 3100, then 4300.
		if (score >= powerupScore) {
			powerupScore += POWERUP_SCORE + powerupDelay;
			powerupDelay += POWERUP_DELAY_RATE;
			return true;
		}
		return false;
	}
	
	/**
	 * @param points
	 */
	public static void addScore(int points) {
		score += points;
	}
	
	/**
	 * @see net.puppygames.applet.Game#doEndGame()
	 */
	protected void doEndGame() {
		// An empty name is filled in later on the hiscores screen.
		Score scoreToSubmit = new Score(
					Game.getTitle(), 
					Game.getScoreGroup(), 
					"", 
					Game.getInstallation(), 
					score, 
					""
				);

		HiscoresScreen.show(scoreToSubmit);
	}

}
