/*
 * Carries a GDF request and its answer. The caller sets the test run, the active partition and the
 * GDF version the dashboard already holds. The answer sets whether a diff file exists and gives
 * the graph and percentile definition lines as lists. The answer fields stay false or null until
 * their setters run.
 */
package pac1.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/* Asks for the graph and percentile definitions of a test run's partition, for a dashboard that has GDF version currentGDFVersion. */
public class GDFInfoDTO implements Serializable
{
  private int testRun;
  private String activePartitionDirName;
  /**
   * Matches the version v in the testrun.gdf.<v>.diff name used by PartitionInfoUtils.
   */
  private int currentGDFVersion;
  /**
   * Only a flag; this class does no file check itself.
   */
  private boolean diffFileAvailable;
  /**
   * One entry per definition line; null until set.
   */
  private ArrayList<String> testRunGDFDataList;
  private ArrayList<String> testRunPDFDataList;

  public GDFInfoDTO(int testRun, String activePartitionDirName, int currentGDFVersion)
  {
    this.testRun = testRun;
    this.activePartitionDirName = activePartitionDirName;
    this.currentGDFVersion = currentGDFVersion;
  }

  public int getTestRun()
  {
    return testRun;
  }

  public String getActivePartitionDirName()
  {
    return activePartitionDirName;
  }

  public int getCurrentGDFVersion()
  {
    return currentGDFVersion;
  }

  public boolean isDiffFileAvailable()
  {
    return diffFileAvailable;
  }

  public void setDiffFileAvailable(boolean diffFileAvailable)
  {
    this.diffFileAvailable = diffFileAvailable;
  }

  public ArrayList<String> getTestRunGDFDataList()
  {
    return testRunGDFDataList;
  }

  public void setTestRunGDFDataList(ArrayList<String> testRunGDFDataList)
  {
    this.testRunGDFDataList = testRunGDFDataList;
  }

  public ArrayList<String> getTestRunPDFDataList()
  {
    return testRunPDFDataList;
  }

  public void setTestRunPDFDataList(ArrayList<String> testRunPDFDataList)
  {
    this.testRunPDFDataList = testRunPDFDataList;
  }
}
