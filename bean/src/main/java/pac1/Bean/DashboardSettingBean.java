/*
 * Writes the dashboard's changed settings back into the file that DashboardConfig reads. It keeps
 * the order of existing lines and any comment lines as they are.
 */
package pac1.Bean;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/* The graph settings that the dashboard changed, key and value each. */
public class DashboardSettingBean implements Serializable
{
  private LinkedHashMap<String, String> settings;

  public DashboardSettingBean(LinkedHashMap<String, String> settings)
  {
    this.settings = settings;
  }

  /* Replaces the changed keys in the config file, adds the new ones and keeps the other lines. */
  public void updateConfigFile() throws IOException
  {
    ArrayList<String> lines = DashboardConfig.readLines();
    // Works on a copy so settings stays intact; the keys still left after the loop are the ones
    // the file lacks.
    LinkedHashMap<String, String> newKeys = new LinkedHashMap<String, String>(settings);
    for(int i = 0; i < lines.size(); i++)
    {
      String key = DashboardConfig.getKey(lines.get(i));
      // Removing a matched key means that a later line with the same key keeps its old value.
      if(newKeys.containsKey(key))
        lines.set(i, key + "=" + newKeys.remove(key));
    }
    for(Map.Entry<String, String> setting : newKeys.entrySet())
      lines.add(setting.getKey() + "=" + setting.getValue());
    // Makes the sys folders so the write succeeds on a first save.
    DashboardConfig.getConfigFile().getParentFile().mkdirs();
    // With no options, the file is created or truncated and then fully rewritten.
    Files.write(DashboardConfig.getConfigFile().toPath(), lines);
  }
}
