/*
 * Drives the running game to its hiscores screen and checks what reaches the hiscore server over
 * RMI. The class setup starts the game through LorlenexTest and a hiscore server, then looks the
 * server up under the name held in the lorlenex.hiscores system property. Each test empties or
 * replaces the screen's score list with setScoreList before it begins. awaitServer steps frames
 * until the screen's progress field is null, and gives up after 600 frames.
 */
package lorlenex;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.List;

import net.puppygames.applet.AppletHiscoreServerRemote;
import net.puppygames.applet.Game;
import net.puppygames.applet.HiscoreServer;
import net.puppygames.applet.Score;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The end of a game: the hiscores screen and the hiscore server
 */
public class HiscoresScreenTest {

	/** The hiscore server, where the game finds it */
	private static AppletHiscoreServerRemote server;

	@BeforeClass
	public static void start() throws Exception {
		LorlenexTest.start();
		HiscoreServer.main(new String[0]);
		server = (AppletHiscoreServerRemote) Naming.lookup(System.getProperty("lorlenex.hiscores"));
	}

	/** Runs the game until the screen has its answer from the server */
	private static void awaitServer() {
		for (int i = 0; i < 600 && HiscoresScreen.instance.progress != null; i ++) {
			LorlenexTest.frames(1);
		}
	}

	/** @return a score of this game's */
	private static Score score(int points) {
		return new Score(Game.getTitle(), Game.getScoreGroup(), "", Game.getInstallation(), points, "");
	}

	@Test
	public void deathEndsInTheTable() throws Exception {
		HiscoresScreen.instance.setScoreList(new ArrayList());
		Lorlenex.beginNewGame();
		LorlenexTest.frames(Player.SPAWN_DURATION + 1);
		Lorlenex.addScore(700);
		Player player = GameScreen.getPlayer();
		// With no shields left, an enemy bullet with zero velocity on the player's own spot hits
		// on the next tick and should end the game. DEAD_DURATION + 2 frames then let the death
		// play out before the wait on the server.
		player.shields = 0;
		new EnemyBullet(player.x, player.y, 0, 0).spawn(GameScreen.getInstance());
		LorlenexTest.frames(Player.DEAD_DURATION + 2);
		awaitServer();
		// Types the name a letter at a time, each key held one tick and followed by ten frames;
		// Enter submits it, and the second wait lets the submission reach the server.
		LorlenexTest.hold(KeyEvent.VK_A, 1);
		LorlenexTest.hold(KeyEvent.VK_C, 1);
		LorlenexTest.hold(KeyEvent.VK_E, 1);
		LorlenexTest.hold(KeyEvent.VK_ENTER, 1);
		awaitServer();

		// Index 0 of the server's list is expected to hold this game's score, ranked 0.
		Score score = (Score) server.getHiscores(Game.getTitle()).get(0);
		assertEquals("ace", score.getName());
		assertEquals(700, score.getPoints());
		assertEquals(0, score.getRank());
	}

	@Test
	public void newScoreGoesAboveBetweenOrBelowTheTable() throws Exception {
		// hiscores is a private static field of HiscoresScreen, so it is read by reflection with a
		// null target.
		Field rows = HiscoresScreen.class.getDeclaredField("hiscores");
		rows.setAccessible(true);
		// Each pair is a new score and the rank it should take against a table of 300, 200 and 100
		// at ranks 0 to 2. For 250 the rank is 1, so 300 keeps rank 0 while 200 and 100 move down
		// to 2 and 3; 50 goes below them all at rank 3.
		int[][] cases = {{400, 0}, {250, 1}, {50, 3}};
		for (int[] c : cases) {
			List table = new ArrayList();
			for (int i = 0; i < 3; i ++) {
				Score s = score(300 - i * 100);
				s.setRank(i);
				table.add(s);
			}
			HiscoresScreen.instance.setScoreList(table);
			Score score = score(c[0]);
			HiscoresScreen.show(score);
			assertEquals(c[1], score.getRank());
			assertEquals(4, ((List) rows.get(null)).size());
			for (int i = 0; i < 3; i ++) {
				assertEquals(i < c[1] ? i : i + 1, ((Score) table.get(i)).getRank());
			}
		}
	}

	@Test
	public void withNoServerAKeyStillReturnsToTheTitle() throws Exception {
		HiscoresScreen.instance.setScoreList(new ArrayList());
		// Unbinding the name leaves the screen no server to reach; the finally block binds it
		// again so later tests still find it.
		Naming.unbind(System.getProperty("lorlenex.hiscores"));
		try {
			HiscoresScreen.show(score(100));
			awaitServer();
		} finally {
			Naming.rebind(System.getProperty("lorlenex.hiscores"), server);
		}
		// Two presses, each after 61 frames, must lead back through the title to a new game, seen
		// as a different Player.
		Player last = GameScreen.getPlayer();
		LorlenexTest.frames(61);
		LorlenexTest.hold(KeyEvent.VK_SPACE, 1);
		LorlenexTest.frames(61);
		LorlenexTest.hold(KeyEvent.VK_SPACE, 1);
		assertNotSame(last, GameScreen.getPlayer());
	}
}
