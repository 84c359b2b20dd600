/*
 * Prints a test suite's traces and summary through the shared Logger, either as one detailed
 * VERBOSE block per trace or as one tab-separated RESULT row per trace, and can then marshal the
 * suite to an XML file. All the work runs in the constructor. getPathCondition and getLocations
 * format each trace's path condition and each process's location chain for both views. Traces are
 * read only from an UpTestSuite; any other TestSuite leaves the trace list empty and reports zero
 * test cases.
 */
package View;

import Helper.Constants;
import Helper.FeatureHelper;
import Helper.Logger;

import Model.Shared.TestSuite;
import Model.Uppaal.Trace.TraceProcess;
import Model.Uppaal.Trace.UpTrace;
import Model.Uppaal.UpTestSuite;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

/**
 * View for UPPAAL test suites and traces.
 */
public class View_TestSuite {
    /**
     * tabView picks the table view and keepTraces triggers saveToFile; both are Boolean and
     * unboxed in the if checks, so they must not be null.
     */
    public View_TestSuite(TestSuite ts, List<String> verifyoptions, double estimatedTime, Boolean keepTraces, Boolean tabView){

        if(ts == null)
            return;
        Logger logger = Logger.getInstance();
        List<UpTrace> traces = new ArrayList<>();
        // The list starts empty, so both loops run zero times when the suite is no UpTestSuite or
        // has no traces.
        if(ts instanceof UpTestSuite && ((UpTestSuite) ts).getUpTraces() != null){
            traces = ((UpTestSuite) ts).getUpTraces();
        }
        logger.writeOutput(Logger.VERBOSE, "*******************************");
        logger.writeOutput(Logger.VERBOSE, "Test-Suite:");
        logger.writeOutput(Logger.VERBOSE, "*******************************");

        //Detailed view with all steps.
        if(!tabView){
            for(int i = 0; i < traces.size(); i++){
                UpTrace trace = traces.get(i);
                logger.writeOutput(Logger.VERBOSE, "*******************************");
                // Numbering is 1-based: index 0 prints "Trace: 1".
                logger.writeOutput(Logger.VERBOSE, "Trace: " + (i + 1));
                logger.writeOutput(Logger.VERBOSE, "Testgoal(s): " + trace.getTestgoal());
                logger.writeOutput(Logger.VERBOSE, "PathCondition: " + getPathCondition(trace));
                logger.writeOutput(Logger.VERBOSE, "------------------------");
                // A trace without a system or a process list gets a message instead of its states.
                if(trace.getSystem() == null || trace.getSystem().getProcesses() == null){
                    logger.writeOutput(Logger.VERBOSE, "Found no states for testgoal: " + trace.getTestgoal());
                }else {
                    for(TraceProcess process : trace.getSystem().getProcesses()){
                        logger.writeOutput(Logger.VERBOSE, process.getName() + ": " + getLocations(process));
                    }
                }
                logger.writeOutput(Logger.VERBOSE, "------------------------");
            }
        }else {
            //Table view
            logger.writeOutput(Logger.RESULT, "TC \t\t TG \t pathcondition \t trace");
            logger.writeOutput(Logger.RESULT, "---------------------------------");
            for(int i = 0; i < traces.size(); i++){
                UpTrace trace = traces.get(i);
                // For example, the third trace with goal G and no path condition starts as "TC_3
                // \t G \t  -  \t", and then each process adds a space and its location chain.
                String line = "TC_" + (i + 1) + " \t " + trace.getTestgoal() + " \t " + getPathCondition(trace) + " \t";
                if(trace.getSystem() != null && trace.getSystem().getProcesses() != null){
                    for(TraceProcess process : trace.getSystem().getProcesses()){
                        line += " " + getLocations(process);
                    }
                }
                logger.writeOutput(Logger.RESULT, line);
                logger.writeOutput(Logger.RESULT, "---------------------------------");
            }
        }

        // The failed-location block is printed only when the list is non-empty.
        if(ts.getFailedLocations() != null && ts.getFailedLocations().size() > 0){
            logger.writeOutput(Logger.VERBOSE, "*******************************");
            logger.writeOutput(Logger.VERBOSE, "Failed Locations");
            logger.writeOutput(Logger.VERBOSE, "*******************************");
            for(int i = 0; i < ts.getFailedLocations().size();i++){
                logger.writeOutput(Logger.VERBOSE, ts.getFailedLocations().get(i));
            }
        }

        logger.writeOutput(Logger.RESULT, "*******************************");
        logger.writeOutput(Logger.RESULT, "RESULTS");
        logger.writeOutput(Logger.RESULT, "*******************************");
        logger.writeOutput(Logger.RESULT, "Created TestSuite with approach: " + ts.getMethod());
        if(verifyoptions != null)
            logger.writeOutput(Logger.RESULT, "Verify options: " + String.join(" ", verifyoptions));
        if(ts.isReuse()){
            logger.writeOutput(Logger.RESULT, "With Reuse strategy");
        }
        logger.writeOutput(Logger.RESULT, "Testgoals: " + ts.getCountTestGoals());
        // The variant count is printed only when it is positive.
        if(ts.getCountVariants() > 0)
            logger.writeOutput(Logger.RESULT, "Produktvariants: " + ts.getCountVariants());
        // The count is the number of traces printed, not a figure stored in the suite.
        logger.writeOutput(Logger.RESULT, "Testcases: " + traces.size());
        logger.writeOutput(Logger.RESULT, "Failed Testgoals: " + ts.getCountFailedTestGoals());
        logger.writeOutput(Logger.RESULT, "Estimated Time: " + estimatedTime + " seconds");

        if (keepTraces)
        {
            // The result of saveToFile is ignored; a failure shows only as a printed stack trace.
            saveToFile(ts);
        }
    }

    /**
     * The path condition of a trace: the features found on its path (family-based)
     * or the configuration of the product it was found in (product-by-product).
     */
    private String getPathCondition(UpTrace trace){
        // A non-empty structured path condition wins over the string form; " - " is returned when
        // neither is set.
        if(trace.getPathCondition() != null && trace.getPathCondition().size() > 0)
            return FeatureHelper.convertPathConditionToString(trace.getPathCondition());
        if(trace.getPathConditionString() != null && !trace.getPathConditionString().isEmpty())
            return trace.getPathConditionString();
        return " - ";
    }

    /**
     * Joins the location ids in order, so ids A, B and C give "A -> B -> C"; no locations give an
     * empty string.
     */
    private String getLocations(TraceProcess process){
        List<String> locations = new ArrayList<>();
        if(process.getLocations() != null){
            for(int k = 0; k < process.getLocations().size(); k++){
                locations.add(process.getLocations().get(k).getId());
            }
        }
        return String.join(" -> ", locations);
    }

    private Boolean saveToFile(TestSuite ts)
    {
        Boolean successful = false;
        // The relative name is TESTSUITE_, the method, the current time formatted by
        // Constants.FILENAMEDATEFORMAT, then .XML, in the working directory; two saves with the
        // same method and formatted time write the same file.
        File file = new File("TESTSUITE_" + ts.getMethod() + new SimpleDateFormat(Constants.FILENAMEDATEFORMAT).format(new Date()) + ".XML");
        try
        {
            // The context is built from the runtime class, so the fields of a subclass such as
            // UpTestSuite are written too.
            JAXBContext jc = JAXBContext.newInstance(ts.getClass());
            Marshaller marshaller = jc.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.marshal(ts, file);
            successful = true;
        }
        catch(Exception ex)
        {
            // Any exception is caught here, so the method returns false rather than throwing.
            ex.printStackTrace();
        }
        return successful;
    }
}
