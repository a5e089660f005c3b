/*
 * Request and answer are one object: the client fills the run numbers and the servlet sets
 * scenarioData, which stays null until then. Entry i belongs to run i. A run without a readable
 * file still gets an entry, holding an error text.
 */
package pac1.Bean;

import java.io.Serializable;
import java.util.ArrayList;

/* Asks for the scenario text of each test run; the servlet answers one entry a run, in order. */
public class ScenarioDataDTO implements Serializable
{
  private ArrayList<String> testRunNumberList;
  private ArrayList<StringBuffer> scenarioData;

  public ScenarioDataDTO(ArrayList<String> testRunNumberList)
  {
    this.testRunNumberList = testRunNumberList;
  }

  public ArrayList<String> getTestRunNumberList()
  {
    return testRunNumberList;
  }

  public ArrayList<StringBuffer> getScenarioData()
  {
    return scenarioData;
  }

  public void setScenarioData(ArrayList<StringBuffer> scenarioData)
  {
    this.scenarioData = scenarioData;
  }
}
