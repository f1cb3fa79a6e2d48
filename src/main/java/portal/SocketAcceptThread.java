/*
 * Waits on the NetLogger's server socket for one client and wires the accepted connection into the
 * logger as its socket, output stream and writer, printing both addresses. The steps must run in
 * this order because each later one reads back what the one before stored. If accept or a later
 * call throws IOException, the thread prints the error and ends, leaving any fields not yet set
 * untouched.
 */
package portal;

import java.io.IOException;
import java.io.OutputStreamWriter;

class SocketAcceptThread extends Thread {
    private final NetLogger logServer;

    SocketAcceptThread(NetLogger logServer) {
        this.logServer = logServer;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        try {
            NetLogger.setSocket(this.logServer, NetLogger.getServerSocket(this.logServer).accept());
            String serverInetAddress = NetLogger.getServerSocket(this.logServer).getInetAddress().getHostAddress();
            System.out.println(new StringBuffer().append("socket bound to ").append(NetLogger.getSocket(this.logServer).getLocalAddress().getHostAddress()).toString());
            System.out.println(new StringBuffer().append("serverHost = ").append(serverInetAddress).toString());
            String clientAddr = NetLogger.getSocket(this.logServer).getInetAddress().getHostAddress();
            System.out.println(new StringBuffer().append("host = ").append(clientAddr).toString());
            NetLogger.setOutputStream(this.logServer, NetLogger.getSocket(this.logServer).getOutputStream());
            // OutputStreamWriter without a charset argument encodes with the platform default
            // encoding.
            NetLogger.setWriter(this.logServer, new OutputStreamWriter(NetLogger.getOutputStream(this.logServer)));
            AppLog.log(new StringBuffer().append("socket bound to ").append(NetLogger.getSocket(this.logServer).getLocalAddress().getHostAddress()).toString(), 2);
        } catch (IOException e) {
            System.out.println("unable to start net logging: ");
            e.printStackTrace();
        }
    }
}
