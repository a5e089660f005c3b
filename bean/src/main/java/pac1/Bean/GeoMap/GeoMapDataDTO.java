/*
 * Sums a test run's geo map file into per-location counts and averages. fillGeoMapData must run
 * before the getters, which return null until then.
 */
package pac1.Bean.GeoMap;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.TreeMap;

import pac1.Bean.Config;

/* The geo map of a test run: for each location of $NS_WDIR/webapps/logs/TR<n>/geomap.csv ("location,value" a line),
 * how many lines it has and their average value. */
public class GeoMapDataDTO implements Serializable
{
  private int testRun;
  private TreeMap<String, Integer> locationCounts;
  private TreeMap<String, Double> locationAverages;

  public GeoMapDataDTO(int testRun)
  {
    this.testRun = testRun;
  }

  public void fillGeoMapData() throws IOException
  {
    locationCounts = new TreeMap<String, Integer>();
    TreeMap<String, Double> sums = new TreeMap<String, Double>();
    for(String line : Files.readAllLines(Paths.get(Config.getWorkPath(), "webapps/logs/TR" + testRun, "geomap.csv")))
    {
      // lastIndexOf lets a location hold commas: "Paris, FR,120" gives location "Paris, FR" and
      // value 120.
      int comma = line.lastIndexOf(',');
      if(comma < 0)
        continue;
      String location = line.substring(0, comma).trim();
      locationCounts.merge(location, 1, Integer::sum);
      // A value that is not a number throws NumberFormatException; counts is then partly filled
      // and averages stays null.
      sums.merge(location, Double.parseDouble(line.substring(comma + 1).trim()), Double::sum);
    }
    locationAverages = new TreeMap<String, Double>();
    // Every summed location was also counted, so the divisor is at least 1: values 10 and 20 give
    // count 2 and average 15. TreeMap keeps locations in text order.
    sums.forEach((location, sum) -> locationAverages.put(location, sum / locationCounts.get(location)));
  }

  public TreeMap<String, Integer> getLocationCounts()
  {
    return locationCounts;
  }

  public TreeMap<String, Double> getLocationAverages()
  {
    return locationAverages;
  }
}
