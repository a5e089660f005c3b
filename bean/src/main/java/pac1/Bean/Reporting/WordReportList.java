/*
 * With load false the list stays null, so the request carries only the run number. With load true
 * the constructor fills the list from ReportingUtils.getReports at once. The answered list holds
 * only the run's .docx files, not its HTML reports, as ReportingTest checks.
 */
package pac1.Bean.Reporting;

import java.io.Serializable;
import java.util.ArrayList;

/* The Word reports of a test run; a client asks with load false, the servlet lists them with load true. */
public class WordReportList implements Serializable
{
  private int testNumber;
  private int debugLevel;
  private ArrayList<ReportDTO> reportList;

  public WordReportList(boolean load, int testNumber)
  {
    this.testNumber = testNumber;
    if(load)
      reportList = ReportingUtils.getReports(testNumber, false);
  }

  public int getTestNumber()
  {
    return testNumber;
  }

  public int getDebugLevel()
  {
    return debugLevel;
  }

  public void setDebugLevel(int debugLevel)
  {
    this.debugLevel = debugLevel;
  }

  public ArrayList<ReportDTO> getReportList()
  {
    return reportList;
  }
}
