/*
 * Finds a test run's report folder and the template folder under the work directory and lists,
 * reads and deletes the files there. Every method is static and works on the file system directly.
 */
package pac1.Bean.Reporting;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import pac1.Bean.Config;

/* Reports of test run n are the .docx (Word) and .html (HTML) files in $NS_WDIR/webapps/logs/TR<n>/reports/;
 * report templates are the files in $NS_WDIR/webapps/sys/reportTemplates/, one section heading a line. */
public class ReportingUtils
{
  public static File getTestRunDir(int testRun)
  {
    return new File(Config.getWorkPath(), "webapps/logs/TR" + testRun);
  }

  public static File getReportsDir(int testRun)
  {
    return new File(getTestRunDir(testRun), "reports");
  }

  public static File getTemplatesDir()
  {
    return new File(Config.getWorkPath(), "webapps/sys/reportTemplates");
  }

  /* The text of a file; empty where there is none. */
  public static String readText(File file) throws IOException
  {
    // Files.readString decodes the text as UTF-8.
    return file.exists() ? Files.readString(file.toPath()) : "";
  }

  /**
   * templateInfo must be a TemplateInfo; anything else throws ClassCastException.
   */
  public static void setListOfTemplates(Object templateInfo)
  {
    ArrayList<String> templates = new ArrayList<String>();
    String[] names = getTemplatesDir().list();
    // list gives null where the folder is missing, which leaves the template list empty.
    if(names != null)
      templates.addAll(Arrays.asList(names));
    // Natural String order is case-sensitive, so "Zeta" comes before "alpha".
    templates.sort(null);
    ((TemplateInfo) templateInfo).setTemplateList(templates);
  }

  public static ArrayList<ReportDTO> getAllReports(ReportDTO reportDTO)
  {
    // Passes true, so HTML reports are included.
    return getReports(reportDTO.getTestRun(), true);
  }

  /* The Word reports of a test run, and its HTML reports too where withHTML is true. */
  static ArrayList<ReportDTO> getReports(int testRun, boolean withHTML)
  {
    ArrayList<ReportDTO> reports = new ArrayList<ReportDTO>();
    File[] files = getReportsDir(testRun).listFiles();
    if(files == null)
      return reports;
    // Files sort by path, so reports come in name order.
    Arrays.sort(files);
    for(File file : files)
    {
      // The check is case-sensitive: "a.DOCX" is skipped.
      if(file.getName().endsWith(".docx"))
        reports.add(new ReportDTO(testRun, file.getName(), "Word", file.getPath()));
      else if(withHTML && file.getName().endsWith(".html"))
        reports.add(new ReportDTO(testRun, file.getName(), "HTML", file.getPath()));
    }
    return reports;
  }

  public static boolean deleteReport(String path)
  {
    // False where the file is missing or cannot be deleted; a folder is deleted only when it is
    // empty.
    return new File(path).delete();
  }
}
