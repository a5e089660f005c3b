/*
 * Sends one ScenarioDataDTO holding every run number after the URL, then prints each answer entry
 * under its run.
 */
package com.dorrerio.dashboard.client;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import pac1.Bean.ScenarioDataDTO;

/* Prints the scenario text of each test run: ScenarioExample <server URL> <test run>... */
public class ScenarioExample
{
  public static void main(String[] args) throws Exception
  {
    ScenarioDataDTO request = new ScenarioDataDTO(new ArrayList<String>(Arrays.asList(args).subList(1, args.length)));
    StringBuffer msg = new StringBuffer();
    ScenarioDataDTO answer = (ScenarioDataDTO) new DashBoardServletClient().getDataFromServlet(new URL(args[0]), "DashBoardServlet", request, msg);
    if(answer == null)
    {
      System.err.println("No answer: " + msg);
      System.exit(1);
    }
    // Entry i is labelled with args[i + 1] because the URL takes index 0 and the servlet answers
    // in request order. When there is no answer, the program prints the message the client filled
    // and exits with code 1.
    for(int i = 0; i < answer.getScenarioData().size(); i++)
      System.out.println("TR" + args[i + 1] + ":\n" + answer.getScenarioData().get(i));
  }
}
