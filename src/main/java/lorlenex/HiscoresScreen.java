package lorlenex;

import com.shavenpuppy.jglib.TextLayout;
import com.shavenpuppy.jglib.opengl.ColorUtil;
import com.shavenpuppy.jglib.opengl.GLTextArea;

import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.puppygames.applet.AppletHiscoreServerRemote;
import net.puppygames.applet.Game;
import net.puppygames.applet.Res;
import net.puppygames.applet.Score;
import net.puppygames.applet.Screen;
import net.puppygames.applet.TextField;
import net.puppygames.applet.effects.ColorSequence;
import net.puppygames.applet.effects.ProgressEffect;
import net.puppygames.applet.effects.SFX;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Color;

/**
 * Hiscores screen
 */
public class HiscoresScreen extends Screen {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;
	
	/** Operating instance */
	static HiscoresScreen instance;

	/** Hiscore server address: the lorlenex.hiscores system property */
	private static final String SERVER = System.getProperty("lorlenex.hiscores", "//hiscore-server.example/applet_hiscore_server");

	/** X */
	private static final int NAME_X = 40;
	
	/** X */
	private static final int RANK_X = 8;
	
	/** X */
	private static final int SCORE_X = 240;
	
	/** Sizing - rank */
	private static final int RANK_WIDTH = 24;
	
	/** Sizing - points */
	private static final int POINTS_WIDTH = 60;
	
	/** Y position of the first row */
	private static final int Y_POS = 220;
	
	/** Y gap */
	private static final int Y_GAP = 16;

	/** Hiscore rows */
	private static final List hiscores = new ArrayList(10);

	/** All hiscores */
	private static List allScores;

	/** Score to submit */
	private transient Score scoreToSubmit;

	/** Do submit */
	private transient boolean doSubmit;

	/** Phase */
	private static final int PHASE_NORMAL = 0;

	/** Phase */
	private static final int PHASE_EDIT = 1;

	/** Phase */
	private static final int PHASE_SUBMIT = 2;

	/** Phase */
	private static final int PHASE_ERROR = 3;

	/** Phase */
	private static final int PHASE_DOWNLOAD = 4;
	
	/** Phase */
	int phase;

	/** Progress */
	ProgressEffect progress;

	/** Color tick */
	private int colorTick;

	/** Display tick */
	int tick;

	/** Delay */
	private static final int DELAY = 60;
	
	/**
	 * @see net.puppygames.applet.Screen#doRegister()
	 */
	@Override
	protected void doRegister() {
		super.doRegister();
		
		// The static instance is what show() and the row text fields use, so show() must only be
		// called while this screen is registered.
		instance = this;
	}
	
	/**
	 * @see net.puppygames.applet.Screen#doDeregister()
	 */
	@Override
	protected void doDeregister() {
		super.doDeregister();
		
		// Cleared so show() cannot reach a deregistered screen; calling show() after this throws a
		// NullPointerException.
		instance = null;
	}

	/**
	 * @see net.puppygames.applet.Screen#postRender()
	 */
	@Override
	protected void postRender() {
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glTexEnvi(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);

		// Render the hiscores
		for (int i = 0; i < hiscores.size(); i++) {
			Row row = (Row) hiscores.get(i);
			row.render();
		}

		switch (phase) {
			case PHASE_NORMAL:
			case PHASE_DOWNLOAD:
				break;
				
			case PHASE_ERROR:
				break;
		}
	}
	
	/**
	 * Wait for a key
	 */
	private void waitForKey() {
		// Nothing to do, except wait for a key
		++tick;
		// Key events during the delay are consumed and dropped, as are key release events; only a
		// key press after the delay ends the screen.
		if (Keyboard.next() && tick > DELAY) {
			if (Keyboard.getEventKeyState()) {
				Lorlenex.showTitleScreen();
			}
		}
	}

	/**
	 * Do tick
	 */
	protected void doTick() {
		// Colour
		if (editingRow != null) {
			// Only the row being edited cycles through the rainbow sequence; other rows stay
			// white.
			colorSequence.getColor(colorTick++, editingRow.color);
		}

		// Tick each score
		for (int i = 0; i < hiscores.size(); i++) {
			((Row) hiscores.get(i)).tick();
		}
		
		// Return to the title screen on a key press once done
		switch (phase) {
			case PHASE_ERROR:
			case PHASE_NORMAL:
				waitForKey();
				break;
		}
	}

	/**
	 * Show hiscore screen
	 */
	public static void show(Score score) {
		// Flags must be set before open(), because onOpen() may call setScoreList() at once, and
		// that reads doSubmit and scoreToSubmit.
		instance.doSubmit = true;
		instance.scoreToSubmit = score;
		instance.open();
	}

	/**
	 * @see net.puppygames.applet.Screen#onClose()
	 */
	@Override
	protected void onClose() {
		Game.setPauseEnabled(true);
	}
	
	/**
	 * @see net.puppygames.applet.Screen#onOpen()
	 */
	@Override
	protected void onOpen() {
		tick = 0;
		colorTick = 0;
		
		// Pause stays disabled while this screen is open; onClose() turns it back on.
		Game.setPauseEnabled(false);
				
		// Scores are fetched only once; a later open reuses the cached list and only rebuilds the
		// rows around the submitted score.
		if (allScores == null || allScores.size() == 0) {
			phase = PHASE_DOWNLOAD;
			progress = new ProgressEffect("DOWNLOADING HISCORES...", Color.BLUE);
			progress.spawn(this);

			// The lookup and fetch run off the render thread, so the screen keeps drawing the
			// progress effect while the network call blocks.
			new Thread() {
				public void run() {
					try {
						AppletHiscoreServerRemote server = (AppletHiscoreServerRemote) Naming.lookup(SERVER);
						List scores = server.getHiscores(Game.getTitle());
						setScoreList(scores);
						phase = PHASE_NORMAL;
					} catch (Exception e) {
						e.printStackTrace();
						phase = PHASE_ERROR;
					} finally {
						// Restarting the tick means waitForKey() ignores keys for DELAY ticks
						// after the result arrives.
						tick = 0;
						progress.setFinished(true);
						progress = null;
					}
				}
			}.start();
		} else {
			setScoreList(allScores);
		}
	}
	
	/**
	 * Set the list of scores
	 * @param scores
	 */
	synchronized final void setScoreList(final List scores) {
		allScores = scores;
		hiscores.clear();
		int count = 0;
		int editPosition = -1;
		editingRow = null;
		boolean done = false;
		// The table holds at most 100 entries; count is the rank the next score would take.
		for (Iterator i = scores.iterator(); i.hasNext() && count < 100;) {
			Score s = (Score) i.next();

			// Submitting a score?
			if (doSubmit && scoreToSubmit != null && scoreToSubmit.compareTo(s) == -1 && !done) {
				scoreToSubmit.setRank(count);
				editPosition = count++;
				done = true;
			} else {
				// Already got a rank in the table?
				if (scoreToSubmit != null && !doSubmit && scoreToSubmit.like(s)) {
					editPosition = count++;
				}
			}
			
			// Still in the table?
			if (count < 100) {
				// Pushed out by the newcomer?
				if (done) {
					s.setRank(s.getRank() + 1);
				}
				count++;
			}
		}
		
		// A score that beat none of the entries, with room left, goes at the bottom rank.
		if (count < 100 && scoreToSubmit != null && doSubmit && !done) {
			scoreToSubmit.setRank(count);
			editPosition = count;
		}

		// Now actually make the rows; a newcomer placed inside the list adds a row to it
		int firstRow = Math.max(0, editPosition - 5);
		int lastRow = Math.min(done ? scores.size() + 1 : scores.size(), firstRow + 10);
		if (lastRow - firstRow < 10) {
			firstRow = Math.max(0, lastRow - 10);
		}

		boolean addedRow = false;
		int pos = 0;
		for (int i = firstRow; i < lastRow; i++) {
			if (i == editPosition && doSubmit) {
				editingRow = new Row(pos++, scoreToSubmit);				
				editingRow.field.setEditing(true);
				editingRow.field.setFont(Res.getSmallFont());
				addedRow = true;
				hiscores.add(editingRow);
			} else {
				// Once the new row is placed, list entries are read one index back, because that
				// row is not in the scores list.
				Row row = new Row(pos++, (Score)scores.get(addedRow ? i - 1 : i));
				row.field.setFont(Res.getSmallFont());
				hiscores.add(row);
			}
		}

		// If the edited row fell outside the window, it is added as an extra row at the bottom.
		if (scoreToSubmit != null && !addedRow && doSubmit) {
			editingRow = new Row(pos++, scoreToSubmit);				
			editingRow.field.setEditing(true);
			editingRow.field.setFont(Res.getSmallFont());
			hiscores.add(editingRow);
		}

		// Cleared so a later setScoreList() from the server reply only shows the table and does
		// not insert the new score again.
		doSubmit = false;
	}
	
	/**
	 * Colour sequence
	 */
	private static final ColorSequence colorSequence = new ColorSequence(new ColorSequence.SequenceEntry[] {
		new ColorSequence.SequenceEntry(Color.RED, 4, 4),
		new ColorSequence.SequenceEntry(Color.ORANGE, 4, 4),
		new ColorSequence.SequenceEntry(Color.YELLOW, 4, 4),
		new ColorSequence.SequenceEntry(Color.GREEN, 4, 4),
		new ColorSequence.SequenceEntry(Color.CYAN, 4, 4),
		new ColorSequence.SequenceEntry(Color.BLUE, 4, 4),
		new ColorSequence.SequenceEntry(Color.PURPLE, 4, 4),
	}, true);

	/** The row being edited */
	private Row editingRow;
	
	/**
	 * Wrap up a score and textfield and colour
	 */
	class Row {
		
		/** Position */
		int pos;
		
		/** Rank string */
		String rank;
		
		/** Points string */
		String points;
		
		/** Rank label */
		GLTextArea rankLabel;
		
		/** Score label */
		GLTextArea pointsLabel;
		
		/** Score */
		Score score;
				
		/** Field */
		TextField field;
		
		/** Color */
		final Color color;
		
		/**
		 * Constructor for Row
		 */
		Row(int pos, final Score score) {
			this.color = new Color(Color.WHITE);			

			this.score = score;
			this.pos = pos;
			
			// Rows stack downward from Y_POS, Y_GAP pixels apart. Row 2 sits at y 220 - 2*16 =
			// 188.
			int ypos = Y_POS - pos * Y_GAP;
			
			// Ranks are stored from zero and shown from one.
			this.rank = String.valueOf(score.getRank() + 1);
			this.points = String.valueOf(score.getPoints());
			
			rankLabel = new GLTextArea();
			rankLabel.setHorizontalAlignment(TextLayout.RIGHT);
			rankLabel.setVerticalAlignment(GLTextArea.TOP);
			// Lowered by the font descent so the label text lines up with the text field baseline.
			rankLabel.setBounds(RANK_X, ypos - Res.getSmallFont().getDescent(), RANK_WIDTH, Res.getSmallFont().getHeight());
			rankLabel.setFont(Res.getSmallFont());
			rankLabel.setText(rank);

			pointsLabel = new GLTextArea();
			pointsLabel.setHorizontalAlignment(TextLayout.RIGHT);
			pointsLabel.setVerticalAlignment(GLTextArea.TOP);
			pointsLabel.setBounds(SCORE_X, ypos - Res.getSmallFont().getDescent(), POINTS_WIDTH, Res.getSmallFont().getHeight());
			pointsLabel.setFont(Res.getSmallFont());
			pointsLabel.setText(points);
			
			this.field = new TextField(24) {
				protected void onEdited() {
					SFX.keyTyped();
				}
				// Leaving the field confirms the name entry and sends the score; the server reply
				// replaces the whole table.
				protected void onChangeFocus() {
					SFX.textEntered();
										
					// Submitting
					phase = PHASE_SUBMIT;
	
					score.setName(field.getText().trim());
					progress = new ProgressEffect("SUBMITTING HISCORE...", Color.BLUE);
					progress.spawn(instance);
	
					// Submit the score
					new Thread() {
						public void run() {
							try {
								AppletHiscoreServerRemote server = (AppletHiscoreServerRemote) Naming.lookup(SERVER);
								setScoreList(server.submit(score));
								phase = PHASE_NORMAL;
							} catch (Exception e) {
								e.printStackTrace();
								phase = PHASE_ERROR;
							} finally {
								progress.setFinished(true);
								progress = null;
								tick = 0;
							}
						}
					}.start();
				}
			};
			field.setText(score.getName());
			field.setLocation(NAME_X, Y_POS - pos * Y_GAP);
		}
		
		/**
		 * Render this row
		 */
		void render() {
			ColorUtil.setGLColor(color);
			rankLabel.render();
			pointsLabel.render();
			field.render();
		}
		
		/**
		 * Tick this row
		 */
		void tick() {
			field.tick();
		}
	}
	
}
