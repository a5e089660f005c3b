/*
 * Carries a phase request and its answer: the caller sets the test number, scenerioName and
 * intervel, and the phases are set later.
 */
package pac1.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/* Asks for the phases of a test run; interval is the dashboard's sample interval in seconds. */
public class PhaseInfoReqDTO implements Serializable
{
  private int testNum;
  private String scenerioName;
  private int intervel;
  /**
   * Null until setPhaseList.
   */
  private ArrayList<TestRunPhaseInfo.Phase> phaseList;

  public PhaseInfoReqDTO(int testNum, String scenerioName, int intervel)
  {
    this.testNum = testNum;
    this.scenerioName = scenerioName;
    this.intervel = intervel;
  }

  public int getTestNum()
  {
    return testNum;
  }

  public String getScenerioName()
  {
    return scenerioName;
  }

  public int getIntervel()
  {
    return intervel;
  }

  public ArrayList<TestRunPhaseInfo.Phase> getPhaseList()
  {
    return phaseList;
  }

  public void setPhaseList(ArrayList<TestRunPhaseInfo.Phase> phaseList)
  {
    this.phaseList = phaseList;
  }
}
