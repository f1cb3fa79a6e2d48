package framework.title;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * What the portal exports over IXC so that the Xlet of another title can report its start and its
 * end.
 */
public interface TitleChangeHandler extends Remote
{
    void titleStarted(int titleId) throws RemoteException;

    void titleDestroyed(int titleId) throws RemoteException;
}
