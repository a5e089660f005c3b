/*
 * Reads a partition's definition and sample files and computes correlations from the samples. The
 * GDF, PDF and diff readers and getCorrelatedData are instance methods. getSamples is static and
 * also serves PercentileDataProcessor. Read failures are logged and give empty results, not
 * exceptions.
 */
package pac1.Bean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* The files of partition p of test run n, in $NS_WDIR/webapps/logs/TR<n>/<p>/: testrun.gdf (graph definitions),
 * testrun.gdf.<v>.diff (what changed since GDF version v), testrun.pdf (percentile definitions) and samples.csv
 * (a header of graph names, then one line a sample). */
public class PartitionInfoUtils
{
  private static String className = "PartitionInfoUtils";

  private static File getPartitionFile(int testRun, String partitionDir, String fileName)
  {
    return new File(Config.getWorkPath(), "webapps/logs/TR" + testRun + "/" + partitionDir + "/" + fileName);
  }

  public String getPartitionGDFDiffFilePath(String partitionDir, int testRun, int version)
  {
    // Only builds the path; it does not check that the file exists.
    return getPartitionFile(testRun, partitionDir, "testrun.gdf." + version + ".diff").getPath();
  }

  public ArrayList<String> getTestRunGDFDiff(int testRun, String partitionDir, String version)
  {
    // The version string goes into the file name, so "3" reads testrun.gdf.3.diff.
    return readLines(getPartitionFile(testRun, partitionDir, "testrun.gdf." + version + ".diff"));
  }

  public ArrayList<String> getTestRunGDF(int testRun, String partitionDir, String version)
  {
    return readLines(getPartitionFile(testRun, partitionDir, "testrun.gdf"));
  }

  public ArrayList<String> getTestRunPDF(int testRun, String partitionDir, String version)
  {
    return readLines(getPartitionFile(testRun, partitionDir, "testrun.pdf"));
  }

  private ArrayList<String> readLines(File file)
  {
    try
    {
      // Any failure, including a missing file, is logged below and gives an empty list, so callers
      // cannot tell a missing file from an empty one.
      return new ArrayList<String>(Files.readAllLines(file.toPath()));
    }
    catch(Exception e)
    {
      Log.errorLog(className, "readLines", "", "", "Cannot read " + file + " - " + e);
      return new ArrayList<String>();
    }
  }

  /* The samples of each graph of the partition, by graph name; none where there is no samples file. */
  public static LinkedHashMap<String, double[]> getSamples(int testRun, String partitionDir)
  {
    LinkedHashMap<String, double[]> samples = new LinkedHashMap<String, double[]>();
    try
    {
      List<String> lines = Files.readAllLines(getPartitionFile(testRun, partitionDir, "samples.csv").toPath());
      // Column index graph links a header name to the same column of every later line.
      String[] graphNames = lines.get(0).split(",");
      for(int graph = 0; graph < graphNames.length; graph++)
      {
        // One value per data line, so a file with only a header gives empty arrays.
        double[] values = new double[lines.size() - 1];
        for(int line = 1; line < lines.size(); line++)
          values[line - 1] = Double.parseDouble(lines.get(line).split(",")[graph].trim());
        // A repeated header name keeps the values of its later column.
        samples.put(graphNames[graph].trim(), values);
      }
    }
    catch(Exception e)
    {
      // Also reached where the file is missing, which leaves the map empty.
      Log.errorLog(className, "getSamples", "", "", "Cannot read samples of test run " + testRun + ", partition " + partitionDir + " - " + e);
    }
    return samples;
  }

  /* Pearson's correlation coefficient; NaN where a series does not vary. */
  private static double getCorrelation(double[] x, double[] y)
  {
    double meanX = 0, meanY = 0, sumXY = 0, sumXX = 0, sumYY = 0;
    for(int i = 0; i < x.length; i++)
    {
      // Dividing inside the loop builds the mean directly: x = {1,2,3} gives 1/3+2/3+3/3 = 2.
      // Expects y to have at least as many values as x.
      meanX += x[i] / x.length;
      meanY += y[i] / y.length;
    }
    for(int i = 0; i < x.length; i++)
    {
      sumXY += (x[i] - meanX) * (y[i] - meanY);
      sumXX += (x[i] - meanX) * (x[i] - meanX);
      sumYY += (y[i] - meanY) * (y[i] - meanY);
    }
    // x={1,2,3} and y={2,4,6} give sumXY=4, sumXX=2 and sumYY=8, so 4/sqrt(16) = 1; a constant
    // series gives 0/0.
    return sumXY / Math.sqrt(sumXX * sumYY);
  }

  public void getCorrelatedData(CorrelationRequestDTO correlationRequestDTO)
  {
    LinkedHashMap<String, double[]> samples = getSamples(correlationRequestDTO.getTestRun(), correlationRequestDTO.getPartitionDir());
    // Removing the target graph keeps it from being compared with itself.
    double[] graphSamples = samples.remove(correlationRequestDTO.getGraphName());
    LinkedHashMap<String, Double> correlated = new LinkedHashMap<String, Double>();
    // Scores each other graph against the target, keeps |r| >= threshold and orders by |r|
    // descending: threshold 0.5 with 0.6, -0.9 and 0.3 gives -0.9, then 0.6. NaN scores fail the
    // filter.
    samples.entrySet().stream()
      .map(graph -> Map.entry(graph.getKey(), getCorrelation(graphSamples, graph.getValue())))
      .filter(graph -> Math.abs(graph.getValue()) >= correlationRequestDTO.getThreshold())
      .sorted((a, b) -> Double.compare(Math.abs(b.getValue()), Math.abs(a.getValue())))
      .forEach(graph -> correlated.put(graph.getKey(), graph.getValue()));
    // The answer is written into the request object itself.
    correlationRequestDTO.setCorrelatedGraphs(correlated);
  }
}
