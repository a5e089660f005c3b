/*
 * Keeps each favorite's history as an append-only text file and reads it back into this map, keyed
 * by timestamp.
 */
package pac1.Bean.Favorite.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;

import pac1.Bean.Favorite.Core.FavoriteDTO;
import pac1.Bean.Log;

/* The history of a favorite, time to what was done, oldest first. It is <name>.history beside the favorite, one "time<TAB>action" line an entry. */
public class FavoriteFileHistory extends LinkedHashMap<String, String>
{
  private static String className = "FavoriteFileHistory";

  private static File getHistoryFile(String relativePath, String name)
  {
    return new File(FavoriteDTO.getFavoriteDir(relativePath), name + ".history");
  }

  public static FavoriteFileHistory read(String relativePath, String name)
  {
    FavoriteFileHistory history = new FavoriteFileHistory();
    File file = getHistoryFile(relativePath, name);
    try
    {
      // A line with no tab throws, and the catch below keeps the entries read before it; equal
      // timestamps collapse into one entry, holding the later action.
      if(file.exists())
        for(String line : Files.readAllLines(file.toPath()))
          history.put(line.substring(0, line.indexOf('\t')), line.substring(line.indexOf('\t') + 1));
    }
    catch(Exception e)
    {
      Log.stackTraceLog(className, "read", "", "", "Exception in reading history = " + file, e);
    }
    return history;
  }

  public static FavoriteFileHistory add(String relativePath, String name, String action) throws IOException
  {
    // Zero-padded fields from year down to milliseconds make the keys sort as text in time order.
    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    // CREATE with APPEND adds one line at the end and makes the file on first use; the folder must
    // exist.
    Files.write(getHistoryFile(relativePath, name).toPath(), Collections.singletonList(time + "\t" + action), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    // Rereads the whole file, so the answer holds all earlier entries too.
    return read(relativePath, name);
  }

  public static boolean delete(String relativePath, String name)
  {
    // False where there was no history file.
    return getHistoryFile(relativePath, name).delete();
  }
}
