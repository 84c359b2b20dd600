/*
 * Command-line entry point: main parses the arguments into local flags and paths, checks them
 * through InputController, then runs one or more test-case generation approaches on the loaded
 * models. Flags are read in a single pass, and options that take values consume the following
 * arguments by advancing the loop index. After parsing, the order is fixed: verifier options are
 * completed, Verifyta and the chosen method are checked, and logging is set up. Source files are
 * then resolved. Finally either the Uppaal path runs alone, or each selected approach reloads the
 * feature model and FTA model and starts its generator in turn.
 */
import Controller.InputController;

import Helper.Constants;
import Helper.Logger;

import Model.Fta.FtaModel;

import de.evdaro.variability.featuremodel.MFeatureModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Start-class for Retiver-Tool
 *
 */
public class retiver {

    /**
     * Main method
     * @param args Contains a list of parameters to specify the action
     * @throws IOException if an I/O error occurs
     */
    public static void main(String[] args) throws IOException {
        List<File> sourceFiles = new ArrayList<>();     // List of files which contain models in StateCaseNotation
        List<String> verifyoptions = new ArrayList<>(); // List of options passed to Verifyta
        Boolean productByProduct = false;                // Use Product-by-Product Method
        Boolean familyBased = false;                     // Use Family-Based Method
        Boolean pta = false;                             // Use parametric constraints
        Boolean simpleTa = false;                        // Use timed automata without feature model
        Boolean reuse = false;
        Boolean logToFile = false;
        Boolean isUppaalFile = false;
        Boolean keepTraces = false;
        Boolean fullStateSpace = false;
        Boolean onlyParameter = false;
        Boolean combineTransitions = false;
        Boolean tabView = false;
        // Stays null when -logLevel is absent or has no value, and is handed to initiateLogging as
        // it is.
        String logLevel = null;
        String targetDir = "";                      // Path of place where to create the result
        String fmFile = "";                             // FilePath to the FeatureModel
        Logger logger = Logger.getInstance();
        InputController inputController = new InputController();

        if (args.length == 0){
            logger.writeOutput(Logger.ERROR,"No arguments");
            logger.writeOutput(Logger.HINT,"Type retriver -help for a list of commands.");
            return;
        }

        // Checking given arguments and set the local variables
        for (int i=0; i < args.length; i++) {
            // Quotes are stripped from every argument in place, so "-fb" matches the same case as
            // -fb and quoted paths lose their quotes.
            args[i] = args[i].replace("\"","");


            switch (args[i]) {


                case "-pta":
                    pta = true;
                    break;

                case "-pbp":
                    productByProduct = true;
                    break;
                case "-fb":
                    familyBased = true;
                    break;
                case "-ta":
                    simpleTa = true;
                    break;
                case "-help":
                    inputController.printRetiverHelp();
                    return;
                case "-source":
                    // Collects every following argument up to the next one starting with a dash.
                    // For example, -source a.sc b.sc -fb adds two files and leaves i on b.sc, so
                    // the loop reads -fb next. If the next argument already starts with a dash, no
                    // file is added and no error is logged.
                    if(args.length > i+1)
                        while(args.length > i+1 && !args[i+1].startsWith("-")){
                            File f = new File(args[i+1]);
                            sourceFiles.add(f);
                            i++;
                        }
                    else{
                        logger.writeOutput(Logger.ERROR, "No sourcefile found.");
                        return;
                    }
                    break;
                case "-target":
                    // Takes exactly one following argument. When -target is the last argument, an
                    // error is logged, the loop ends, and targetDir stays empty.
                    if(args.length > i+1)
                        targetDir = args[++i];
                    else{
                        logger.writeOutput(Logger.ERROR, "No targetdirection found.");
                        continue;
                    }
                    break;
                case "-logLevel":
                    // When -logLevel is the last argument, the loop ends with logLevel still null.
                    if(args.length > i+1){
                        logLevel = args[i+1];
                        i++;
                    }else{
                        logger.writeOutput(Logger.ERROR, "No LogLevel found. Using Silent");
                        continue;
                    }

                    break;
                case "-logFile":
                    logToFile = true;
                    break;

                case "-keepTraces":
                    keepTraces = true;
                    break;

                case "-ve":
                    // Adds one verifier option per occurrence, so repeated -ve flags accumulate. A
                    // trailing -ve is ignored without a message.
                    if(args.length > i+1)
                        verifyoptions.add(args[++i]);
                    else
                        continue;
                    break;
                case "-fm":
                    // Unlike the other options that take values, a -fm with nothing after it stops
                    // the program.
                    if(args.length > i+1){
                        fmFile = args[i+1];
                        i++;
                        break;
                    }
                    logger.writeOutput(Logger.HINT,"No Feature-Model found.");
                    return;
                case  "-uppaalFile":
                    isUppaalFile = true;
                    break;

                case "-reuse":
                    reuse = true;
                    break;
                case "-stateSpace":
                    fullStateSpace = true;
                    break;
                case "-onlyParameter":
                    onlyParameter = true;
                    break;
                case "-combineTransitions":
                    combineTransitions = true;
                    break;
                case "-tabView":
                    tabView = true;
                    break;

                // Any unrecognised argument aborts the run and prints its index. This includes an
                // extra value after a single-value option: for -target out extra, the message
                // reports argument 2.
                default:
                    System.out.println(Constants.ANSI_RED + "Argument " +  String.valueOf(i) + " " + args[i] + " is an unknown command." + Constants.ANSI_RESET);
                    return;
            }
        }

        // The constant option set is appended after all user -ve options, so it is always the last
        // entry in the list.
        verifyoptions.add(Constants.VERIFYTAOPTIONS);



        // This check only produces a hint; execution continues whatever it returns.
        if(inputController.checkIfVerifyingOptionIsSelected(verifyoptions)){
            logger.writeOutput(Logger.HINT,"No Verifying Options are selected");
        }

        // Checking if verifyta is installed
        if(!inputController.checkIfVerifytaIsInstalled() && (productByProduct || familyBased || simpleTa)){
            logger.writeOutput(Logger.ERROR,"The commandline tool Verifyta could not be found. Maybe you have to install it or add it to the path-Variables");
            logger.writeOutput(Logger.ERROR,"You can get the academic one on www.uppaal.org. For the installation link, have a look at the README File of " + Constants.TOOLNAME + ".");
            return;
        }

        // If no verifying method is set, we dont know what we have to do
        if(!inputController.checkIfAnyVerifyingMethodIsSet(productByProduct, familyBased, pta, simpleTa, fullStateSpace))
            return;


        // Its return value is not consulted, and execution moves on to logging setup either way.
        inputController.checkIfTargetDirectionIsSet(targetDir);
        inputController.initiateLogging(logLevel, logToFile);

        // The Uppaal flag is passed along when resolving sources. The target file name used by the
        // parametric runs is derived from the resolved list.
        List<File> files =  inputController.getSourceFiles(sourceFiles, isUppaalFile);
        String targetFileName = inputController.getTargetFileNameFromProject(files);
        FtaModel fta_model = null;
        MFeatureModel fm = null;

        // If given Files are Uppaal-Models, then start the TCG-Process
        if(isUppaalFile){
            inputController.startTCGForUppaalFiles(files, verifyoptions, reuse, keepTraces, tabView);
            return;
        }

        // Get the needed FeatureModel; the simple timed automata need none
        if((fmFile == null || fmFile.isEmpty()) && (productByProduct || familyBased || pta || fullStateSpace)) {
            logger.writeOutput(Logger.ERROR, "No Feature-Model found.");
            return;
        }

        // Start selected Methods for TestCaseGeneration
        if(productByProduct) {
            fm = inputController.getFeatureModelFromXml(fmFile);
            fta_model = inputController.getFtaModelFromStateCase(files, null);
            inputController.startTcgWithProductByProduct(fta_model, fm, verifyoptions, reuse, keepTraces, tabView);
        }
        if(familyBased) {
            fm = inputController.getFeatureModelFromXml(fmFile);
            fta_model = inputController.getFtaModelFromStateCase(files, null);
            inputController.startTcgWithFamilyBased(fta_model, fm, verifyoptions, reuse, keepTraces, tabView);
        }
        if(pta) {
            fm = inputController.getFeatureModelFromXml(fmFile);
            fta_model = inputController.getFtaModelFromStateCase(files, null);
            // The parametric runs receive the target file name and directory instead of the
            // verifier options.
            inputController.startTcgWithParametricConstraints(fta_model, targetFileName, targetDir, fm, reuse, keepTraces, onlyParameter, combineTransitions, tabView);
        }
        if(fullStateSpace) {
            fm = inputController.getFeatureModelFromXml(fmFile);
            fta_model = inputController.getFtaModelFromStateCase(files, null);
            inputController.startTcgWithParametricConstraintsWithFullStateSpace(fta_model, targetFileName, targetDir, fm, reuse, keepTraces, onlyParameter, combineTransitions, tabView);
        }
        if(simpleTa) {
            // -ta loads a feature model only when -fm was given, and fm is not passed to the
            // generator below.
            if(!fmFile.isEmpty())
                fm = inputController.getFeatureModelFromXml(fmFile);
            fta_model = inputController.getFtaModelFromStateCase(files, null);
            inputController.startTcgWithoutFeatureModel(fta_model, verifyoptions, reuse, keepTraces, tabView);
        }
        // Reached only by StateCase runs; the Uppaal path and every early exit return before this
        // line.
        logger.writeOutput(Logger.RESULT, "Good bye.");
    }
}
