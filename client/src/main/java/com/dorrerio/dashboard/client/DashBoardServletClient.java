/*
 * Sends one serialized Java object to an HTTP servlet and reads one serialized object back,
 * optionally through an HTTP proxy whose settings come from the static fields of HTTPProxy.
 * getDataFromServlet runs a fixed order: makeConnection builds the HttpURLConnection, openOos
 * writes the stream header, sendRequest writes the request, openOis commits the request and reads
 * the reply header, receiveResponse reads the result, and closeConnection tears everything down.
 * The connection and stream fields are shared instance state, so one instance serves one exchange
 * at a time. Every failing step closes the connection itself and appends a readable reason to the
 * caller's StringBuffer.
 */
package com.dorrerio.dashboard.client;

import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;

import pac1.Bean.Base64;
import pac1.Bean.HTTPProxy;
import pac1.Bean.Log;

public class DashBoardServletClient 
{
  /**
   * Used only as the tag passed to every Log call.
   */
  private String className = "DashBoardServletCom"; 

  /**
   * Non-null from makeConnection until closeConnection; makeConnection reuses it instead of
   * opening a new one while it is set.
   */
  private HttpURLConnection con = null;
  private ObjectInputStream ois = null;
  private ObjectOutputStream oos = null;
  /**
   * Raw request stream kept only so closeStreams can close it as well.
   */
  private OutputStream os = null;
  private URL url = null;

  public DashBoardServletClient()
  {
    Log.debugLog(className, "ServletCom", "", "", "Method Starts.");
  }

  /**
   * Must run after sendRequest, because getInputStream sends the buffered POST body and waits for
   * the reply, and the ObjectInputStream constructor then blocks until it has read the server's
   * serialization header.
   */
  private boolean openOis(StringBuffer rsltMsg) 
  {
      try {
        Log.debugLogAlways(className, "openOis", "", "", "Method Starts.");
        ois = new ObjectInputStream(con.getInputStream());
        if (ois == null) {
            closeConnection();
            rsltMsg.append("ObjectInputStream can not be created");
            return false;
        } else {
            return true;
        }
     } catch (Exception e) {
            e.printStackTrace();
            Log.stackTraceLog(className, "openOos", "", "", "Exception in the openOos -", e);
            Log.errorLog(className, "openOis", "", "", "Exception" + e);
            closeConnection();
            rsltMsg.append("Error in making connection to server.");
            return false;
     }
  }

  /**
   * The ObjectOutputStream constructor writes the serialization header into the request body at
   * once, so this must come before sendRequest and openOis.
   */
  private boolean openOos(StringBuffer rsltMsg) 
  {
     Log.debugLog(className, "openOos", "", "", "Method Starts."); 

     try {
       oos = new ObjectOutputStream(con.getOutputStream());
       if(oos == null) {
         closeConnection();
          rsltMsg.append("ObjectOutputStream can not be created");
          return false;
      }
      os = con.getOutputStream();
      if(os == null) {
          closeConnection();
          rsltMsg.append("ObjectStream can not be created");
          return false;
      } else {
        return true;
      }
    } catch (Exception e) 
    {
     e.printStackTrace();
     Log.stackTraceLog(className, "openOos", "", "", "Exception in the openOos -", e);
     Log.errorLog(className, "openOos", "", "", "Exception - " + e);
     closeConnection();
     rsltMsg.append("Error in making connection to server.");
     return false;
   }
  }

  /**
   * Returns true at once if con already exists, so a second call before closeConnection keeps the
   * earlier URL and ignores the new arguments.
   */
  private boolean makeConnection(URL URLCodeBase, String servletPath, StringBuffer rsltMsg) 
  {
     try
     {
       Log.debugLogAlways(className, "makeConnection", "", "", "Method Starts. URLCodeBase = " + URLCodeBase + ", servletPath = " + servletPath);
       if(con != null)
       { 
         Log.debugLogAlways(className, "makeConnection", "", "", "connection already created");
         return true; 
       }

       if(HTTPProxy.PROXY_IP != null) {
          Log.debugLog(className, "makeConnection", "", "", "Proxy IP = " + HTTPProxy.PROXY_IP + ", Port = " + HTTPProxy.PROXY_PORT + ", userName = " + HTTPProxy.USERNAME + ", password = *****");
       } else {
          Log.debugLog(className, "makeConnection", "", "", "Proxy authentication is disabled by configuration."); 
       }

       url = new URL(URLCodeBase + servletPath);
       if(HTTPProxy.PROXY_IP != null)
       {
          // Authenticator.setDefault is JVM-wide, so these proxy credentials answer authentication
          // challenges for every connection in the process, not only this one.
          Authenticator.setDefault(new Authenticator() {
            @Override
            public PasswordAuthentication getPasswordAuthentication()
            {
              return new PasswordAuthentication(HTTPProxy.USERNAME, HTTPProxy.PASSWORD.toCharArray());
            }
          });

          // A null or non-numeric PROXY_PORT makes parseInt throw; the catch below then reports it
          // as a connection failure.
          Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(HTTPProxy.PROXY_IP, Integer.parseInt(HTTPProxy.PROXY_PORT)));
          con = (HttpURLConnection) url.openConnection(proxy);
          // The credentials are also sent pre-emptively as "Basic " plus the Base64 of
          // "user:password", using the platform default charset from getBytes().
          String userpassword = HTTPProxy.USERNAME + ":" + HTTPProxy.PASSWORD;
          String encodedAuthorization = "Basic " + Base64.encodeBytes(userpassword.getBytes());

          con.setRequestProperty("Authorization", encodedAuthorization);
          con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        } else 
        {
          con = (HttpURLConnection) url.openConnection();
        }

        // doOutput turns the request into a POST carrying the serialized object; caching is off so
        // every call reaches the servlet, and setDefaultUseCaches changes the default for later
        // URLConnections as well.
        con.setDoOutput( true );
        con.setDoInput( true );
        con.setUseCaches( false );
        con.setDefaultUseCaches( false );

        return true;
      } catch (Exception e) {
          e.printStackTrace();
          Log.stackTraceLog(className, "makeConnection", "", "", "Exception in the makeConnection -", e);
          Log.errorLog(className, "makeConnection", "", "", "Exception in making connection to server - " + e); 
          closeConnection();
          rsltMsg.append("Error in making connection to server.");
          return false;
      }
  }

  private boolean sendRequest(Object objReqst, StringBuffer rsltMsg) 
  {
    try
    {
      Log.debugLogAlways(className, "sendRequest", "", "", "Method Starts.");
      // reset() clears the stream's table of already-written objects, so the request is serialized
      // in full rather than as a back-reference.
      oos.reset();
      oos.writeObject(objReqst);
      oos.flush();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      Log.stackTraceLog(className, "sendRequest", "", "", "Exception in sending Request - ", e);
      closeConnection();
      rsltMsg.append("Error in sending Request.Please see - '$NS_WDIR/webapps/netstorm/logs/guiError.log' for more detail."); 
      return false;
    }
  }

  /**
   * Returns a non-null result only when the server sends a non-String object; a String reply is
   * taken as the server's error text and moved into rsltMsg, and a null reply leaves rsltMsg
   * unchanged.
   */
  private Object receiveResponse(StringBuffer rsltMsg) 
  {
    Object obj = null;
    
    try
    {
      Log.debugLogAlways(className, "receiveResponse", "", "", "Method Starts.");
      obj = ois.readObject();
      if (obj == null) 
      {
        Log.debugLogAlways(className, "receiveResponse", "", "", "resultObj = null");
        return null;
      }
      else if ((obj instanceof String)) 
      {
        rsltMsg.append(obj.toString());
        return null;
      } else
        return obj;
    } catch (InvalidClassException e) {
      Log.stackTraceLog(className, "rcvResponse", "", "", "Exception in receving Response - ", e);
      closeConnection();
      // Clears earlier text so the caller sees only the class-version message, raised when the
      // serialized class differs between client and server.
      rsltMsg.setLength(0);
      rsltMsg.append("InvalidClassException: Class version is not matching."); 
      return null;
     } catch (Exception e) {
        Log.stackTraceLog(className, "rcvResponse", "", "", "Exception in receving Response - ", e);
        closeConnection();
        rsltMsg.append("Error in receving Response.Please see - '$NS_WDIR/webapps/netstorm/logs/guiError.log' for more detail.");
        return null;
     }
  }

  /**
   * Each helper closes the connection itself on failure, so the early returns need no cleanup
   * here. rsltMsg is not cleared, so reusing one buffer across calls accumulates messages. A null
   * objRqst fails in the first log line and lands in the outer catch, returning null with rsltMsg
   * untouched.
   */
  public Object getDataFromServlet(URL URLCodeBase, String servletPath, Object objRqst, StringBuffer rsltMsg) 
  {
    try
    { 
      Log.debugLogAlways(className, "getDataFromServlet", "", "", "Method Starts. Request type = " + objRqst.toString());
      Object responded = null; 

      if (!makeConnection(URLCodeBase, servletPath, rsltMsg)) 
      {
        Log.debugLogAlways(className, "getDataFromServlet", "", "", "Cannot be create connection due to " + rsltMsg);
        return null;
      }
      
      if (!openOos(rsltMsg)) 
      {
        Log.debugLogAlways(className, "getDataFromServlet", "", "", "Cannot be open object output stream due to " + rsltMsg);
        return null;
      }
       
      if (!sendRequest(objRqst, rsltMsg)) 
      {
        Log.debugLogAlways(className, "getDataFromServlet", "", "", "Cannot be send request due to " + rsltMsg);
        return null;
      }

      if (!openOis(rsltMsg)) 
      {
        Log.debugLogAlways(className, "getDataFromServlet", "", "", "Cannot be create Object Input Stream due to " + rsltMsg);
        return null;
      }

      responded = receiveResponse(rsltMsg);

      // Runs after every complete exchange, so each call opens a fresh connection.
      closeConnection();

      return responded;
    } catch (Exception e) {
      Log.stackTraceLog(className, "getDataFromServlet", "", "", "Exception in the connectToServlet -", e);
      closeConnection();
      return null; 
    } 
  }

  /**
   * Closes in the order oos, ois, os, nulling each field; an exception stops the remaining closes
   * and is only logged.
   */
  public void closeStreams()
  {
    try
    {
      Log.debugLogAlways(className, "closeStreams", "", "", "Method called");  

      if(oos != null)
      {
        oos.close();
        oos = null;
      }
      if(ois != null)
      {
        ois.close();
        ois = null;
      }
      if(os != null)
      {
        os.close();
        os = null;
      }
    } catch (Exception e) {
      Log.stackTraceLog(className, "closeStreams", "", "", "Exception in the closeStreams -", e);
    }
  }

  /**
   * Can be called repeatedly because every field is null-checked. Nulling con lets the next
   * makeConnection build a new connection.
   */
  public void closeConnection()
  {
    try
    {
      Log.debugLogAlways(className, "closeConnection", "", "", "Method called");  

      url = null;

      if(con != null)
      {
        con.disconnect();
        con = null;
      }
      closeStreams();
    } catch (Exception e) {
      Log.stackTraceLog(className, "closeConnection", "", "", "Exception in the closeConnection -", e);
    }
  }
}
