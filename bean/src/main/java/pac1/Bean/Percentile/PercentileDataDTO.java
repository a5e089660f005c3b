/*
 * Carries a percentile request and its answer; PercentileDataProcessor fills percentileValues with
 * one value per entry of percentiles, in the same order.
 */
package pac1.Bean.Percentile;

import java.io.Serializable;

/* Asks for percentiles (e.g. 50, 90, 99) of a graph's samples in a test run's partition; answered as one value a percentile. */
public class PercentileDataDTO implements Serializable
{
  private int testRun;
  private String partitionDir;
  private String graphName;
  /**
   * Percents on a 0 to 100 scale, not fractions.
   */
  private double[] percentiles;
  /**
   * Null until filled, and it stays null where the graph has no samples.
   */
  private double[] percentileValues;

  public PercentileDataDTO(int testRun, String partitionDir, String graphName, double[] percentiles)
  {
    this.testRun = testRun;
    this.partitionDir = partitionDir;
    this.graphName = graphName;
    this.percentiles = percentiles;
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

  public double[] getPercentiles()
  {
    return percentiles;
  }

  public double[] getPercentileValues()
  {
    return percentileValues;
  }

  public void setPercentileValues(double[] percentileValues)
  {
    this.percentileValues = percentileValues;
  }
}
