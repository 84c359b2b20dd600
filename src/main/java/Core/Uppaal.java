/*
 * Runs the UPPAAL command-line verifier to produce one trace per target location and gathers the
 * traces into an UpTestSuite. createTestSuiteForUppaal builds an argument list that ends with the
 * model file and hands it to generateTraces. For each remaining location, generateTraces writes a
 * one-line query file "E<>location", runs the verifier with a trace option, scans its text output,
 * and unmarshals the written XML trace through JAXB. The command list is shared and changed in
 * place for every goal, so its last element must be the model file whenever
 * createTraceForOneTestGoal is called. Verifier errors or a missing trace make the whole run
 * return null.
 */
package Core;

import Helper.Constants;
import Helper.EnviromentChecker;
import Helper.Logger;

import Model.Uppaal.Trace.TraceLocation;
import Model.Uppaal.Trace.TraceProcess;
import Model.Uppaal.Trace.TraceResponse;
import Model.Uppaal.Trace.UpTrace;
import Model.Uppaal.UpTestSuite;

import View.View_ResponseList;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class Uppaal {
    Logger logger = Logger.getInstance();

    /**
     * The locations list is consumed: goals are removed from it as they are covered or fail.
     */
    public UpTestSuite createTestSuiteForUppaal(String file, List<String> ve_options, List<String> locations, Boolean reuse, String featureConfigurationstring) {
        logger.writeOutput(Logger.DEBUG,"Uppaal -> createTestSuiteForUppaal");
        List<String> commandList = BuildExecutionString(ve_options, file);
        return generateTraces(commandList, locations, reuse, featureConfigurationstring);
    }

    /**
     * When locations is null, the plain command runs once and its output is shown in a
     * View_ResponseList, and no suite is built.
     */
    private UpTestSuite generateTraces(List<String> commandList, List<String> locations, Boolean reuse, String featureConfigurationstring) {
        logger.writeOutput(Logger.DEBUG,"Uppaal -> generateTraces");

        logger.writeOutput(Logger.VERBOSE,"Executing verifyta Command: ");

        UpTestSuite ts = new UpTestSuite();
        List<UpTrace> traces = new ArrayList<>();
        if (locations == null) {
            List<String> response = startProcess(commandList);
            //Ausgabe der Kommandozeile von Uppaal
            new View_ResponseList(response);
            return null;
        }
        ts.setCountTestGoals(locations.size());
        // The model path is the last argument, as BuildExecutionString places it.
        String file = commandList.get(commandList.size() - 1);
        List<String> failedLocations = new ArrayList<>();
        int testGoalSize = locations.size();
        // Each pass takes the first remaining location and checks it.
        while (locations.size() > 0) {
            try {
                String tmpLocation = locations.get(0);
                TraceResponse traceResponse = createTraceForOneTestGoal(tmpLocation, commandList, file);
                // A verifier error aborts every remaining goal. The list is cleared and null is
                // returned instead of a partial suite.
                if (checkForUppaalErrors(traceResponse.getResponse())) {
                    //Es gab einen Fehler beim ausführen von Uppaal.
                    locations.clear();
                    return null;
                }
                // An unreachable location is recorded as failed, with the configuration appended
                // when one is given, and checking continues with the next goal.
                if (!propertyIsSatisfied(traceResponse.getResponse())) {
                    String output = "The reachability for Location: " + tmpLocation + " is not satisfied";
                    if (featureConfigurationstring != null && !featureConfigurationstring.isEmpty()) {
                        output += " with the Configuration: " + featureConfigurationstring;
                    }
                    logger.writeOutput(Logger.ERROR, output);
                    String failedLocation = tmpLocation;
                    if (featureConfigurationstring != null && !featureConfigurationstring.isEmpty()) {
                        failedLocation += " with the Configuration: " + featureConfigurationstring;
                    }
                    failedLocations.add(failedLocation);
                    locations.remove(tmpLocation);
                    continue;
                }
                UpTrace trace = traceResponse.getTrace();
                Boolean failed = false;
                if (trace == null || trace.getSystem() == null || trace.getSystem().getProcesses() == null) {
                    logger.writeOutput(Logger.ERROR, "There went something wrong.");
                    logger.writeOutput(Logger.ERROR, "Found no trace.");
                    return null;
                }
                trace.setPathConditionString(featureConfigurationstring);
                trace.setTestgoal(tmpLocation);
                // With reuse, every location id visited by the trace is also removed from the
                // remaining goals, so one trace can cover several of them. For goal "P.l3" and a
                // trace visiting P.l0 and P.l3, the test goal becomes "P.l3,P.l0,P.l3" and both
                // ids leave the list.
                if (reuse) {
                    String testgoals = tmpLocation;
                    for (int i = 0; i < trace.getSystem().getProcesses().size(); i++) {
                        TraceProcess tmpProcess = trace.getSystem().getProcesses().get(i);
                        if (tmpProcess.getLocations() != null) {
                            for (int j = 0; j < tmpProcess.getLocations().size(); j++) {
                                TraceLocation tmpTraceLocation = tmpProcess.getLocations().get(j);
                                testgoals += "," + tmpTraceLocation.getId();
                                locations.remove(tmpTraceLocation.getId());
                            }
                        } else {
                            locations.remove(tmpLocation);
                        }
                        trace.setTestgoal(testgoals);
                    }
                } else {
                    locations.remove(tmpLocation);
                }

                if (!failed) {
                    traces.add(trace);
                }
                // Progress counts every goal removed so far, whether it was covered or failed.
                logger.writeOutput(Logger.RESULT, "Testgoals for product-variant checked: " + (testGoalSize - locations.size()) + "/" + testGoalSize);
                logger.writeOutput(Logger.VERBOSE, "Number of Testcases: " + traces.size());
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
            // This path matches the one createQueryFileForLocation writes: "models/m.xml" gives
            // "models/m.q". Deleting it after each goal leaves no query file behind.
            Path query = Paths.get((file.contains(".xml") ? file.substring(0, file.indexOf(".xml")) : file) + ".q");
            if (Files.exists(query)) {
                try {
                    // delete extra Queryfile
                    Files.delete(query);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // The suite fields are rewritten on every pass, so after the loop they hold the final
            // totals.
            ts.setFailedLocations(failedLocations);
            ts.setCountFailedTestGoals(failedLocations.size());
            ts.setUpTraces(traces);
        }
        return ts;
    }

    /**
     * Returns the verifier output together with the parsed trace when the property holds. The
     * trace is null when it does not hold, and null is returned when there is no command list or
     * file. Dots in the location become dashes in the trace file name, so "P.l3" becomes "P-l3".
     */
    public TraceResponse createTraceForOneTestGoal(String location, List<String> commandList, String file) {
        logger.writeOutput(Logger.DEBUG,"Uppaal -> createTraceForOneTestGoal");
        String traceFileName = location.replace(".", "-");
        traceFileName.trim();
        logger.writeOutput(Logger.DEBUG,"Name of Tracefile: " + traceFileName);
        logger.writeOutput(Logger.VERBOSE,"CommandList:");
        if (commandList != null && commandList.size() >= 1) {
            if (file != null && file != "") {
                logger.writeOutput(Logger.VERBOSE,"Checking reachability for location: " + location);
                // The trace option goes in as one argument just before the model file, and the
                // query is appended after it: [..., model] becomes [..., "-X P-l3", model, query].
                commandList.add(commandList.size() - 1, "-X " + traceFileName);
                String Queryfile = createQueryFileForLocation(file, location);
                commandList.add(Queryfile);
                String command = "";
                for (int i = 0; i < commandList.size(); i++) {
                    command += commandList.get(i) + " ";
                }
                logger.writeOutput(Logger.VERBOSE,command);

                // This blocks until the verifier closes its output stream.
                List<String> response = startProcess(commandList);

                TraceResponse traceResp = new TraceResponse();
                //wir entfernen die letzten drei Einträge: Traceoption, Modelfile und Queryfile
                for (int x = 0; x < 3; x++) {
                    // This undoes the insertion above so the same list can serve the next goal,
                    // leaving the model file as the last element again.
                    commandList.remove(commandList.size() - 1);
                }
                //wir setzen das verifta file als leztztes Colon wieder ein
                commandList.add(file);
                traceResp.setResponse(response);

                if (propertyIsSatisfied(response)) {
                    // The code reads the trace from the name with "1.xml" appended.
                    traceFileName += "1.xml";
                    UpTrace trace = getTraceFromVerifytaRepsonse(traceFileName);
                    File traceFile = new File(System.getProperty("user.dir") + "/ " + traceFileName);
                    if (traceFile.exists() && !traceFile.delete()) {
                        logger.writeOutput(Logger.DEBUG,"Deletion of Tracefile: " + traceFile.getAbsolutePath() + " " + "failed.");
                    }
                    traceResp.setTrace(trace);
                }
                return traceResp;
            } else {
                logger.writeOutput(Logger.ERROR,"No File given for Verifier");
            }
        } else {
            logger.writeOutput(Logger.ERROR,"No commands given for Verifier.");
        }
        return null;
    }
    /**
     * Flags lines containing "[error]" in any case, except those containing "outputted to:", as
     * well as exception, argument-count and activation messages. Once the flag is set it stays
     * set, so the triggering line and every later line are logged as errors.
     */
    private Boolean checkForUppaalErrors(List<String> response) {
        logger.writeOutput(Logger.DEBUG,"Uppaal -> checkForUppaalErrors");
        Boolean hasErros = false;
        for (int i = 0; i < response.size(); i++) {
            String line = response.get(i);
            if (line.toLowerCase().contains("[error]") && !line.contains("outputted to:")) //Error vom Verifier
            {
                hasErros = true;
            } else if (line.contains("EXCEPTION: ")) {
                hasErros = true;
                if (line.contains("Missing reference")) {
                    logger.writeOutput(Logger.ERROR,"There went something wrong while creating the model. There is a transition with a Reference to a missing Location.");
                }
            } else if (line.contains("too few arguments")) {
                logger.writeOutput(Logger.ERROR,"It seems that there went something wrong while building the exection command.");
                hasErros = true;
            } else if (line.contains("Internet connection is required for activation")) {
                logger.writeOutput(Logger.ERROR,"This erros seems to happen if you use the 32bit Version of UPPAAL. Try out the newest(4.1.19) 64 bit Version.");
                hasErros = true;
            }
            if (hasErros) {
                logger.writeOutput(Logger.ERROR,response.get(i));
            }
        }
        return hasErros;
    }

    /**
     * Runs the command without a shell and collects its output line by line. Stderr is merged into
     * stdout, so verifier error messages appear in the list as well. On an IOException, the lines
     * read so far are returned.
     */
    public List<String> startProcess(List<String> commandList) {
        logger.writeOutput(Logger.DEBUG,"Uppaal -> startProcess");
        List<String> response = new ArrayList<>();
            try {
                ProcessBuilder pb = new ProcessBuilder(commandList);
                pb.redirectErrorStream(true);

                Process proc = pb.start();

                BufferedReader stdInput = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                String s;
                while ((s = stdInput.readLine()) != null) {
                    response.add(s);
                }
                stdInput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        return response;
    }

    /**
     * Writes the reachability query "E<>" plus the location, in UTF-8, to the model path with
     * everything from the first ".xml" replaced by ".q". Any existing file is replaced. The method
     * returns the path string, or null if the write fails.
     */
    private String createQueryFileForLocation(String fileName, String locationName) {
        logger.writeOutput(Logger.DEBUG,"Uppaal -> createQueryFileForLocation");

        if (fileName.contains(".xml")) {
            fileName = fileName.substring(0, fileName.indexOf(".xml"));
        }
        String folder = "";
        if (fileName.contains("/")) {
            folder = fileName.substring(0, fileName.lastIndexOf("/"));
        }
        List<String> lines = Arrays.asList("E<>" + locationName);
        Path file = Paths.get(fileName + ".q");
        if (Files.exists(file)) {
            try {
                // delete existing Queryfile
                Files.delete(file);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            Files.write(file, lines, Charset.forName("UTF-8"));
            return file.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the file cannot be read or unmarshalling throws.
     */
    private UpTrace getTraceFromVerifytaRepsonse(String XmlTraceFile) {
        logger.writeOutput(Logger.DEBUG,"Uppaal -> getTraceFromVerifytaRepsonse");
        try {
            JAXBContext jc = JAXBContext.newInstance(UpTrace.class);
            File file = new File(" " + XmlTraceFile.trim());
            if (!file.canRead() || !file.exists() || file.isDirectory()) {
                logger.writeOutput(Logger.ERROR,"Can't read file: " + file + ". Maybe it doesn't exists or its a "
                        + "directory or there is no reading permission.");
                return null;
            }
            Unmarshaller unmarshaller = jc.createUnmarshaller();
            return (UpTrace) unmarshaller.unmarshal(file);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Each option is split on whitespace into separate arguments, so "-o 1" becomes "-o" and "1".
     * Options equal to Constants.VERIFYTAOPTIONS or containing "help" are skipped. The model file
     * is always added last, which the per-goal argument handling relies on.
     */
    public List<String> BuildExecutionString(List<String> ve_options, String UppaalFile) {
        logger.writeOutput(Logger.DEBUG,"Uppaal -> BuildExecutionString");
        List<String> executionOptions = new ArrayList<>();
        executionOptions.add(EnviromentChecker.getVerifytaCommand());
        executionOptions.add("-t");
        executionOptions.add("0");
        executionOptions.add("-y");

        for (String option : ve_options) {
            if (!option.equals(Constants.VERIFYTAOPTIONS) && !option.contains("help")) {
                executionOptions.addAll(Arrays.asList(option.trim().split("\\s+")));
            }
        }
        executionOptions.add(UppaalFile);
        return executionOptions;
    }

    /**
     * Returns false at the first line containing the NOT-satisfied message or a lowercase
     * "[error]". Any other output, including an empty response, counts as satisfied.
     */
    public Boolean propertyIsSatisfied(List<String> response) {
        Boolean successful = true;
        for (int i = 0; i < response.size(); i++) {
            if (response.get(i).contains("Formula is NOT satisfied")) {
                return false;
            }
            if (response.get(i).contains("[error]")) {
                return false;
            }
        }
        return successful;
    }
}
