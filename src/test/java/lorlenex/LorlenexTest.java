/*
 * Plays the game in its real window, pressing keys with java.awt.Robot and stepping it one
 * Game.frame at a time, then checks the entities in GameScreen and the values in Lorlenex. The
 * setup is guarded by Display.isCreated, so a second call, as from HiscoresScreenTest, reuses the
 * running game. Most tests begin through newGame, which waits one tick past the player's spawn
 * duration. hold releases its key and then runs ten more frames, so the game has seen the release
 * before the next step. Tests read entities by index, which relies on the player being the first
 * entity a new game spawns.
 */
package lorlenex;

import static org.junit.Assert.*;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.puppygames.applet.Game;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.Display;

/**
 * The game's jobs, played in its window through the keyboard
 */
public class LorlenexTest {

	/** Presses keys in the window */
	private static Robot robot;

	@BeforeClass
	public static void start() throws Exception {
		if (!Display.isCreated()) {
			Game.create(new Lorlenex());
		}
		robot = new Robot();
		robot.mouseMove(Display.getX() + Display.getWidth() / 2, Display.getY() + Display.getHeight() / 2);
	}

	/** Runs the game for some ticks */
	static void frames(int ticks) {
		for (int i = 0; i < ticks; i ++) {
			Game.frame();
		}
	}

	/** Holds a key down for some ticks */
	static void hold(int key, int ticks) {
		robot.keyPress(key);
		frames(ticks);
		robot.keyRelease(key);
		frames(10);
	}

	/** A new game, with the player alive */
	private static Player newGame() {
		Lorlenex.beginNewGame();
		frames(Player.SPAWN_DURATION + 1);
		return GameScreen.getPlayer();
	}

	/** @return how many entities of a class are in the game */
	private static int count(Class type) {
		int n = 0;
		for (Object entity : GameScreen.getInstance().entities) {
			n += type.isInstance(entity) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void everyResourceIsLoaded() throws Exception {
		for (Method getter : LorlenexResources.class.getDeclaredMethods()) {
			if (getter.getName().startsWith("get")) {
				// Every argument is the Integer 1, so each getter may take only int-like
				// parameters; invoke with a null target calls them as static methods, and each
				// must give a non-null resource.
				Object[] args = new Object[getter.getParameterCount()];
				Arrays.fill(args, 1);
				assertNotNull(getter.getName(), getter.invoke(null, args));
			}
		}
	}

	@Test
	public void keyOnTitleBeginsGame() {
		Player last = GameScreen.getPlayer();
		Game.showTitleScreen();
		frames(61);
		hold(KeyEvent.VK_SPACE, 1);
		assertNotSame(last, GameScreen.getPlayer());
		assertEquals(1, count(Player.class));
	}

	@Test
	public void wasdMovesAndArrowsFire() {
		Player player = newGame();
		hold(KeyEvent.VK_D, 10);
		// Ten ticks of D must carry the player more than 30 pixels right of the screen's middle,
		// and WASD alone must fire nothing.
		assertTrue(player.x > Lorlenex.getWidth() / 2 + 30);
		assertEquals(0, count(Bullet.class));

		// Holding LEFT while UP is tapped fires up and to the left. atan2(1, -1) is three eighth
		// turns, so direction is 3, with vx negative and vy positive. Index 1 is the first entity
		// added after the player.
		robot.keyPress(KeyEvent.VK_LEFT);
		hold(KeyEvent.VK_UP, 2);
		robot.keyRelease(KeyEvent.VK_LEFT);
		Bullet bullet = (Bullet) GameScreen.getInstance().entities.get(1);
		assertEquals(3, bullet.direction);
		assertTrue(bullet.vx < 0 && bullet.vy > 0);
	}

	@Test
	public void optionsSwapTheControls() {
		Game.showTitleScreen();
		frames(61);
		hold(KeyEvent.VK_O, 1);
		hold(KeyEvent.VK_SPACE, 1);
		assertTrue(Lorlenex.isControlsToggled());
		hold(KeyEvent.VK_ESCAPE, 1);
		frames(61);
		hold(KeyEvent.VK_SPACE, 1);
		try {
			Player player = GameScreen.getPlayer();
			hold(KeyEvent.VK_RIGHT, 10);
			assertTrue(player.x > Lorlenex.getWidth() / 2 + 30);
			assertEquals(0, count(Bullet.class));
			hold(KeyEvent.VK_D, 2);
			assertEquals(1, count(Bullet.class));
		} finally {
			// Resets the swapped controls even when an assertion fails, so other tests start with
			// the default keys.
			Lorlenex.setControlsToggled(false);
		}
	}

	@Test
	public void gidrahsArriveChaseShootAndLayMines() {
		Player player = newGame();
		// 1 << 20 shields keep the player alive through thousands of ticks of enemy fire.
		player.shields = 1 << 20;
		Gidrah gidrah = new Gidrah(Gidrah.MAX_TYPE, 20, 20);
		gidrah.spawn(GameScreen.getInstance());
		frames(1);
		// One tick in, the gidrah is still inside its spawn effect and cannot collide. 70 ticks
		// later it is past its 60-tick spawn duration and has moved toward the player.
		assertFalse(gidrah.canCollide());
		frames(70);
		assertTrue(gidrah.x > 20 && gidrah.y > 20);
		// Two gidrahs: this one and one more from the arrival timer.
		assertEquals(2, count(Gidrah.class));

		boolean shot = false, mine = false;
		// A type 17 gidrah shoots on a tick with chance 1 in 145, from random below 400 - 17 * 15.
		// On a tick when it does not shoot, it lays a mine with chance 1 in 260, from 600 - 17 *
		// 20. So 3000 ticks nearly always see both.
		for (int i = 0; i < 3000 && !(shot && mine); i ++) {
			frames(1);
			shot |= count(EnemyBullet.class) > 0;
			mine |= count(Mine.class) > 0;
		}
		assertTrue(shot && mine);
	}

	@Test
	public void shootingAGidrahScores() {
		Player player = newGame();
		Gidrah gidrah = new Gidrah(1, player.x + 40, player.y);
		gidrah.spawn(GameScreen.getInstance());
		// Sixty ticks let the gidrah's spawn effect run before the player fires right at it.
		frames(60);
		robot.keyPress(KeyEvent.VK_RIGHT);
		for (int i = 0; i < 60 && gidrah.active; i ++) {
			frames(1);
		}
		robot.keyRelease(KeyEvent.VK_RIGHT);
		assertFalse(gidrah.active);
		// A type 1 gidrah has 1 + 1 / 2 = 1 hit point, so one bullet of power 1 kills it, scoring
		// (1 + 1) * 100 = 200.
		assertEquals(200, Lorlenex.getScore());
	}

	@Test
	public void powerupsArriveAndDoWhatTheySay() {
		Player player = newGame();
		new GunPowerup().spawn(GameScreen.getInstance());
		new DamagePowerup().spawn(GameScreen.getInstance());
		// Indices 1 and 2 are the two powerups, spawned after the player; moving them onto the
		// player collects both on the next tick.
		for (int i = 1; i <= 2; i ++) {
			((Entity) GameScreen.getInstance().entities.get(i)).x = player.x;
			((Entity) GameScreen.getInstance().entities.get(i)).y = player.y;
		}
		frames(1);
		// Rapid fire takes 2 off the repeat rate, down to no less than 4, and gun power adds 1, up
		// to 10. So a new player's 12 and 1 become 10 and 2.
		assertEquals(10, player.repeatRate);
		assertEquals(2, player.bulletPower);
		assertTrue(new GunPowerup().getNextType() instanceof ScorePowerup);
		assertTrue(new DamagePowerup().getNextType() instanceof GunPowerup);

		// No powerup is due at a score of 999; the one more point that reaches 1000 brings one.
		Lorlenex.addScore(999);
		frames(1);
		assertEquals(0, count(Powerup.class));
		Lorlenex.addScore(1);
		frames(1);
		assertEquals(1, count(Powerup.class));
	}

	@Test
	public void shootingAPowerupTurnsItIntoTheNext() {
		Player player = newGame();
		SmartBombPowerup smartBomb = new SmartBombPowerup();
		smartBomb.spawn(GameScreen.getInstance());
		smartBomb.x = smartBomb.y = 40;
		// The bullet starts on the smart bomb powerup, so the first tick's collision turns the
		// powerup into the next type, a DamagePowerup. It is not collected, so the player gains no
		// smart bomb.
		new Bullet(1, 40, 40, 1, 0).spawn(GameScreen.getInstance());
		frames(1);
		assertEquals(1, count(DamagePowerup.class));
		assertEquals(0, player.smarts);
	}

	@Test
	public void smartBombClearsTheScreen() {
		Player player = newGame();
		// Collecting the smart bomb kills the gidrah even though it is still spawning, and removes
		// the enemy bullet and the mine, leaving only the player. The type 0 gidrah scores (0 + 1)
		// * 100 = 100.
		new Gidrah(0, 40, 40).spawn(GameScreen.getInstance());
		new EnemyBullet(300, 200, 0, 0).spawn(GameScreen.getInstance());
		new Mine(20, 200).spawn(GameScreen.getInstance());
		SmartBombPowerup smartBomb = new SmartBombPowerup();
		smartBomb.spawn(GameScreen.getInstance());
		smartBomb.x = player.x;
		smartBomb.y = player.y;
		frames(1);
		assertEquals(1, GameScreen.getInstance().entities.size());
		assertEquals(100, Lorlenex.getScore());
	}

	@Test
	public void touchingAMineSetsItOffAndCostsAShield() {
		Player player = newGame();
		// A mine on the player's spot is set off on the first tick, and the test expects 4 shields
		// left after it.
		Mine mine = new Mine(player.x, player.y);
		mine.spawn(GameScreen.getInstance());
		frames(1);
		assertFalse(mine.active);
		assertEquals(4, player.shields);
	}
}
