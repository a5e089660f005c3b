/*
 * Turns one HTML report into plain paragraphs with three regex passes and hands them to
 * SaveWordReport.write, which adds the name and run lines.
 */
package pac1.Bean.Reporting;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import pac1.Bean.Log;

/* Writes <reportName>.docx from the text of the test run's HTML report that the request names: tags dropped, one paragraph a block. */
public class SaveHTMLReport
{
  private static String className = "SaveHTMLReport";

  public SaveHTMLReport(WordReportDTO wordReportDTO, Object parent) throws IOException
  {
    File html = new File(ReportingUtils.getReportsDir(wordReportDTO.getTestRun()), wordReportDTO.getHtmlReportName());
    // A missing report is only logged, and the constructor returns without writing and without
    // throwing.
    if(!html.exists())
    {
      Log.errorLog(className, "SaveHTMLReport", "", "", "HTML report not present: " + html);
      return;
    }
    // Script and style blocks go with their content, block tags and br become newlines, and all
    // other tags vanish. So <h1>Results</h1><p>Mean <b>12</b> ms<br>Max 40 ms</p> yields Results,
    // Mean 12 ms and Max 40 ms.
    String text = Files.readString(html.toPath()).replaceAll("(?is)<(script|style)\\b.*?</\\1>", "")
      .replaceAll("(?i)<(br|/?(p|div|h[1-6]|li|tr|title|table))\\b[^>]*>", "\n").replaceAll("<[^>]*>", "");
    ArrayList<String> paragraphs = new ArrayList<String>();
    for(String block : text.split("\n"))
      if(!block.isBlank())
        paragraphs.add(block.trim());
    SaveWordReport.write(wordReportDTO, paragraphs);
  }
}
