/*
 * Holds an unchangeable request: the test run, the report name that becomes the .docx file name,
 * and the report's source. When fromHTMLReport is true, htmlReportName in the run's reports folder
 * is the source and templateName may be null. Otherwise templateName names a template file and
 * htmlReportName may be null, as the tests send them.
 */
package pac1.Bean.Reporting;

import java.io.Serializable;

/* Asks to save Word report <reportName>.docx of a test run, from a template or from one of the run's HTML reports. */
public class WordReportDTO implements Serializable
{
  private int testRun;
  private String reportName;
  private String templateName;
  private boolean fromHTMLReport;
  private String htmlReportName;

  public WordReportDTO(int testRun, String reportName, String templateName, boolean fromHTMLReport, String htmlReportName)
  {
    this.testRun = testRun;
    this.reportName = reportName;
    this.templateName = templateName;
    this.fromHTMLReport = fromHTMLReport;
    this.htmlReportName = htmlReportName;
  }

  public int getTestRun()
  {
    return testRun;
  }

  public String getReportName()
  {
    return reportName;
  }

  public String getTemplateName()
  {
    return templateName;
  }

  public boolean isFromHTMLReport()
  {
    return fromHTMLReport;
  }

  public String getHtmlReportName()
  {
    return htmlReportName;
  }
}
