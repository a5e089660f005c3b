/*
 * Carries one test run's report templates, execution summary and conclusion between client and
 * servlet. The run number is fixed at construction. The two text setters take no argument and read
 * the run's summary and conclusion files through ReportingUtils, so they must run before the
 * getters, which return null until then. The template list holds only what a caller sets.
 */
package pac1.Bean.Reporting;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/* Asks for the report templates, and the execution summary and conclusion of a test run. */
public class TemplateInfo implements Serializable
{
  private int testRun;
  private ArrayList<String> templateList;
  private String executionSummaryText;
  private String conclusionText;

  public TemplateInfo(int testRun)
  {
    this.testRun = testRun;
  }

  public ArrayList<String> getTemplateList()
  {
    return templateList;
  }

  public void setTemplateList(ArrayList<String> templateList)
  {
    this.templateList = templateList;
  }

  public String getExecutionSummaryText()
  {
    return executionSummaryText;
  }

  /**
   * If readText throws, the assignment never happens and the previous text stays.
   */
  public void setExecutionSummaryText() throws IOException
  {
    executionSummaryText = ReportingUtils.readText(new File(ReportingUtils.getTestRunDir(testRun), SummaryAndConclusionDTO.SUMMARY_FILE));
  }

  public String getConclusionText()
  {
    return conclusionText;
  }

  public void setConclusionText() throws IOException
  {
    conclusionText = ReportingUtils.readText(new File(ReportingUtils.getTestRunDir(testRun), SummaryAndConclusionDTO.CONCLUSION_FILE));
  }
}
