/*
 * Carries one favorite change from the dashboard. The caller picks the method that matches mode.
 * The methods don't check mode themselves, and only replaceFavorite reads it, to word the history
 * entry. Each method changes the .fav file and then appends to or removes its history.
 */
package pac1.Bean.Favorite.DAO;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

import pac1.Bean.Favorite.Core.FavoriteDTO;
import pac1.Bean.Favorite.Utils.FavoriteFileHistory;

/* Asks to change favorite favoriteName in folder relativePath. mode: 0 save favoriteDTO as a new favorite, 1 copy the
 * favorite fromName of folder fromPath to it, 2 replace it with that one, 3 delete it, 4 save favoriteDTO over it,
 * 5 delete folder relativePath. */
public class SaveFavoriteDTO implements Serializable
{
  private int mode;
  private String relativePath;
  private String favoriteName;
  private FavoriteDTO favoriteDTO;
  private String fromPath;
  private String fromName;

  public SaveFavoriteDTO(int mode, String relativePath, String favoriteName, FavoriteDTO favoriteDTO, String fromPath, String fromName)
  {
    this.mode = mode;
    this.relativePath = relativePath;
    this.favoriteName = favoriteName;
    this.favoriteDTO = favoriteDTO;
    this.fromPath = fromPath;
    this.fromName = fromName;
  }

  public int getMode()
  {
    return mode;
  }

  /* False where the name is taken. */
  public boolean saveFavorite() throws IOException
  {
    // Refuses to overwrite: an existing favorite with that name is left as it is.
    if(FavoriteDTO.getFavoriteFile(relativePath, favoriteName).exists())
      return false;
    // The history is written only after the favorite, so a failed write adds no "Saved" entry.
    favoriteDTO.write(relativePath, favoriteName);
    FavoriteFileHistory.add(relativePath, favoriteName, "Saved");
    return true;
  }

  public FavoriteFileHistory replaceFavorite() throws IOException
  {
    // REPLACE_EXISTING lets modes 1 and 2 share this path, since the target is overwritten whether
    // or not it exists; a missing source throws.
    Files.copy(FavoriteDTO.getFavoriteFile(fromPath, fromName).toPath(), FavoriteDTO.getFavoriteFile(relativePath, favoriteName).toPath(), StandardCopyOption.REPLACE_EXISTING);
    // Mode 1 writes e.g. "Copied from team/load", any other mode "Replaced by team/load"; the
    // answer is the history read again after the append.
    return FavoriteFileHistory.add(relativePath, favoriteName, (mode == 1 ? "Copied from " : "Replaced by ") + fromPath + "/" + fromName);
  }

  public boolean deleteFavorite()
  {
    // The history is removed first and its result ignored, so the answer reflects only the .fav
    // deletion.
    FavoriteFileHistory.delete(relativePath, favoriteName);
    return FavoriteDTO.getFavoriteFile(relativePath, favoriteName).delete();
  }

  public boolean saveUpdatedFavorite() throws IOException
  {
    // Overwrites without the existence check that saveFavorite makes.
    favoriteDTO.write(relativePath, favoriteName);
    FavoriteFileHistory.add(relativePath, favoriteName, "Updated");
    return true;
  }

  public boolean deleteFavoriteDir() throws IOException
  {
    File dir = FavoriteDTO.getFavoriteDir(relativePath);
    if(!dir.isDirectory())
      return false;
    try(Stream<Path> paths = Files.walk(dir.toPath()))
    {
      // walk lists each folder before its contents, so reverse order deletes children before
      // parents; single failures are ignored and the exists check below reports the outcome.
      paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
    }
    return !dir.exists();
  }
}
