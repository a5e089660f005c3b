/*
 * Exercises the reporting requests: texts stored and read back, Word reports from a template or
 * from HTML, report lists and deletion. Each test uses its own run number from 301 because all
 * test classes share one server and work directory. The paragraphs helper reads the written .docx
 * with POI to compare its text line by line.
 */
package com.dorrerio.dashboard.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;

import pac1.Bean.Config;
import pac1.Bean.Reporting.ReportDTO;
import pac1.Bean.Reporting.ReportDeleteDTO;
import pac1.Bean.Reporting.SummaryAndConclusionDTO;
import pac1.Bean.Reporting.TemplateInfo;
import pac1.Bean.Reporting.WordReportDTO;
import pac1.Bean.Reporting.WordReportList;

public class ReportingTest extends ServletHarness
{
  private static List<String> paragraphs(int testRun, String reportName) throws Exception
  {
    try(XWPFDocument document = new XWPFDocument(new FileInputStream(new File(Config.getWorkPath(), "webapps/logs/TR" + testRun + "/reports/" + reportName + ".docx"))))
    {
      return document.getParagraphs().stream().map(XWPFParagraph::getText).collect(Collectors.toList());
    }
  }

  @SuppressWarnings("unchecked")
  private static List<String> allReports(int testRun)
  {
    // The servlet answers a ReportDTO request with every report of the run. Each one becomes
    // kind:name so whole lists compare as strings.
    return ((ArrayList<ReportDTO>) send(new ReportDTO(testRun))).stream().map(report -> report.getKind() + ":" + report.getName()).collect(Collectors.toList());
  }

  @Test
  public void templateListReadsBackSummaryAndConclusion() throws Exception
  {
    // Templates are plain files without extension, listed by that file name.
    write("webapps/sys/reportTemplates/Standard", "Overview\nErrors\n");
    send(new SummaryAndConclusionDTO(301, "All good", "Ship it"));
    TemplateInfo templateInfo = (TemplateInfo) send(new TemplateInfo(301));
    assertTrue(templateInfo.getTemplateList().contains("Standard"));
    assertEquals("All good", templateInfo.getExecutionSummaryText());
    assertEquals("Ship it", templateInfo.getConclusionText());
    // Run 309 never had texts stored, and its conclusion comes back as an empty string, not null.
    assertEquals("", ((TemplateInfo) send(new TemplateInfo(309))).getConclusionText());
  }

  @Test
  public void savedWordReportIsInBothListsWithTemplateAndTexts() throws Exception
  {
    write("webapps/sys/reportTemplates/Standard", "Overview\nErrors\n");
    send(new SummaryAndConclusionDTO(302, "All good", "Ship it"));
    // The HTML report makes the full list show both kinds, Word first, while the WordReportList
    // answer keeps only the docx.
    write("webapps/logs/TR302/reports/load.html", "<p>x</p>");
    send(new WordReportDTO(302, "Weekly", "Standard", false, null));
    assertEquals(Arrays.asList("Weekly", "Test Run 302", "Overview", "Errors", "Execution Summary", "All good", "Conclusion", "Ship it"), paragraphs(302, "Weekly"));
    assertEquals(Arrays.asList("Word:Weekly.docx", "HTML:load.html"), allReports(302));
    WordReportList wordReports = (WordReportList) send(new WordReportList(false, 302));
    assertEquals(1, wordReports.getReportList().size());
    assertEquals("Weekly.docx", wordReports.getReportList().get(0).getName());
  }

  @Test
  public void htmlReportTurnsIntoWordOneParagraphABlock() throws Exception
  {
    write("webapps/logs/TR303/reports/run.html", "<html><head><title>Run</title><style>p {color: red}</style></head><body><h1>Results</h1><p>Mean <b>12</b> ms<br>Max 40 ms</p></body></html>");
    send(new WordReportDTO(303, "FromHtml", null, true, "run.html"));
    // The title and h1 become paragraphs of their own, the style block vanishes, the b tag drops
    // out inside its line, and br splits the two measures.
    assertEquals(Arrays.asList("FromHtml", "Test Run 303", "Run", "Results", "Mean 12 ms", "Max 40 ms"), paragraphs(303, "FromHtml"));
  }

  @Test
  public void missingHtmlReportWritesNoFile()
  {
    send(new WordReportDTO(304, "None", null, true, "absent.html"));
    // A missing HTML report is only logged, so no .docx appears for run 304.
    assertFalse(new File(Config.getWorkPath(), "webapps/logs/TR304/reports/None.docx").exists());
  }

  @Test
  public void deletedReportLeavesTheList() throws Exception
  {
    File report = write("webapps/logs/TR305/reports/old.html", "<p>old</p>");
    assertEquals(Arrays.asList("HTML:old.html"), allReports(305));
    send(new ReportDeleteDTO(report.getPath()));
    assertTrue(allReports(305).isEmpty());
  }
}
