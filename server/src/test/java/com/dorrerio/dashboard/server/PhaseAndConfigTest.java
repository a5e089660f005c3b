/*
 * Checks phase answers and the dashboard settings update through the shared servlet.
 */
package com.dorrerio.dashboard.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.junit.Test;

import pac1.Bean.DashboardConfig;
import pac1.Bean.DashboardSettingBean;
import pac1.Bean.PhaseInfoReqDTO;
import pac1.Bean.TestRunPhaseInfo;

public class PhaseAndConfigTest extends ServletHarness
{
  @Test
  public void answersPhasesWithSampleNumbersOfTheInterval() throws Exception
  {
    write("webapps/logs/TR201/phases", "RampUp,0,60\nStable,60,300\n");
    ArrayList<TestRunPhaseInfo.Phase> phases = ((PhaseInfoReqDTO) send(new PhaseInfoReqDTO(201, "s1", 20))).getPhaseList();
    assertEquals(2, phases.size());
    assertEquals("Stable", phases.get(1).name);
    assertEquals(60, phases.get(1).start);
    // With interval 20, Stable starts at 60 s, and 60 / 20 = 3. It ends at 300 s, and 300 / 20 =
    // 15.
    assertEquals(3, phases.get(1).startSample);
    assertEquals(15, phases.get(1).endSample);
  }

  @Test
  public void runWithoutPhaseFileAnswersEmptyList()
  {
    // Run 202 has no phase file, and the answer is an empty list, not null.
    assertTrue(((PhaseInfoReqDTO) send(new PhaseInfoReqDTO(202, "s1", 20))).getPhaseList().isEmpty());
  }

  @Test
  public void readAfterUpdateSeesNewAndUntouchedValues() throws Exception
  {
    write("webapps/sys/dashboard.conf", "# graph settings\ngraphColor=red\nrefresh=10\n");
    LinkedHashMap<String, String> settings = new LinkedHashMap<String, String>();
    settings.put("refresh", "30");
    settings.put("theme", "dark");
    // The update names only refresh and theme: refresh is replaced, theme is added, and graphColor
    // must survive untouched.
    send(new DashboardSettingBean(settings));
    DashboardConfig config = (DashboardConfig) send(new DashboardConfig());
    assertEquals("30", config.getValue("refresh"));
    assertEquals("dark", config.getValue("theme"));
    assertEquals("red", config.getValue("graphColor"));
  }
}
