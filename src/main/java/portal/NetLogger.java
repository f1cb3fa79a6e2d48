/*
 * Sends log messages as text lines to a TCP client. start binds a ServerSocket on the port, 55555
 * unless one is given, and starts a SocketAcceptThread for this logger. The static accessors let
 * package code store and read the accepted socket, its output stream and the writer. setValue
 * writes only once a writer is stored, and stop closes what was opened.
 */
package portal;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;

public class NetLogger  implements StatefulControl
{
	private int port;
	private OutputStreamWriter writer;
	private Socket socket;
	private ServerSocket serverSocket;
	private Thread listenerThread;
	private OutputStream outputStream;

	public NetLogger()
	{
		this(55555);
	}

	public NetLogger(int port)
	{
		this.port = port;
	}

	public void start()
	{
		try
		{
			serverSocket = new ServerSocket(port);

			// The thread is created only after the bind succeeds, so a failed bind leaves no
			// thread running.
			listenerThread = new SocketAcceptThread(this);
			listenerThread.start();
		}
		catch (IOException e)
		{
			// A bind failure is printed, not thrown; serverSocket keeps its previous value, null
			// on a first start, so isEnabled reports false.
			System.out.println("unable to start net logging: ");
			e.printStackTrace();
		}
	}

	public void stop()
	{
		try
		{
			// The listener thread is interrupted before the server socket closes, and neither is
			// touched unless a bind succeeded.
			if(serverSocket != null)
			{
				listenerThread.interrupt();
				serverSocket.close();
			}

			if(socket != null)
			{
				socket.close();
			}

			if(outputStream != null)
			{
				outputStream.close();
			}

			// All closes share one try block, so an IOException from an earlier close skips the
			// later ones.
			if(writer != null)
			{
				writer.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void setValue(String message)
	{
		try
		{
			// Messages sent before a writer is stored are dropped silently.
			if(writer != null)
			{
				writer.write(message);
				// Each message ends with CR LF and is flushed at once, so the client gets it
				// without waiting for more output.
				writer.write("\r\n");
				writer.flush();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public String getValue()
	{
		return "net";
	}

	/**
	 * True while the server socket is open, so flushPending does not bind the port again.
	 */
	public boolean isEnabled()
	{
		return serverSocket != null && !serverSocket.isClosed();
	}

	/**
	 * The setters return the stored value, so a caller can assign and use it in one expression.
	 */
	static Socket setSocket(NetLogger logger, Socket s) 
	{
		logger.socket = s;
		return logger.socket;
	}

	static ServerSocket getServerSocket(NetLogger logger) 
	{
		return logger.serverSocket;
	}

	static Socket getSocket(NetLogger logger) 
	{
		return logger.socket;
	}

	static OutputStream setOutputStream(NetLogger logger, OutputStream o) 
	{
		logger.outputStream = o;
		return logger.outputStream;
	}

	static OutputStreamWriter setWriter(NetLogger logger, OutputStreamWriter w) 
	{
		logger.writer = w;
		return logger.writer;
	}

	static OutputStream getOutputStream(NetLogger logger) 
	{
		return logger.outputStream;
	}
}
