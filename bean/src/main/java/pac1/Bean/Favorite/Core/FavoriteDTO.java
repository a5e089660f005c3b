/*
 * Holds one favorite and maps it to and from its .fav file. Every favorite path resolves through
 * getFavoriteDir, which the history, tree, folder and save classes also use.
 */
package pac1.Bean.Favorite.Core;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;

import pac1.Bean.Config;
import pac1.Bean.Log;

/* A favorite: a saved dashboard view, its name and the graphs of each panel. It is the file
 * $NS_WDIR/webapps/sys/favorites/<relative path>/<name>.fav, one line a panel: the names of its graphs, comma separated. */
public class FavoriteDTO implements Serializable
{
  private static String className = "FavoriteDTO";
  private String name;
  private ArrayList<String> panelGraphs;

  public FavoriteDTO(String name, ArrayList<String> panelGraphs)
  {
    this.name = name;
    this.panelGraphs = panelGraphs;
  }

  public String getName()
  {
    return name;
  }

  public ArrayList<String> getPanelGraphs()
  {
    return panelGraphs;
  }

  public static File getFavoriteDir(String relativePath)
  {
    // A null relativePath means the favorites root, the same as an empty one.
    return new File(Config.getWorkPath() + "/webapps/sys/favorites/" + (relativePath == null ? "" : relativePath));
  }

  public static File getFavoriteFile(String relativePath, String name)
  {
    return new File(getFavoriteDir(relativePath), name + ".fav");
  }

  /* The favorite stored under that name; null where there is none. */
  public static FavoriteDTO read(String relativePath, String name)
  {
    File file = getFavoriteFile(relativePath, name);
    try
    {
      // Each line becomes one panel entry, in file order; a missing file gives null, not an empty
      // favorite.
      return file.exists() ? new FavoriteDTO(name, new ArrayList<String>(Files.readAllLines(file.toPath()))) : null;
    }
    catch(IOException e)
    {
      // A read error is logged and reported as null, so callers see it the same as a missing
      // favorite.
      Log.stackTraceLog(className, "read", "", "", "Exception in reading favorite = " + file, e);
      return null;
    }
  }

  public void write(String relativePath, String name) throws IOException
  {
    // Writes one line per panel and replaces any earlier file; the folder must already exist or
    // the write throws.
    Files.write(getFavoriteFile(relativePath, name).toPath(), panelGraphs);
  }
}
