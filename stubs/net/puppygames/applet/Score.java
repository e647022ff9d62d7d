// Stand-in for the engine's hiscore entry, which travels to and from the hiscore server over RMI.
package net.puppygames.applet;

import java.io.Serializable;

public class Score implements Serializable, Comparable<Score> {

	final String title;
	private final long installation;
	private final int points;
	private String name;
	private int rank;

	public Score(String title, String group, String name, long installation, int points, String data) {
		this.title = title;
		this.name = name;
		this.installation = installation;
		this.points = points;
	}

	public int getPoints() {
		return points;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int compareTo(Score other) {
		return Integer.compare(other.points, points);
	}

	public boolean like(Score other) {
		return title.equals(other.title) && installation == other.installation && name.equals(other.name) && points == other.points;
	}
}
