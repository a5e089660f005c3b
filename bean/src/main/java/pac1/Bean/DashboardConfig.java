/*
 * Loads the dashboard's key=value settings once, at construction. It shares the file location,
 * line reading and key parsing with DashboardSettingBean, which writes the same file, so both
 * sides agree on what a key line is.
 */
package pac1.Bean;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/* The dashboard's config values: each "key=value" line of $NS_WDIR/webapps/sys/dashboard.conf; no file, no values. */
public class DashboardConfig implements Serializable
{
  /**
   * Keeps file order; a key that repeats takes the value of its last line but keeps the position
   * of its first.
   */
  private LinkedHashMap<String, String> configValues = new LinkedHashMap<String, String>();

  public DashboardConfig() throws IOException
  {
    for(String line : readLines())
    {
      String key = getKey(line);
      // The value is everything after the first '=', trimmed, so "a=b=c" gives key "a" and value
      // "b=c".
      if(key != null)
        configValues.put(key, line.substring(line.indexOf('=') + 1).trim());
    }
  }

  public String getValue(String key)
  {
    return configValues.get(key);
  }

  static File getConfigFile()
  {
    return new File(Config.getWorkPath(), "webapps/sys/dashboard.conf");
  }

  static ArrayList<String> readLines() throws IOException
  {
    // A missing file gives an empty, modifiable list, which the writer can append to.
    return getConfigFile().exists() ? new ArrayList<String>(Files.readAllLines(getConfigFile().toPath())) : new ArrayList<String>();
  }

  /* The key of a "key=value" line; null for any other line. */
  static String getKey(String line)
  {
    int index = line.indexOf('=');
    // index > 0 gives a line such as "=x" no key, and only a '#' in the first column marks a
    // comment.
    return (index > 0 && !line.startsWith("#")) ? line.substring(0, index).trim() : null;
  }
}
