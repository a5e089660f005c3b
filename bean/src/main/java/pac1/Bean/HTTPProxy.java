/*
 * Holds process-wide proxy settings as mutable statics shared by every thread.
 */
package pac1.Bean;

/* The proxy that the clients go through; a null PROXY_IP means no proxy. The library's caller sets them. */
public class HTTPProxy
{
  public static String PROXY_IP = null;
  public static String PROXY_PORT = null;
  public static String USERNAME = null;
  public static String PASSWORD = null;
}
