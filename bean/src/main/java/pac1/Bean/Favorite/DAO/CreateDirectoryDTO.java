/*
 * Makes a subfolder in the favorites tree and answers with the boxed Boolean result.
 */
package pac1.Bean.Favorite.DAO;

import java.io.File;
import java.io.Serializable;

import pac1.Bean.Favorite.Core.FavoriteDTO;

/* Asks to make folder dirName in the favorites folder relativePath. */
public class CreateDirectoryDTO implements Serializable
{
  private String relativePath;
  private String dirName;

  public CreateDirectoryDTO(String relativePath, String dirName)
  {
    this.relativePath = relativePath;
    this.dirName = dirName;
  }

  /* True where the folder was made. */
  public Object createDirectoryForFavorite()
  {
    // mkdirs also makes missing parents and answers false where the folder already existed or
    // could not be made.
    return new File(FavoriteDTO.getFavoriteDir(relativePath), dirName).mkdirs();
  }
}
