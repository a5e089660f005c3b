/*
 * Reads a run's phase file into Phase objects and turns each phase's seconds into sample numbers
 * of the given interval. The scenario name is used only in the error log.
 */
package pac1.Bean;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;

/* The phases that a test run recorded in $NS_WDIR/webapps/logs/TR<n>/phases: one "name,start,end" line a phase,
 * start and end in seconds from the start of the run. */
public class TestRunPhaseInfo
{
  private static String className = "TestRunPhaseInfo";
  private int testNum;
  private String scenarioName;
  private int interval;

  public TestRunPhaseInfo(int testNum, String scenarioName, int interval)
  {
    this.testNum = testNum;
    this.scenarioName = scenarioName;
    this.interval = interval;
  }

  public ArrayList<Phase> getPhaseInfo()
  {
    ArrayList<Phase> phases = new ArrayList<Phase>();
    try
    {
      for(String line : Files.readAllLines(new File(Config.getWorkPath(), "webapps/logs/TR" + testNum + "/phases").toPath()))
      {
        // Lines are split on commas, and a line with other than three fields, for example a name
        // containing a comma, is skipped without a log entry.
        String[] field = line.split(",");
        if(field.length == 3)
          phases.add(new Phase(field[0].trim(), Long.parseLong(field[1].trim()), Long.parseLong(field[2].trim()), interval));
      }
    }
    catch(Exception e)
    {
      Log.errorLog(className, "getPhaseInfo", "", "", "No phases of test run " + testNum + ", scenario " + scenarioName + " - " + e);
    }
    return phases;
  }

  /* One phase: start and end in seconds, and as sample numbers of the interval. */
  public static class Phase implements Serializable
  {
    public final String name;
    public final long start, end, startSample, endSample;

    Phase(String name, long start, long end, int interval)
    {
      this.name = name;
      this.start = start;
      this.end = end;
      // Integer division floors: with interval 20, a phase from 60 to 300 s gives samples 3 and
      // 15, and 70 s would also give 3. Interval 0 throws ArithmeticException, which getPhaseInfo
      // catches.
      this.startSample = start / interval;
      this.endSample = end / interval;
    }
  }
}
