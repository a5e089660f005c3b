/*
 * Answers every request while it is being built and reads the samples file once per request.
 * getArrPercentileDataDTO then hands back the same array, now filled.
 */
package pac1.Bean.Percentile;

import java.util.Arrays;

import pac1.Bean.Log;
import pac1.Bean.PartitionInfoUtils;

/* Computes each request's percentiles from its graph's samples, by nearest rank: the smallest sample that
 * at least p percent of the samples do not exceed. */
public class PercentileDataProcessor
{
  private static String className = "PercentileDataProcessor";
  private PercentileDataDTO[] arrPercentileDataDTO;

  public PercentileDataProcessor(PercentileDataDTO[] arrPercentileDataDTO)
  {
    this.arrPercentileDataDTO = arrPercentileDataDTO;
    for(PercentileDataDTO percentileDataDTO : arrPercentileDataDTO)
    {
      // Null where the graph is not in the file or the file cannot be read.
      double[] samples = PartitionInfoUtils.getSamples(percentileDataDTO.getTestRun(), percentileDataDTO.getPartitionDir()).get(percentileDataDTO.getGraphName());
      if(samples == null || samples.length == 0)
      {
        Log.errorLog(className, "PercentileDataProcessor", "", "", "No samples of graph " + percentileDataDTO.getGraphName() + " in test run " + percentileDataDTO.getTestRun());
        continue;
      }
      // Sorting enables the rank lookup; getSamples builds fresh arrays, so nothing else sees the
      // reorder.
      Arrays.sort(samples);
      double[] values = new double[percentileDataDTO.getPercentiles().length];
      for(int i = 0; i < values.length; i++)
        values[i] = samples[Math.max(0, (int) Math.ceil(percentileDataDTO.getPercentiles()[i] / 100 * samples.length) - 1)];
      percentileDataDTO.setPercentileValues(values);
    }
  }

  public PercentileDataDTO[] getArrPercentileDataDTO()
  {
    return arrPercentileDataDTO;
  }
}
