package lorlenex;

import com.shavenpuppy.jglib.opengl.ColorUtil;
import com.shavenpuppy.jglib.opengl.GLFont;
import com.shavenpuppy.jglib.util.Util;

import java.util.ArrayList;
import java.util.List;

import net.puppygames.applet.Res;
import net.puppygames.applet.Screen;
import net.puppygames.applet.effects.StrobeEffect;

import org.lwjgl.util.Color;

/**
 * The game screen, where the action happens
 */
public class GameScreen extends Screen {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;
	
	/** Operating instance */
	private static GameScreen instance;
	
	/** Ticks between gidrah arrivals on level 0 */
	private static final int ARRIVAL_DELAY = 120;
	
	/** Fewest ticks between gidrah arrivals */
	private static final int MIN_ARRIVAL_DELAY = 20;
	
	/** Entities in the game */
	final List entities = new ArrayList();
	
	/** The player */
	private Player player;
	
	/** Ticks until the next gidrah arrives */
	private int arrivalTick;
	
	/** The level we're on */
	private int level;
	
	/** Game over? */
	private boolean gameOver;

	/**
	 * @see net.puppygames.applet.Screen#doRegister()
	 */
	protected void doRegister() {
		super.doRegister();
		// The static methods below reach the screen through this field, so they need it
		// registered.
		instance = this;
	}
	
	/**
	 * @see net.puppygames.applet.Screen#doDeregister()
	 */
	protected void doDeregister() {
		super.doDeregister();
		instance = null;
	}
	
	/**
	 * @return the operating instance
	 */
	public static GameScreen getInstance() {
		return instance;
	}
	
	/**
	 * @return the player
	 */
	public static Player getPlayer() {
		return instance.player;
	}
	
	/**
	 * Begin a new game
	 */
	public static void beginGame() {
		instance.open();
		
		// Drop the last game's entities
		for (int i = 0; i < instance.entities.size(); i ++) {
			// Sprites are freed directly rather than through remove(), so no doRemove hook runs
			// for the old entities.
			instance.deallocateSprite(((Entity) instance.entities.get(i)).sprite);
		}
		instance.entities.clear();
		
		instance.gameOver = false;
		instance.level = 0;
		// The first gidrah arrives 120 ticks into a game.
		instance.arrivalTick = ARRIVAL_DELAY;
		instance.player = new Player();
		instance.player.spawn(instance);
		Lorlenex.allocateSound(LorlenexResources.getBackgroundBuffer());
	}
	
	/**
	 * Game over: no more gidrahs arrive
	 */
	public static void gameOver() {
		instance.gameOver = true;
	}
	
	/**
	 * Smart bomb: every gidrah dies, and every enemy bullet and mine goes
	 */
	public static void smartbomb() {
		Lorlenex.allocateSound(LorlenexResources.getSmartBombBuffer());
		new StrobeEffect(Color.WHITE, 30).spawn(instance);
		
		// A copy, because kill() and remove() take entities out of the list during the loop.
		Entity[] all = (Entity[]) instance.entities.toArray(new Entity[instance.entities.size()]);
		for (int i = 0; i < all.length; i ++) {
			if (all[i] instanceof Gidrah) {
				((Gidrah) all[i]).kill();
			} else if (all[i] instanceof EnemyBullet || all[i] instanceof Mine) {
				all[i].remove();
			}
		}
	}

	/**
	 * @see net.puppygames.applet.Screen#doTick()
	 */
	protected void doTick() {
		// A copy, because ticks and collisions add and remove entities. Those spawned now wait for
		// the next tick.
		Entity[] all = (Entity[]) entities.toArray(new Entity[entities.size()]);
		for (int i = 0; i < all.length; i ++) {
			all[i].tick();
		}
		
		// Collisions: both entities hear of it, even when the first one's reaction removes one of
		// them; an entity removed by an earlier pair collides no more this tick.
		for (int i = 0; i < all.length; i ++) {
			for (int j = i + 1; j < all.length; j ++) {
				Entity a = all[i];
				Entity b = all[j];
				if (a.active && b.active && a.canCollide() && b.canCollide()) {
					float dx = a.x - b.x;
					float dy = a.y - b.y;
					float r = a.getRadius() + b.getRadius();
					// Squared distances save a square root. Touching at exactly r is not a hit.
					if (dx * dx + dy * dy < r * r) {
						a.onCollision(b);
						b.onCollision(a);
					}
				}
			}
		}
		
		// Gidrahs keep arriving, more often and of higher types as the level rises
		if (!gameOver && -- arrivalTick <= 0) {
			// 120 ticks, less 10 per level, never under 20: level 5 gives 70, and level 10 and on
			// give 20.
			arrivalTick = Math.max(MIN_ARRIVAL_DELAY, ARRIVAL_DELAY - Lorlenex.getLevel() * 10);
			// Types rise with the level but never pass Gidrah.MAX_TYPE.
			int type = Util.random(0, Math.min(Lorlenex.getLevel(), Gidrah.MAX_TYPE) + 1);
			// Arrivals keep at least 16 pixels from each edge.
			new Gidrah(type, Util.random(16, Lorlenex.getWidth() - 16), Util.random(16, Lorlenex.getHeight() - 16)).spawn(this);
		}
		
		if (Lorlenex.isPowerupDue()) {
			Powerup.createPowerup().spawn(this);
		}
		
		// Remembers the last level seen, so the sound plays once per rise.
		if (Lorlenex.getLevel() > level) {
			level = Lorlenex.getLevel();
			Lorlenex.allocateSound(LorlenexResources.getBreatherBuffer());
		}
	}
	
	/**
	 * @see net.puppygames.applet.Screen#postRender()
	 */
	protected void postRender() {
		GLFont font = Res.getSmallFont();
		int y = Lorlenex.getHeight() - font.getHeight();
		ColorUtil.setGLColor(Color.WHITE);
		font.render("SCORE " + Lorlenex.getScore(), 4, y);
		font.render("LEVEL " + Lorlenex.getLevel(), 130, y);
		font.render("SHIELDS " + player.getShields(), 240, y);
		
		if (gameOver) {
			font = Res.getBigFont();
			// Centred across the screen, halfway up.
			font.render("GAME OVER", (Lorlenex.getWidth() - font.getWidth("GAME OVER")) / 2, Lorlenex.getHeight() / 2);
		}
	}
}
