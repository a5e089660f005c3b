/*
 * Runs a single servlet endpoint for a dashboard client that sends and receives serialized Java
 * objects rather than form data. Each request body holds exactly one object, and its runtime type
 * selects the action: phase info, scenario files, settings, reports, favorites, percentiles,
 * GDF/PDF data, correlation or geo-map data. Most actions fill in or act on the received object
 * and write it back on the same object stream, while a few return a new object or a Boolean.
 * doPost hands off to doGet, and readFile and isDiffFileAvailable are file helpers used by the
 * scenario and GDF actions.
 */
package com.dorrerio.dashboard.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import pac1.Bean.Config;
import pac1.Bean.CorrelationRequestDTO;
import pac1.Bean.DashboardConfig;
import pac1.Bean.DashboardSettingBean;
import pac1.Bean.Favorite.Core.FavoriteDTO;
import pac1.Bean.Favorite.DAO.CreateDirectoryDTO;
import pac1.Bean.Favorite.DAO.FavoriteData;
import pac1.Bean.Favorite.DAO.SaveFavoriteDTO;
import pac1.Bean.Favorite.Utils.FavoriteFileHistory;
import pac1.Bean.Favorite.Utils.FavoriteTree;
import pac1.Bean.GDFInfoDTO;
import pac1.Bean.GeoMap.GeoMapDataDTO;
import pac1.Bean.Log;
import pac1.Bean.PartitionInfoUtils;
import pac1.Bean.Percentile.PercentileDataDTO;
import pac1.Bean.Percentile.PercentileDataProcessor;
import pac1.Bean.PhaseInfoReqDTO;
import pac1.Bean.Reporting.ReportDTO;
import pac1.Bean.Reporting.ReportDeleteDTO;
import pac1.Bean.Reporting.ReportingUtils;
import pac1.Bean.Reporting.SaveHTMLReport;
import pac1.Bean.Reporting.SaveWordReport;
import pac1.Bean.Reporting.SummaryAndConclusionDTO;
import pac1.Bean.Reporting.TemplateInfo;
import pac1.Bean.Reporting.WordReportDTO;
import pac1.Bean.Reporting.WordReportList;
import pac1.Bean.ScenarioDataDTO;
import pac1.Bean.TestRunPhaseInfo;

/**
 * Holds no per-request state of its own, only the static logging tag, so one instance can serve
 * concurrent requests; all working data lives in locals of doGet.
 */
public class DashBoardServlet extends HttpServlet 
{
   //Variable used for logs
   private static String className = "DashBoardServlet";
  
   public DashBoardServlet()
   {
     Log.debugLog(className,"NetstormServlet","","","Method called");
   }

   /*
    *  Method: doGet Description: reads the request object sent by the dashboard,
    *  processes it according to its type and sends the response back to the dashboard.
    */
   public void doGet(HttpServletRequest request, HttpServletResponse resp) throws ServletException, IOException 
   {
      // Declared outside the try so the closing code near the end of the method can reach
      // whichever streams were opened.
      ObjectOutputStream oos = null;
      ObjectInputStream ois = null;
      String reqType = "";
      try
      {
        Log.debugLogAlways(className,"doGet","","","Method called.");    
        // Constructing an ObjectOutputStream writes the serialization stream header to the
        // response at once. Constructing the ObjectInputStream then reads the client's header from
        // the request body.
        oos = new ObjectOutputStream(resp.getOutputStream());
        ois = new ObjectInputStream(request.getInputStream());
        // The filter accepts classes in pac1.Bean and all its subpackages, and classes directly in
        // java.lang and java.util; "!*" rejects every other class. For arrays such as
        // PercentileDataDTO[] the element type is what gets matched. A rejected class makes
        // readObject throw, which is handled by the outer catch.
        ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("pac1.Bean.**;java.lang.*;java.util.*;!*"));//only the request classes and the values they hold
        Object obj = ois.readObject();
        // The clock starts after deserialization, so the profile time logged below covers only
        // processing and writing the reply.
        long startTime = System.currentTimeMillis(); //get current time
        
        // TestRunPhaseInfo is built from the request's test number, scenario name and interval.
        // The resulting phase list is stored on the request object itself, and that object is
        // returned.
        if(obj  instanceof PhaseInfoReqDTO) 
        {
          reqType = "Request Phase information";
          PhaseInfoReqDTO requestDTO = (PhaseInfoReqDTO) obj;
          TestRunPhaseInfo pl = new TestRunPhaseInfo(requestDTO.getTestNum(), requestDTO.getScenerioName(), requestDTO.getIntervel());
          requestDTO.setPhaseList(pl.getPhaseInfo());
          oos.writeObject(requestDTO);
          oos.reset();
          Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
          oos.flush();
        } 

       if(obj instanceof SummaryAndConclusionDTO ) 
       {
         reqType = "Modify execution summary and conclusion for report";
         // writeToFile persists the edited summary and conclusion before the same object is echoed
         // back. The client therefore receives the reply only after the write has finished.
         SummaryAndConclusionDTO summaryAndConclusionDTO = (SummaryAndConclusionDTO) obj;
         summaryAndConclusionDTO.writeToFile();
         oos.reset();
         // Resetting before the write clears the stream's table of already-written objects, so the
         // object is sent in full rather than as a back-reference.
         oos.writeObject(summaryAndConclusionDTO);
         Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
         oos.flush();
       }
       else if(obj  instanceof ScenarioDataDTO )
       {
         reqType = "GET_SCENARIO_DETAILS_BY_TEST_RUNS";
         ScenarioDataDTO scenarioExplorerSettingBasedTestRun = (ScenarioDataDTO) obj;
         ArrayList<StringBuffer> scenarioData = new ArrayList<StringBuffer>();
         ArrayList<String> testRunNumberList = scenarioExplorerSettingBasedTestRun.getTestRunNumberList();

         // One entry per test run, in the order of the request's list. A missing file adds a "not
         // present" message instead of being skipped, so index i of the reply always matches index
         // i of the list. For example, run numbers "101" and "102" read
         // /webapps/logs/TR101/scenario and then /webapps/logs/TR102/scenario.
         for(int testRunIndex = 0; testRunIndex < testRunNumberList.size(); testRunIndex++)
         {
           String scenarioFileLocation = "/webapps/logs/TR" + testRunNumberList.get(testRunIndex) + "/scenario";
           // readFile is declared to return Object, but every path through it yields a
           // StringBuffer, so this cast holds.
           StringBuffer scenarioInfo  = (StringBuffer) readFile(scenarioFileLocation);
           scenarioData.add(scenarioInfo);
         }
         scenarioExplorerSettingBasedTestRun.setScenarioData(scenarioData);
         oos.reset();
         oos.writeObject(scenarioExplorerSettingBasedTestRun);
         Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
         oos.flush();
       }
       //DashBoard setting (grap setting)
       else if(obj  instanceof DashboardSettingBean )
       {
         // Errors from updateConfigFile are logged here and do not reach the outer catch. In that
         // case no reply object follows the stream header.
         try
         {
           reqType = "UPDATE_CONFIG_FILE";
           DashboardSettingBean dashboardSettingBean = (DashboardSettingBean) obj;
           dashboardSettingBean.updateConfigFile();
           oos.reset();
           oos.writeObject(dashboardSettingBean);
           Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
           oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
       else if(obj  instanceof DashboardConfig)
       {
         reqType = "GET_CONFIG_VALUES";
         // The contents of the received object are not used; a freshly constructed DashboardConfig
         // is what goes back to the client.
         DashboardConfig dashboardConfig = new DashboardConfig();
         oos.reset();
         oos.writeObject(dashboardConfig);
         oos.flush();
       }
       else if(obj  instanceof TemplateInfo)
       {
         try
         {
           reqType = "GET_TEMPLATE_LIST";
           // The template list is set on the received object before the cast below. Summary and
           // conclusion text are then added, and that same object is written back.
           ReportingUtils.setListOfTemplates(obj);
           TemplateInfo templateInfo = (TemplateInfo)obj;
           templateInfo.setExecutionSummaryText();
           templateInfo.setConclusionText();
           oos.reset();
           oos.writeObject(obj);
           Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
           oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
       else if(obj  instanceof ReportDTO)
       {
         try
         {
            reqType = "GETTING_REPORT_LIST";
            ReportDTO reportDTO = (ReportDTO) obj;
            oos.reset();
            // The reply is whatever getAllReports returns for the request, not the ReportDTO
            // itself.
            oos.writeObject(ReportingUtils.getAllReports(reportDTO));
            Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
            oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className,"doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
       else if(obj  instanceof ReportDeleteDTO)
       {
          
         try
         {
           reqType = "DELETING_REPORT_LIST";
           ReportDeleteDTO reportDelete = (ReportDeleteDTO) obj;

           // Deletes the report at the given path and echoes the request unchanged as the
           // acknowledgement.
           ReportingUtils.deleteReport(reportDelete.getWordWithPath());
           oos.reset();
           oos.writeObject(reportDelete);
           Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
           oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
        else if(obj  instanceof WordReportList)
        {
        	 try
         {
             reqType = "WORD_REPORT_LIST";
             WordReportList wordReportList = (WordReportList)obj;
             int testNumber = wordReportList.getTestNumber();
             int debugLevel = wordReportList.getDebugLevel();
             // Only the test number and debug level are taken from the request. The reply is a new
             // WordReportList built with the true flag for that test, with the client's debug
             // level copied onto it.
             WordReportList wordReport = new WordReportList(true, testNumber);
             wordReport.setDebugLevel(debugLevel);
             oos.reset();
             oos.writeObject(wordReport);
             Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
             oos.flush();
         }catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
        }
       else if(obj  instanceof WordReportDTO)
       {
         try
         {
            reqType = "SAVE_WORD_REPORT";
            WordReportDTO wordReportDTO = (WordReportDTO)obj;

            // The flag on the DTO decides which saver runs. Each saver does its work in its
            // constructor, so the new instances are not kept.
            if(wordReportDTO.isFromHTMLReport())  //If word Report is generating from HTML report
            {
              new SaveHTMLReport(wordReportDTO, null);
            }
            else
            {
              new SaveWordReport(wordReportDTO, null);
            } 
            oos.reset();
            oos.writeObject(wordReportDTO);
            Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
            oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
       else if(obj  instanceof FavoriteTree)
       {
         try
         {
            reqType = "GET_FAVORITE_TREE";
            // The reply is the root node returned by getFavoriteTreeRootNode, not the FavoriteTree
            // request object.
            Object favoriteTreeObj = ((FavoriteTree)obj).getFavoriteTreeRootNode();
            oos.reset();
            oos.writeObject(favoriteTreeObj);
            Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
            oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
       else if(obj  instanceof CreateDirectoryDTO)//create sub-directory
       {
         try
         {
            reqType = "CREATE_DIRECTORY";
            // The client receives whatever createDirectoryForFavorite returns.
            Object createSubDirObj = ((CreateDirectoryDTO)obj).createDirectoryForFavorite();
            oos.reset();
            oos.writeObject(createSubDirObj);
            Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
            oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
       else if(obj  instanceof SaveFavoriteDTO)//save favorite
       {
         try
         {
            reqType = "SAVE_FAVORITE";
            String excpnMsg = "";
            boolean returnVal = false;//may be true/false
            SaveFavoriteDTO saveFavoriteDTO = (SaveFavoriteDTO)obj;
            FavoriteFileHistory favFileHistory = null;

            // Modes 0 save, 3 delete, 4 save an updated favorite and 5 delete a directory, each
            // returning a Boolean. Modes 1 and 2 both call replaceFavorite and differ only in the
            // logged request type and message. Modes 0 and 4 keep the request type SAVE_FAVORITE.
            // Any other mode runs no action and leaves returnVal false.
            if(saveFavoriteDTO.getMode() == 0)
            {
              returnVal = saveFavoriteDTO.saveFavorite();//save favorite
              excpnMsg = "Saved. ";
            }
            else if(saveFavoriteDTO.getMode() == 1)
            {
              reqType = "COPY_FAVORITE";
              favFileHistory = saveFavoriteDTO.replaceFavorite();//override from another
              returnVal = (favFileHistory != null);
              excpnMsg = "Copy. ";
            }
            else if(saveFavoriteDTO.getMode() == 2)
            { 
              reqType = "REPLACE_FAVORITE";
              favFileHistory = saveFavoriteDTO.replaceFavorite();//override from another
              returnVal = (favFileHistory != null);
              excpnMsg = "Replaced. ";
            }
             else if(saveFavoriteDTO.getMode() == 3)
            {
              reqType = "DELETE_FAVORITE";
              returnVal = saveFavoriteDTO.deleteFavorite();//delete favorite
              excpnMsg = "Deleted. ";
            }
            else if(saveFavoriteDTO.getMode() == 4)
            {
              returnVal = saveFavoriteDTO.saveUpdatedFavorite();//save updated favorite
              excpnMsg = "Updated. ";
            }
            else if(saveFavoriteDTO.getMode() == 5)
            {
              reqType = "DELETE_FAVORITE_DIR";
              returnVal = saveFavoriteDTO.deleteFavoriteDir();//delete favorite directory
              excpnMsg = "Deleted. ";
            }
            // For example, mode 3 whose deleteFavorite returns false logs "FavoriteDTO is not
            // Deleted.  at applied path". An unknown mode logs the same text with an empty action
            // word.
            if(!returnVal)
            {
              Log.errorLog(className,"doGet","","FavoriteDTO is not " + excpnMsg + " at applied path","Request type = " + reqType);
            }

            oos.reset();

            // Copy and replace return the FavoriteFileHistory, which is null when the action
            // failed. All other modes return returnVal, autoboxed to a Boolean.
            if(saveFavoriteDTO.getMode() == 1) 
            {
              oos.writeObject(favFileHistory);//return after copy
            }
            else if(saveFavoriteDTO.getMode() == 2) 
            {
              oos.writeObject(favFileHistory);//return after replace
            }
            else
              oos.writeObject(returnVal);//return true or false

            Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
            oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
       else if(obj  instanceof FavoriteData)//get favorite
       {
         try
         {
            reqType = "GET_FAVORITE_DATA_DTO";
            FavoriteData favoriteData = (FavoriteData) obj;

            // A separate FavoriteData is loaded using the request's debug level, profile mode,
            // relative path and favorite name, with the false flag. Its default DTO, favorite DTO
            // and history map are then copied onto the request object, which becomes the reply.
            FavoriteData favoriteDataTemp = new FavoriteData(favoriteData.getDebugLevel(), favoriteData.getProfileMode(), favoriteData.getRelativePath(), favoriteData.getFavoriteName(), false);
            FavoriteDTO favoriteDto = favoriteDataTemp.getFavoriteDTO();
            favoriteData.setDefaultFavoriteDTO(favoriteDataTemp.getDefaultFavoriteDTO());//settting  defaut value
            favoriteData.setFavoriteDTO(favoriteDto);//setting real favorite for dashboard
            favoriteData.setFavHistoryMap(favoriteDataTemp.getFavHistoryMap());//setting for history
            oos.reset();
            oos.writeObject(favoriteData);
            Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
            oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
       else if(obj instanceof PercentileDataDTO[]) 
       {
         try
         {
            reqType = "GET_PERCENTILE_DATA";
            PercentileDataDTO[] arrPercentileDataDTO = (PercentileDataDTO[])obj;
            // The processor is given the client's array, and the reply is the array the processor
            // exposes afterwards. Failures here are logged as a one-line error instead of a stack
            // trace.
            PercentileDataProcessor percentileDataProcessor = new PercentileDataProcessor(arrPercentileDataDTO);
            oos.reset();
            oos.writeObject(percentileDataProcessor.getArrPercentileDataDTO());
            Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
            oos.flush();
         }
         catch(Exception e)
         {
            Log.errorLog(className,"doGet","","","reqType = " + reqType + ", Exception - " + e);//notify the error
         }
       }
       else if(obj instanceof GDFInfoDTO)
       {
         try
         {
           reqType = "GET_TESTRUN_GDF_PDF";
           GDFInfoDTO gdfInfoDTO = (GDFInfoDTO) obj;
           PartitionInfoUtils partitionInfoUtils = new PartitionInfoUtils();
           // The diff file path depends on the active partition directory, the test run and the
           // current GDF version.
           String fileName = partitionInfoUtils.getPartitionGDFDiffFilePath(gdfInfoDTO.getActivePartitionDirName(), gdfInfoDTO.getTestRun(), gdfInfoDTO.getCurrentGDFVersion()); 
           // A missing or zero-length diff file both lead to the else branch, which loads the full
           // GDF list instead of the diff. The PDF list below is filled in either case.
           if(isDiffFileAvailable(fileName))
           {
             gdfInfoDTO.setDiffFileAvailable(true);
             // Appending "" turns the numeric GDF version into the String these lookups take.
             gdfInfoDTO.setTestRunGDFDataList(partitionInfoUtils.getTestRunGDFDiff(gdfInfoDTO.getTestRun(),gdfInfoDTO.getActivePartitionDirName(), gdfInfoDTO.getCurrentGDFVersion() + ""));
           }
           else
           {
             gdfInfoDTO.setTestRunGDFDataList(partitionInfoUtils.getTestRunGDF(gdfInfoDTO.getTestRun(),gdfInfoDTO.getActivePartitionDirName(), gdfInfoDTO.getCurrentGDFVersion() + ""));
             gdfInfoDTO.setDiffFileAvailable(false);
           }
           gdfInfoDTO.setTestRunPDFDataList(partitionInfoUtils.getTestRunPDF(gdfInfoDTO.getTestRun(),gdfInfoDTO.getActivePartitionDirName(), gdfInfoDTO.getCurrentGDFVersion() + ""));
           oos.reset();
           oos.writeObject(gdfInfoDTO);
           Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
           oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
       else if(obj instanceof CorrelationRequestDTO) 
       {
         try
         {
           reqType = "GET_CORRELATION_DATA";
           CorrelationRequestDTO correlationRequestDTO = (CorrelationRequestDTO) obj;
           PartitionInfoUtils partitionInfoUtils = new PartitionInfoUtils();
           // getCorrelatedData fills in the request object, and the same object is written back
           // afterwards.
           partitionInfoUtils.getCorrelatedData(correlationRequestDTO);
           oos.reset();
           oos.writeObject(correlationRequestDTO);
           Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
           oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
       else if(obj instanceof GeoMapDataDTO) 
       {
         try
         {
           oos.reset();
           GeoMapDataDTO geoMapDataDto = (GeoMapDataDTO)obj;
           // The geo-map data is filled into the received object before it is written back. This
           // branch leaves reqType empty, so its log lines show the initial value.
           geoMapDataDto.fillGeoMapData();
           oos.writeObject(geoMapDataDto);
           Log.debugLogAlways(className,"doGet","","","Request type = " + reqType);
           oos.flush();
         }
         catch(Exception e)
         {
           Log.stackTraceLog(className, "doGet","" ,"", "Exception - ", e);//notify the error
         }
       }
        // Converts milliseconds to seconds; for example, 1234 ms elapsed is logged as 1.234
        // seconds.
        double totaltime = (System.currentTimeMillis() - startTime)/1000.0;
        Log.debugLogProfile(className,"doGet","","","Total time including procssing time to send the response for request type "+ reqType + " = "+ totaltime + " seconds.");
        // Closing the output stream flushes anything left and ends the response body; the input
        // stream is closed after it.
        if(oos != null)
        {
          oos.close();
          oos = null;
        }
       
        if(ois != null)
        {
          ois.close();
          ois = null;
        }
      }
      catch(Exception e)
      {
        // Catches failures from the header exchange, from readObject, including classes the filter
        // rejects, and from the branches that have no inner try, such as the scenario and config
        // requests.
        Log.stackTraceLog(className, "doGet","" ,"", "Exception in the doGet -", e);//notify the error
      }
   }
   
   /**
    * For reading File 
    * @param filePath
    * @return
    */
   public static Object readFile(String filePath)
   {
     // Always returns a StringBuffer: the file text, a not-present message, or an error message.
     // It never returns null.
     Log.debugLog(className,"readFile","","","Method Started.");
     String data;
     String path = filePath;
     
     // Paths beginning with "/webapps" are made relative to the work path. For example, a work
     // path W turns "/webapps/logs/TR101/scenario" into "W//webapps/logs/TR101/scenario". Any
     // other path is used as given.
     if(path.startsWith("/webapps"))
       path = Config.getWorkPath() + "/" + path;

     StringBuffer buffer = new StringBuffer();
     
     try
     {
       File fileObject = new File(path);//create object of the file
       if((fileObject != null) && (fileObject.exists()))
       {
         try(BufferedReader br = new BufferedReader(new FileReader(path)))//Create object of buffered reader
         {
           while ((data = br.readLine()) != null)//read till all lines are read
           {
             // A newline is added after every line read, so the text always ends with one. An
             // empty file gives an empty buffer.
             buffer.append(data+"\n");//append data in the buffer
           }
         }
       }
       else
       {
         // getName gives only the last path segment, so a missing scenario file yields "scenario
         // file not present for this Test Run.".
         buffer = new StringBuffer(fileObject.getName() + " file not present for this Test Run.");
       }
       return buffer;//return string containing data read
     }
     catch(Exception e)
     {
       Log.stackTraceLog(className,"readFile", "" ,"", "Exception in reading file = " + path, e);//notify error
       // Read errors come back to the caller as this fixed text rather than as an exception.
       return new StringBuffer("Error in reading file");
     }
   }

   /*
    *  Method: doPost Description: this method get post related things .
    */
   public void doPost(HttpServletRequest request, HttpServletResponse resp) throws ServletException, IOException 
   {
     Log.debugLog(className,"doPost","","","Method Started");
     // Both HTTP methods share the same object-stream protocol, so a POST is handled exactly like
     // a GET.
     doGet(request, resp);
   }

   /**
    * Returns true only for an existing file of nonzero length. A null name makes the File
    * constructor throw, which the catch turns into false.
    */
   public boolean isDiffFileAvailable(String fileName)
   {
     try
     {
       File diffGDF = new File(fileName);
       if(!diffGDF.exists() || (diffGDF.length() == 0))//if no such file found or file length is zero
       {
         return false; 
       }
       else
         return true;
     }catch(Exception e)
     {
       Log.stackTraceLog(className,"isDiffFileAvailable", "" ,"", "Exception - ", e);//notify error
       return false;
     }
   }    
}// end of class DashBoardServlet
