/*
 * Carries one report path for deletion, fixed at construction.
 */
package pac1.Bean.Reporting;

import java.io.Serializable;

/* Asks to delete the report at this path. */
public class ReportDeleteDTO implements Serializable
{
  private String wordWithPath;

  public ReportDeleteDTO(String wordWithPath)
  {
    this.wordWithPath = wordWithPath;
  }

  public String getWordWithPath()
  {
    return wordWithPath;
  }
}
