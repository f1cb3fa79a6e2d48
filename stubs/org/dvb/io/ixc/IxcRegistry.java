/* Stand-in for the Blu-ray player's org.dvb.io.ixc.IxcRegistry (platform API, not served by any registry). */
package org.dvb.io.ixc;

import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

import javax.tv.xlet.XletContext;

/**
 * Inter-Xlet communication between the Xlets of one player. An Xlet binds an object under a name;
 * the others look it up as "/" + dvb.org.id + "/" + dvb.app.id + "/" + name of the binding Xlet.
 */
public class IxcRegistry {
    private static final HashMap bound = new HashMap();

    public static Remote lookup(XletContext context, String path) throws NotBoundException, RemoteException {
        synchronized (bound) {
            Remote remote = (Remote) bound.get(path);
            if (remote == null) {
                throw new NotBoundException(path);
            }
            return remote;
        }
    }

    public static void bind(XletContext context, String name, Remote remote) throws AlreadyBoundException {
        String path = pathOf(context, name);
        synchronized (bound) {
            if (bound.containsKey(path)) {
                throw new AlreadyBoundException(path);
            }
            bound.put(path, remote);
        }
    }

    public static void unbind(XletContext context, String name) throws NotBoundException {
        String path = pathOf(context, name);
        synchronized (bound) {
            if (bound.remove(path) == null) {
                throw new NotBoundException(path);
            }
        }
    }

    private static String pathOf(XletContext context, String name) {
        return "/" + context.getXletProperty("dvb.org.id") + "/" + context.getXletProperty("dvb.app.id") + "/" + name;
    }
}
