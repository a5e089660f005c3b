/*
 * Stores the two free-text report sections of a test run as separate files in the run's folder.
 */
package pac1.Bean.Reporting;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;

/* The execution summary and conclusion of a test run, kept in executionSummary.txt and conclusion.txt of the run. */
public class SummaryAndConclusionDTO implements Serializable
{
  public static final String SUMMARY_FILE = "executionSummary.txt";
  public static final String CONCLUSION_FILE = "conclusion.txt";
  private int testRun;
  private String executionSummary;
  private String conclusion;

  public SummaryAndConclusionDTO(int testRun, String executionSummary, String conclusion)
  {
    this.testRun = testRun;
    this.executionSummary = executionSummary;
    this.conclusion = conclusion;
  }

  public void writeToFile() throws IOException
  {
    // Makes the run folder so the writes succeed where it does not exist yet.
    ReportingUtils.getTestRunDir(testRun).mkdirs();
    // Each file is replaced in full, as UTF-8; the summary is written first, so a failure on the
    // conclusion leaves a new summary beside the old conclusion.
    Files.writeString(ReportingUtils.getTestRunDir(testRun).toPath().resolve(SUMMARY_FILE), executionSummary);
    Files.writeString(ReportingUtils.getTestRunDir(testRun).toPath().resolve(CONCLUSION_FILE), conclusion);
  }
}
