/*
 * Checks percentile, GDF, correlation and geo map answers, all on run 401. JUnit runs this class's
 * @BeforeClass after the harness one, so the server is up and the directory wiped before the
 * sample file is written.
 */
package com.dorrerio.dashboard.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import pac1.Bean.CorrelationRequestDTO;
import pac1.Bean.GDFInfoDTO;
import pac1.Bean.GeoMap.GeoMapDataDTO;
import pac1.Bean.Percentile.PercentileDataDTO;

public class TestRunDataTest extends ServletHarness
{
  @BeforeClass
  public static void writeSamples() throws Exception
  {
    // Four graphs of five samples each: cpu rises 1 to 5, load is twice cpu, idle falls and noise
    // is scattered.
    write("webapps/logs/TR401/p1/samples.csv", "cpu,load,idle,noise\n1,2,10,5\n2,4,8,1\n3,6,7,4\n4,8,4,2\n5,10,2,3\n");
  }

  @Test
  public void percentilesByNearestRankAndNoneForGraphWithoutSamples()
  {
    PercentileDataDTO[] answer = (PercentileDataDTO[]) send(new PercentileDataDTO[] {
      new PercentileDataDTO(401, "p1", "cpu", new double[] {20, 50, 90}), new PercentileDataDTO(401, "p1", "absent", new double[] {50})});
    // Nearest rank is ceil(p / 100 × 5): 20% gives rank 1 and value 1, 50% gives rank 3 and value
    // 3, and 90% gives rank 5 and value 5.
    assertArrayEquals(new double[] {1, 3, 5}, answer[0].getPercentileValues(), 0);
    assertNull(answer[1].getPercentileValues());
  }

  @Test
  public void diffWhereTheVersionHasOneElseWholeGdf() throws Exception
  {
    write("webapps/logs/TR401/p1/testrun.gdf", "Group|cpu\nGroup|mem\n");
    write("webapps/logs/TR401/p1/testrun.gdf.3.diff", "Group|disk\n");
    write("webapps/logs/TR401/p1/testrun.pdf", "pct|cpu\n");
    // Version 3 has testrun.gdf.3.diff, so only the diff lines return. Version 2 has no diff and
    // gets the whole GDF.
    GDFInfoDTO withDiff = (GDFInfoDTO) send(new GDFInfoDTO(401, "p1", 3));
    assertTrue(withDiff.isDiffFileAvailable());
    assertEquals(Arrays.asList("Group|disk"), withDiff.getTestRunGDFDataList());
    assertEquals(Arrays.asList("pct|cpu"), withDiff.getTestRunPDFDataList());
    GDFInfoDTO whole = (GDFInfoDTO) send(new GDFInfoDTO(401, "p1", 2));
    assertFalse(whole.isDiffFileAvailable());
    assertEquals(Arrays.asList("Group|cpu", "Group|mem"), whole.getTestRunGDFDataList());
  }

  @Test
  public void correlatedAndAntiCorrelatedGraphsStrongestFirst()
  {
    // With threshold 0.5, load has r = 1 and idle has r = -20 / √408 ≈ -0.9901. noise has r = -3 /
    // 10 = -0.3 and is left out. Order follows strength.
    CorrelationRequestDTO answer = (CorrelationRequestDTO) send(new CorrelationRequestDTO(401, "p1", "cpu", 0.5));
    assertEquals(Arrays.asList("load", "idle"), Arrays.asList(answer.getCorrelatedGraphs().keySet().toArray()));
    assertEquals(1, answer.getCorrelatedGraphs().get("load"), 1e-9);
    assertEquals(-0.9901, answer.getCorrelatedGraphs().get("idle"), 1e-4);
  }

  @Test
  public void geoMapCountsAndAveragesEachLocation() throws Exception
  {
    write("webapps/logs/TR401/geomap.csv", "Paris,10\nBerlin,4\nParis,20\n");
    GeoMapDataDTO answer = (GeoMapDataDTO) send(new GeoMapDataDTO(401));
    // Paris comes first in the file but after Berlin here, so the maps must iterate by name. Paris
    // averages (10 + 20) / 2 = 15.0.
    assertEquals("{Berlin=1, Paris=2}", answer.getLocationCounts().toString());
    assertEquals("{Berlin=4.0, Paris=15.0}", answer.getLocationAverages().toString());
  }
}
