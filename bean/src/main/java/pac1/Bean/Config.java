/*
 * Reads the work directory that every data path in this package starts from.
 */
package pac1.Bean;

public class Config
{
  /* The work directory: $NS_WDIR; null where it is not set. */
  public static String getWorkPath()
  {
    return System.getenv("NS_WDIR");
  }
}
