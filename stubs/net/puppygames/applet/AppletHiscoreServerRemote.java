// Stand-in for the engine's remote interface of the hiscore server.
package net.puppygames.applet;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface AppletHiscoreServerRemote extends Remote {

	List<Score> getHiscores(String title) throws RemoteException;

	List<Score> submit(Score score) throws RemoteException;
}
