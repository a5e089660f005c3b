/*
 * Both report writers end in the static write method. The constructor here builds the
 * template-based paragraph list, and SaveHTMLReport builds one from HTML. Summary and conclusion
 * come from a TemplateInfo whose setters read the run's files first. An IOException from them or
 * from the template propagates before write is reached.
 */
package pac1.Bean.Reporting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

/* Writes <reportName>.docx into the test run's reports folder: the report's name and test run, each heading of the
 * template, then the run's execution summary and conclusion. parent is a desktop caller's window; the servlet has none. */
public class SaveWordReport
{
  public SaveWordReport(WordReportDTO wordReportDTO, Object parent) throws IOException
  {
    TemplateInfo texts = new TemplateInfo(wordReportDTO.getTestRun());
    texts.setExecutionSummaryText();
    texts.setConclusionText();
    ArrayList<String> paragraphs = new ArrayList<String>();
    // Every template line becomes one paragraph, and readAllLines drops the final newline, so
    // Overview\nErrors\n gives exactly two.
    paragraphs.addAll(Files.readAllLines(new File(ReportingUtils.getTemplatesDir(), wordReportDTO.getTemplateName()).toPath()));
    paragraphs.add("Execution Summary");
    paragraphs.add(texts.getExecutionSummaryText());
    paragraphs.add("Conclusion");
    paragraphs.add(texts.getConclusionText());
    write(wordReportDTO, paragraphs);
  }

  /* Writes the report's name, its test run and then one paragraph a line of the given texts. */
  static void write(WordReportDTO wordReportDTO, ArrayList<String> paragraphs) throws IOException
  {
    // These inserts change the caller's list, putting name and run line ahead of everything else.
    paragraphs.add(0, wordReportDTO.getReportName());
    paragraphs.add(1, "Test Run " + wordReportDTO.getTestRun());
    File dir = ReportingUtils.getReportsDir(wordReportDTO.getTestRun());
    // Creates the reports folder if the run has none yet. A file of the same name is overwritten.
    dir.mkdirs();
    try(XWPFDocument document = new XWPFDocument(); OutputStream out = new FileOutputStream(new File(dir, wordReportDTO.getReportName() + ".docx")))
    {
      for(String paragraph : paragraphs)
        for(String line : paragraph.split("\n"))
          document.createParagraph().createRun().setText(line);
      document.write(out);
    }
  }
}
