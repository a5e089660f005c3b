/*
 * Carries one correlation request and its answer. The caller sets the test run, partition, graph
 * and threshold, and PartitionInfoUtils.getCorrelatedData fills correlatedGraphs in place on the
 * same object.
 */
package pac1.Bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

/* Asks for the graphs of a partition whose correlation with graphName reaches threshold in absolute value; answered as graph to coefficient, strongest first. */
public class CorrelationRequestDTO implements Serializable
{
  private int testRun;
  private String partitionDir;
  private String graphName;
  /**
   * Compared with the absolute coefficient, so 0.8 keeps both 0.9 and -0.85.
   */
  private double threshold;
  /**
   * Null until the answer is set; being a LinkedHashMap, it keeps the strongest-first order in
   * which it was filled.
   */
  private LinkedHashMap<String, Double> correlatedGraphs;

  public CorrelationRequestDTO(int testRun, String partitionDir, String graphName, double threshold)
  {
    this.testRun = testRun;
    this.partitionDir = partitionDir;
    this.graphName = graphName;
    this.threshold = threshold;
  }

  public int getTestRun()
  {
    return testRun;
  }

  public String getPartitionDir()
  {
    return partitionDir;
  }

  public String getGraphName()
  {
    return graphName;
  }

  public double getThreshold()
  {
    return threshold;
  }

  public LinkedHashMap<String, Double> getCorrelatedGraphs()
  {
    return correlatedGraphs;
  }

  public void setCorrelatedGraphs(LinkedHashMap<String, Double> correlatedGraphs)
  {
    this.correlatedGraphs = correlatedGraphs;
  }
}
