// Stand-in for the game's hiscore server: keeps each title's submitted scores in memory, best first, and serves them over RMI on this machine.
package net.puppygames.applet;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HiscoreServer extends UnicastRemoteObject implements AppletHiscoreServerRemote {

	private final Map<String, List<Score>> scores = new HashMap<>();

	public HiscoreServer() throws RemoteException {
	}

	public synchronized List<Score> getHiscores(String title) {
		return new ArrayList<>(scores.getOrDefault(title, new ArrayList<>()));
	}

	public synchronized List<Score> submit(Score score) {
		List<Score> list = scores.computeIfAbsent(score.title, title -> new ArrayList<>());
		int place = 0;
		while (place < list.size() && list.get(place).compareTo(score) <= 0) {
			place ++;
		}
		list.add(place, score);
		for (int i = 0; i < list.size(); i ++) {
			list.get(i).setRank(i);
		}
		return getHiscores(score.title);
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.rmi.server.hostname", "localhost");
		LocateRegistry.createRegistry(Registry.REGISTRY_PORT).rebind("applet_hiscore_server", new HiscoreServer());
	}
}
