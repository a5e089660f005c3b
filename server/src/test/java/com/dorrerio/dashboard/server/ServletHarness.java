/*
 * Starts one Jetty server on a free port, serving DashBoardServlet, and gives subclasses send and
 * write. url and port are static fields of this class, so every test class in the JVM shares the
 * server and the work directory. The first @BeforeClass wipes the directory and starts the server,
 * and later ones return at once.
 */
package com.dorrerio.dashboard.server;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.BeforeClass;

import com.dorrerio.dashboard.client.DashBoardServletClient;

import pac1.Bean.Config;

/* Serves the real DashBoardServlet in an embedded Jetty, once for all tests, on a new work directory: the one that surefire sets as NS_WDIR. */
public abstract class ServletHarness
{
  protected static URL url;
  protected static int port;
  protected static String lastMessage;

  @BeforeClass
  public static void startServer() throws Exception
  {
    if(url != null)
      return;
    if(new File(Config.getWorkPath()).exists())
      try(Stream<Path> paths = Files.walk(Paths.get(Config.getWorkPath())))
      {
        // Reverse order puts every path after its children, so files go before their folders and
        // the root goes last.
        paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
      }
    Server server = new Server(0);
    ServletContextHandler context = new ServletContextHandler();
    context.addServlet(DashBoardServlet.class, "/DashBoardServlet");
    server.setHandler(context);
    server.start();
    // Port 0 lets Jetty choose a port, which is known only after start.
    port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    url = new URL("http://localhost:" + port + "/");
  }

  protected static Object send(Object request)
  {
    StringBuffer msg = new StringBuffer();
    // Each call uses a new client. Its message is kept in lastMessage for tests that check errors,
    // and the answer is null on failure.
    Object answer = new DashBoardServletClient().getDataFromServlet(url, "DashBoardServlet", request, msg);
    lastMessage = msg.toString();
    return answer;
  }

  protected static File write(String path, String text) throws IOException
  {
    File file = new File(Config.getWorkPath(), path);
    // Parent folders are created as needed, and an existing file is overwritten.
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
    return file;
  }
}
