/*
 * Formats each message as one pipe-separated line: time, level, class, method, two arguments and
 * the text. The line is appended to a log file that is opened again for every line.
 */
package pac1.Bean;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/* Error and stack-trace lines go to $NS_WDIR/webapps/netstorm/logs/guiError.log, debug and profile lines
 * to guiDebug.log beside it; with no work directory, to standard error. */
public class Log
{
  public static void debugLog(String className, String method, String arg1, String arg2, String msg)
  {
    write("guiDebug.log", "DEBUG", className, method, arg1, arg2, msg);
  }

  /**
   * Writes the same DEBUG line as debugLog; neither checks a level, and FavoriteData checks its
   * own debugLevel before calling.
   */
  public static void debugLogAlways(String className, String method, String arg1, String arg2, String msg)
  {
    write("guiDebug.log", "DEBUG", className, method, arg1, arg2, msg);
  }

  public static void debugLogProfile(String className, String method, String arg1, String arg2, String msg)
  {
    write("guiDebug.log", "PROFILE", className, method, arg1, arg2, msg);
  }

  public static void errorLog(String className, String method, String arg1, String arg2, String msg)
  {
    write("guiError.log", "ERROR", className, method, arg1, arg2, msg);
  }

  public static void stackTraceLog(String className, String method, String arg1, String arg2, String msg, Throwable e)
  {
    StringWriter trace = new StringWriter();
    // The full trace follows the message, so one entry can span several lines.
    e.printStackTrace(new PrintWriter(trace));
    write("guiError.log", "ERROR", className, method, arg1, arg2, msg + " " + trace);
  }

  /**
   * Synchronized so lines from threads in this JVM do not interleave within a file.
   */
  private static synchronized void write(String fileName, String level, String className, String method, String arg1, String arg2, String msg)
  {
    String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + "|" + level + "|" + className + "|" + method + "|" + arg1 + "|" + arg2 + "|" + msg;
    if(Config.getWorkPath() == null)
    {
      System.err.println(line);
      return;
    }
    File dir = new File(Config.getWorkPath(), "webapps/netstorm/logs");
    // Runs each time so logging works before the folder exists; its result goes unchecked, and the
    // open below fails instead.
    dir.mkdirs();
    // true opens the file for appending.
    try(PrintWriter out = new PrintWriter(new FileWriter(new File(dir, fileName), true)))
    {
      out.println(line);
    }
    catch(Exception e)
    {
      // A failure to open or write goes to standard error instead of reaching the caller.
      System.err.println(line);
    }
  }
}
