/*
 * Shield powerup that adds one shield while the player holds fewer than 10. At 10 or more it
 * instead scores the player's current megabonus, shows two floating labels and raises the
 * megabonus up to a cap. When shot, it becomes a smart bomb powerup.
 */
package lorlenex;

import net.puppygames.applet.Res;
import net.puppygames.applet.effects.LabelEffect;

import org.lwjgl.util.Color;

/**
 * Powerup that adds shields to your stock
 */
public class ShieldPowerup extends Powerup {

	/**
	 * Constructor for ShieldPowerup.
	 */
	public ShieldPowerup() {
		super("+1 SHIELD");
	}
	
	/**
	 * @see lorlenex.Powerup#doSpawn()
	 */
	protected void doSpawn() {
		sprite.setImage(LorlenexResources.getPowerupShieldImage());
	}

	/**
	 * @see lorlenex.Powerup#collect()
	 */
	void collect() {
		super.collect();
		// A player with 9 shields goes to 10 here; the next shield collected then takes the
		// megabonus branch.
		if (GameScreen.getPlayer().shields < 10) {
			GameScreen.getPlayer().shields ++;
			
			// Gaining a real shield resets the megabonus, so the escalation only continues across
			// consecutive collects at full shields.
			GameScreen.getPlayer().megaBonus = Player.DEFAULT_MEGABONUS;
		} else {
			// Points are awarded before the megabonus is raised, so the number label shows exactly
			// the amount just scored.
			Lorlenex.addScore(GameScreen.getPlayer().megaBonus);
			LabelEffect le = new LabelEffect(
				Res.getSmallFont(),
				"MEGABONUS",
				Color.YELLOW,
				Color.RED,
				80,
				40
			);
			// The speed of 4 drops by 0.05 per tick, reaching zero after 80 ticks.
			le.setVelocity(0, 4);
			le.setAcceleration(0, -0.05f);
			le.setLocation((int) x, (int) y);
			le.setVisible(true);
			le.spawn(GameScreen.getInstance());
			le = new LabelEffect(
				Res.getBigFont(),
				String.valueOf(GameScreen.getPlayer().megaBonus),
				Color.WHITE,
				Color.YELLOW,
				80,
				40
			);
			// Half the speed and half the deceleration of the first label, so it also stops after
			// 80 ticks but covers half the distance.
			le.setVelocity(0, 2);
			le.setAcceleration(0, -0.025f);
			le.setLocation((int) x, (int) y);
			le.setVisible(true);
			le.spawn(GameScreen.getInstance());
			
			// Example: if the megabonus is already close to MAX_MEGABONUS, adding MEGABONUS_ADDER
			// would overshoot, so Math.min holds it at the maximum.
			GameScreen.getPlayer().megaBonus = Math.min(Player.MAX_MEGABONUS, GameScreen.getPlayer().megaBonus + Player.MEGABONUS_ADDER);
		}
	}
	
	/**
	 * @see lorlenex.Powerup#getNextType()
	 */
	Powerup getNextType() {
		return new SmartBombPowerup();
	}
}
