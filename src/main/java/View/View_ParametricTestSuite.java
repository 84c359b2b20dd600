/*
 * Reports a parametric test suite through the shared Logger and can also save it to an XML file;
 * all of this happens in the constructor. Depending on tabView, it either prints every trace state
 * by state, with locations, clocks and parameters on separate lines, or prints one table row per
 * trace built by printResultsAsTable. Both paths then print the failed locations and a summary
 * block. saveToFile runs last, only when keepTraces is set. The helper methods strip the system
 * part from location names and the configured prefixes from clocks and parameters before display.
 */
package View;

import Helper.Constants;
import Helper.FeatureHelper;
import Helper.Logger;

import Model.Pta.PtaTestSuite;
import Model.Pta.PtaTrace;
import Model.Pta.PtaTraceState;
import Model.Shared.TestSuite;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

/**
 * View for parmameteric views and traces.
 */
public class View_ParametricTestSuite {
    /**
     * A null suite produces no output at all and saves nothing. tabView and keepTraces are boxed
     * Booleans that get unboxed below, so a null value for either throws NullPointerException.
     */
    public View_ParametricTestSuite(PtaTestSuite ts, double estimatedTime, Boolean keepTraces, Boolean tabView){
        
        if(ts == null)
            return;
        Logger logger = Logger.getInstance();
        logger.writeOutput(Logger.VERBOSE, "*******************************"); 
        logger.writeOutput(Logger.VERBOSE, "Test-Suite:"); 
        logger.writeOutput(Logger.VERBOSE, "*******************************"); 
        
        //Detailed view with all steps.
        if(!tabView){
            // If the trace list is null, the detailed block is skipped, but the failed locations
            // and the summary are still printed.
            if(ts.getPtaTraces() != null){
                for(int i = 0; i < ts.getPtaTraces().size(); i++){
                    PtaTrace trace = ts.getPtaTraces().get(i);
                    logger.writeOutput(Logger.VERBOSE, "*******************************");
                    // Traces are numbered from one, so the first entry in the list prints as
                    // Trace: 1.
                    logger.writeOutput(Logger.VERBOSE, "Trace: " + (i + 1));
                    logger.writeOutput(Logger.VERBOSE, "Testgoal(s): " + trace.getTestgoal());
                    if(trace.getPathCondition() != null){
                       logger.writeOutput(Logger.VERBOSE, "PathCondition: " +  FeatureHelper.convertPathConditionToString(trace.getPathCondition()) );  
                    }
                    logger.writeOutput(Logger.VERBOSE, "------------------------");
                    // Only a null state list produces this message. An empty list prints no states
                    // and no message.
                    if(trace.getPtaStates() == null){
                        logger.writeOutput(Logger.VERBOSE, "Found no states for testgoal: " + trace.getTestgoal());
                    }else {
                        for(int j = 0; j < trace.getPtaStates().size(); j++){
                            PtaTraceState state = trace.getPtaStates().get(j);
                            
                            //Locations
                            if(state.getLocations() != null){
                                // The entries are joined with ", " by adding the separator after
                                // every entry except the last. For example, [A, B, C] becomes "A,
                                // B, C", and an empty list logs an empty line.
                                String locations = "";
                                for(int k = 0; k < state.getLocations().size(); k++){
                                    locations += state.getLocations().get(k);
                                    if(k < state.getLocations().size() - 1){
                                        locations += ", ";
                                    }
                                }
                                logger.writeOutput(Logger.VERBOSE, locations);
                            }
                            
                            //Clocks
                            if(state.getClocks() != null){
                                String clocks = "";
                                for(int k = 0; k < state.getClocks().size(); k++){
                                    // Every occurrence of the clock prefix is removed from each
                                    // clock string before it is joined.
                                    clocks += state.getClocks().get(k).replace(Constants.CLOCKPREFIX, "");
                                    if(k < state.getClocks().size() - 1){
                                        clocks += ", ";
                                    }
                                }
                                logger.writeOutput(Logger.VERBOSE, clocks);
                            }
                            
                            //Parameters
                            if(state.getParameter() != null){
                                String parameter = "";
                                for(int k = 0; k < state.getParameter().size(); k++){
                                    // Each parameter has both the feature-parameter prefix and the
                                    // plain parameter prefix removed.
                                    parameter += removeParameterPrefix(state.getParameter().get(k));
                                    if(k < state.getParameter().size() - 1){
                                        parameter += ", ";
                                    }
                                }                       
                                logger.writeOutput(Logger.VERBOSE, parameter);
                            }   
                            
                            if(state.getTransitions() != null){
                                for(int k = 0; k < state.getTransitions().size(); k++){
                                    
                                }
                            }
                            logger.writeOutput(Logger.VERBOSE, "------------------------");
                        }
                    }
                }
            }

        }else {
            //Table view
            printResultsAsTable(ts);
        }
        
        
        // The failed locations are printed in both views, but only when the list exists and has at
        // least one entry.
        if(ts.getFailedLocations() != null && ts.getFailedLocations().size() > 0){
            logger.writeOutput(Logger.VERBOSE, "*******************************");
            logger.writeOutput(Logger.VERBOSE, "Failed Locations");
            logger.writeOutput(Logger.VERBOSE, "*******************************");
            for(int i = 0; i < ts.getFailedLocations().size();i++){
                logger.writeOutput(Logger.VERBOSE, ts.getFailedLocations().get(i));
            }
        }
        
        // The summary is written at the RESULT level, unlike the per-trace detail above, which
        // uses VERBOSE.
        logger.writeOutput(Logger.RESULT, "*******************************");
        logger.writeOutput(Logger.RESULT, "RESULTS");
        logger.writeOutput(Logger.RESULT, "*******************************");
        logger.writeOutput(Logger.RESULT, "Created TestSuite with approach: " + ts.getMethod());
        if(ts.isReuse()){
            logger.writeOutput(Logger.RESULT, "With Reuse strategy");
        }
        
        logger.writeOutput(Logger.RESULT, "Testgoals: " + ts.getCountTestGoals());
        
        // The variant count appears only when it is positive. The testcase count is the number of
        // traces and is left out when the trace list is null.
        if(ts.getCountVariants() > 0)
            logger.writeOutput(Logger.RESULT, "Produktvariants: " + ts.getCountVariants());
        if(ts.getPtaTraces() != null)
            logger.writeOutput(Logger.RESULT, "Testcases: " + ts.getPtaTraces().size());

        logger.writeOutput(Logger.RESULT, "Failed Testgoals: " + ts.getCountFailedTestGoals());
        
        // estimatedTime is printed exactly as the caller passed it, labelled as seconds.
        logger.writeOutput(Logger.RESULT, "Estimated Time: " + estimatedTime + " seconds");
        
        
        
        
        // Saving runs after all output has been written. Its success flag is discarded here, and a
        // failed save shows up only as a stack trace.
        if (keepTraces)
        {
            saveToFile(ts);
        }
    }
    
    /**
     * Builds one row per trace. Each row holds the TC number, the testgoal without its system
     * part, the path condition or " - ", and then each state's locations followed by its clocks
     * and parameters in parentheses. Nothing is printed, not even the header, when the trace list
     * is null.
     */
    private void printResultsAsTable(PtaTestSuite ts){
         Logger logger = Logger.getInstance();
         List<PtaTrace> traces = ts.getPtaTraces();
         if(traces != null){
             logger.writeOutput(Logger.RESULT, "TC \t\t TG \t pathcondition \t trace");
             logger.writeOutput(Logger.RESULT, "---------------------------------"); 
             
             
             for(int i = 0; i < traces.size();i++){
                String line = "";
                PtaTrace trace = traces.get(i);
                
                //Add Testgoal name to the line
                line += "TC_" + (i +1) + " \t " + removeSystemFromLocationName(trace.getTestgoal()) + " \t ";
                
                //Add Path condition to the line
                if(trace.getPathCondition() != null && trace.getPathCondition().size() > 0){                    
                    // A null or empty path condition shows as " - ". The detailed view, by
                    // contrast, checks only for null.
                    line += FeatureHelper.convertPathConditionToString(trace.getPathCondition()) + " " + "\t";
                }else {
                    line += " - " + "\t" ;
                }
                
                //For every state in the trace add the locations, clockconstraints and parameters
                //But all in one line
                if(trace.getPtaStates() != null){
                    for(PtaTraceState state : trace.getPtaStates()){                    
                        // The location, clock and parameter lists of each state are iterated
                        // directly, so all three must be non-null here.
                        for(String location : state.getLocations()){
                            line += removeSystemFromLocationName(location) + ",";
                        }
                        
                        //Remove the comma from the last Location
                        if(line.charAt(line.length() - 1) == ','){
                            // The line always holds at least the TC label at this point, so there
                            // is a last character to check. For example, the locations P.Idle and
                            // P.Busy add "Idle,Busy,", which is trimmed to "Idle,Busy".
                            line = line.substring(0, line.length() - 1);
                        }
                        
                        //Clocks and parameters of the state in parentheses
                        line += " ( ";
                        // Clocks and parameters share one comma-separated list inside the
                        // parentheses. The clock prefix is not removed from the clocks until the
                        // replace after this state.
                        for(String clock : state.getClocks()){
                            line += clock + ",";
                        }
                        for(String parameter : state.getParameter()){
                            line += removePrefixFromParameter(parameter) + ",";
                        }
                        
                        //Remove the comma from the last clock or parameter
                        if(line.charAt(line.length() - 1) == ','){
                            // If a state has no clocks and no parameters, the last character is
                            // the space from " ( ". Nothing is trimmed, and the state shows as " (
                            // )".
                            line = line.substring(0, line.length() - 1);
                        }
                        // Consecutive states follow each other with no separator, so two states
                        // read like "Idle ( x<=5 )Busy ( y>2 )".
                        line += " )";
                        // The replace runs over the whole line after each state, so it also
                        // removes the clock prefix from the testgoal, path condition and location
                        // text already in the row.
                        line = line.replace(Constants.CLOCKPREFIX, "");
                    }
                }
                logger.writeOutput(Logger.RESULT, line);                  
                logger.writeOutput(Logger.RESULT, "---------------------------------");
             }
         }
    }

    /**
    *Sometimes we have a location like: SystemName = Location
    * this is ugly, because here we want only the name of the location without the system name
    */
    private String removeSystemFromLocationName(String location){
       // Returning "" keeps a null location or testgoal from showing up as the text null in the
       // concatenated row.
       if(location == null)
           return "";
       
       // The " = " form is checked before the dot form. So "P.x = Idle" gives "Idle", "P = Q.Idle"
       // gives "Q.Idle", "P.Idle" gives "Idle", and "a.b.c" keeps only "c".
       if(location.lastIndexOf(" = ") > -1){
           return location.substring(location.lastIndexOf(" = ") + 3);
       }else if(location.indexOf(".") > -1){
           return location.substring(location.lastIndexOf(".") + 1);
       }else {
           return location;
       }       
    }
    
    /**
     * Performs the same replacements as removeParameterPrefix and is used by the table view.
     * String.replace removes every occurrence, not only a leading one, and a null parameter throws
     * NullPointerException.
     */
    private String removePrefixFromParameter( String parameter){
        String result = parameter;
        result = result.replace(Constants.FEATUREPARAMETERPREFIX, "");
        result = result.replace(Constants.PARAMETERPREFIX, "");
        return result;
    }
    
    /**
     * Marshals the suite to TESTSUITE_<method><timestamp>.XML. This is a relative path, so the
     * file lands in the working directory of the process. The method returns true only when
     * marshalling finishes without an exception.
     */
    private Boolean saveToFile(TestSuite ts)
    {
        Boolean successful = false;
        // The timestamp uses Constants.FILENAMEDATEFORMAT. Two saves with the same method that
        // format to the same timestamp write to the same file.
        File file = new File("TESTSUITE_" + ts.getMethod() + new SimpleDateFormat(Constants.FILENAMEDATEFORMAT).format(new Date()) + ".XML");
        try
        {
            JAXBContext jc;
            // The context is built from the runtime class, so a PtaTestSuite is marshalled with
            // its own annotations rather than only those of TestSuite.
            jc = JAXBContext.newInstance(ts.getClass());
            
            Marshaller marshaller = jc.createMarshaller();
            // This turns on indented, line-broken XML output.
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.marshal(ts, file);
            successful = true;
           } 
        catch(Exception ex)
            {
                ex.printStackTrace();
            } 
    return successful;
    }
    
    /**
     * Removes the feature-parameter prefix first and then the plain parameter prefix, each at
     * every place it occurs in the string.
     */
    private String removeParameterPrefix(String parameter){
        parameter = parameter.replace(Constants.FEATUREPARAMETERPREFIX, "");
        parameter = parameter.replace(Constants.PARAMETERPREFIX, "");
        return parameter;
    }

}
