/*
 * Serves both as the request, built with only a test run, and as each answer entry, built by
 * ReportingUtils with name, kind and path.
 */
package pac1.Bean.Reporting;

import java.io.Serializable;

/* Asks for the reports of a test run; each report of the answer is one too, with its name, kind (Word or HTML) and path. */
public class ReportDTO implements Serializable
{
  private int testRun;
  private String name;
  /**
   * "Word" or "HTML" when built by ReportingUtils; null in a request.
   */
  private String kind;
  private String path;

  public ReportDTO(int testRun)
  {
    this.testRun = testRun;
  }

  public ReportDTO(int testRun, String name, String kind, String path)
  {
    this(testRun);
    this.name = name;
    this.kind = kind;
    this.path = path;
  }

  public int getTestRun()
  {
    return testRun;
  }

  public String getName()
  {
    return name;
  }

  public String getKind()
  {
    return kind;
  }

  public String getPath()
  {
    return path;
  }
}
