/*
 * Covers the scenario answers and the transport of both client classes: a persistent connection,
 * an unreachable server, a proxy, and requests the servlet cannot handle. Each test uses its own
 * run number because the work directory is shared.
 */
package com.dorrerio.dashboard.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.dorrerio.dashboard.client.DashboardServerServletClient;

import pac1.Bean.Config;
import pac1.Bean.HTTPProxy;
import pac1.Bean.ScenarioDataDTO;

public class ScenarioAndClientTest extends ServletHarness
{
  private static ScenarioDataDTO request(String... testRuns)
  {
    return new ScenarioDataDTO(new ArrayList<String>(Arrays.asList(testRuns)));
  }

  @Test
  public void answersScenarioOfEachRunAndNotPresentForMissing() throws Exception
  {
    write("webapps/logs/TR101/scenario", "SGRP=g1\nSTYPE=FIX_CONCURRENT_USERS");
    // mkdirs makes scenario a directory, so it exists but cannot be read as text. That gives the
    // read-error answer, while run 102 has no file at all.
    new File(Config.getWorkPath(), "webapps/logs/TR105/scenario").mkdirs();
    ScenarioDataDTO answer = (ScenarioDataDTO) send(request("101", "102", "105"));
    // Every line comes back followed by a newline, so text without a final newline gains one.
    assertEquals("SGRP=g1\nSTYPE=FIX_CONCURRENT_USERS\n", answer.getScenarioData().get(0).toString());
    assertEquals("scenario file not present for this Test Run.", answer.getScenarioData().get(1).toString());
    assertEquals("Error in reading file", answer.getScenarioData().get(2).toString());
  }

  @Test
  public void persistentClientAnswersThreeRequestsInARow() throws Exception
  {
    write("webapps/logs/TR103/scenario", "one");
    // One persistent client must answer three requests in a row. The message goes into the
    // assertion text so a failure shows what the client reported.
    DashboardServerServletClient client = new DashboardServerServletClient(1);
    client.setPersistantConnection(true);
    for(int i = 0; i < 3; i++)
    {
      StringBuffer msg = new StringBuffer();
      ScenarioDataDTO answer = (ScenarioDataDTO) client.getDataFromServlet(1, url, "DashBoardServlet", request("103"), msg);
      assertEquals("request " + i + ": " + msg, "one\n", answer.getScenarioData().get(0).toString());
    }
  }

  @Test
  public void clientReportsUnreachableServerThenReachesTheLiveOne() throws Exception
  {
    write("webapps/logs/TR106/scenario", "back");
    int closedPort;
    // The socket closes when the try ends, so the port was free a moment ago and nothing listens
    // on it now.
    try(ServerSocket socket = new ServerSocket(0))
    {
      closedPort = socket.getLocalPort();
    }
    DashboardServerServletClient client = new DashboardServerServletClient(0);
    StringBuffer msg = new StringBuffer();
    // A refused connection gives null and the connection message. The same client must then still
    // reach the live server.
    assertNull(client.getDataFromServlet(0, new URL("http://localhost:" + closedPort + "/"), "DashBoardServlet", request("106"), msg));
    assertEquals("Error in making connection to server.", msg.toString());
    ScenarioDataDTO answer = (ScenarioDataDTO) client.getDataFromServlet(0, url, "DashBoardServlet", request("106"), msg);
    assertEquals("back\n", answer.getScenarioData().get(0).toString());
  }

  @Test
  public void bothClientsGoThroughTheProxy() throws Exception
  {
    write("webapps/logs/TR104/scenario", "proxied");
    // The proxy is the harness server itself, so the request can arrive only if the client goes
    // through the proxy settings.
    HTTPProxy.PROXY_IP = "localhost";
    HTTPProxy.PROXY_PORT = "" + port;
    HTTPProxy.USERNAME = "user";
    HTTPProxy.PASSWORD = "secret";
    try
    {
      // a host that does not resolve: only the proxy can reach it
      URL unresolved = new URL("http://dashboard.invalid:" + port + "/");
      StringBuffer msg = new StringBuffer();
      ScenarioDataDTO answer = (ScenarioDataDTO) new DashboardServerServletClient(0).getDataFromServlet(0, unresolved, "DashBoardServlet", request("104"), msg);
      assertEquals("proxied\n", answer.getScenarioData().get(0).toString());
      answer = (ScenarioDataDTO) new com.dorrerio.dashboard.client.DashBoardServletClient().getDataFromServlet(unresolved, "DashBoardServlet", request("104"), msg);
      assertEquals("proxied\n", answer.getScenarioData().get(0).toString());
    }
    finally
    {
      // The HTTPProxy fields are static and outlive this test, so the address is cleared
      // afterwards.
      HTTPProxy.PROXY_IP = null;
    }
  }

  @Test
  public void unhandledRequestGivesNullAndErrorMessage() throws Exception
  {
    // The servlet has no handler for an Integer, so the answer is null and the message holds the
    // receive error.
    assertNull(send(Integer.valueOf(7)));
    assertTrue(lastMessage, lastMessage.startsWith("Error in receving Response"));
    // a class that is no request is not even read
    assertNull(send(new File("x")));
    // The rejection shows up in guiError.log under the work directory.
    assertTrue(Files.readString(new File(Config.getWorkPath(), "webapps/netstorm/logs/guiError.log").toPath()).contains("REJECTED"));
  }
}
