/*
 * Gathers what a dashboard needs for one favorite: the favorite itself, the root default favorite
 * and the favorite's history. All three are read in the constructor unless onClient is true. After
 * that, the getters read them and the setters may replace them.
 */
package pac1.Bean.Favorite.DAO;

import java.io.Serializable;

import pac1.Bean.Favorite.Core.FavoriteDTO;
import pac1.Bean.Favorite.Utils.FavoriteFileHistory;
import pac1.Bean.Log;

/* A favorite with its history, and the default favorite: "default" in the favorites root, which a dashboard opens when none is named. */
public class FavoriteData implements Serializable
{
  private static String className = "FavoriteData";
  private int debugLevel;
  private int profileMode;
  private String relativePath;
  private String favoriteName;
  private FavoriteDTO favoriteDTO;
  private FavoriteDTO defaultFavoriteDTO;
  private FavoriteFileHistory favHistoryMap;

  /* onClient is true where a client fills a request, and nothing is read; false loads the favorites and the history.
   * profileMode above 0 logs the time taken to load. */
  public FavoriteData(int debugLevel, int profileMode, String relativePath, String favoriteName, boolean onClient)
  {
    this.debugLevel = debugLevel;
    this.profileMode = profileMode;
    this.relativePath = relativePath;
    this.favoriteName = favoriteName;
    // Returning here leaves favoriteDTO, defaultFavoriteDTO and favHistoryMap null.
    if(onClient)
      return;
    long startTime = System.currentTimeMillis();
    // Null where the favorite file is missing or unreadable.
    favoriteDTO = FavoriteDTO.read(relativePath, favoriteName);
    // Read the same way whatever favorite was asked for; null where the root has no default.fav.
    defaultFavoriteDTO = FavoriteDTO.read("", "default");
    // Never null: the result is an empty history where there is no history file.
    favHistoryMap = FavoriteFileHistory.read(relativePath, favoriteName);
    // Logs whether the asked favorite was found, not the default.
    if(debugLevel > 0)
      Log.debugLog(className, "FavoriteData", "", "", "Favorite " + relativePath + "/" + favoriteName + (favoriteDTO == null ? " not present." : " loaded."));
    // The elapsed time covers all three reads and the debug log.
    if(profileMode > 0)
      Log.debugLogProfile(className, "FavoriteData", "", "", "Time to load favorite = " + (System.currentTimeMillis() - startTime) + " ms");
  }

  public int getDebugLevel()
  {
    return debugLevel;
  }

  public int getProfileMode()
  {
    return profileMode;
  }

  public String getRelativePath()
  {
    return relativePath;
  }

  public String getFavoriteName()
  {
    return favoriteName;
  }

  public FavoriteDTO getFavoriteDTO()
  {
    return favoriteDTO;
  }

  public void setFavoriteDTO(FavoriteDTO favoriteDTO)
  {
    this.favoriteDTO = favoriteDTO;
  }

  public FavoriteDTO getDefaultFavoriteDTO()
  {
    return defaultFavoriteDTO;
  }

  public void setDefaultFavoriteDTO(FavoriteDTO defaultFavoriteDTO)
  {
    this.defaultFavoriteDTO = defaultFavoriteDTO;
  }

  public FavoriteFileHistory getFavHistoryMap()
  {
    return favHistoryMap;
  }

  public void setFavHistoryMap(FavoriteFileHistory favHistoryMap)
  {
    this.favHistoryMap = favHistoryMap;
  }
}
