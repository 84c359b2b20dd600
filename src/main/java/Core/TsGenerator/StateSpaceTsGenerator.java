package Core.TsGenerator;

import Core.Imitator;
import Core.ImitatorFile;
import Core.Variability.ConfigurationGenerator;

import Helper.Constants;
import Helper.EnviromentChecker;
import Helper.Logger;

import Model.Pta.PtaModel;
import Model.Pta.PtaTestSuite;
import Model.Pta.PtaTrace;

import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs imitator once per testgoal over the full state space, then filters the resulting traces
 * against the feature model. ParametricTsGenerator instead runs once per feature configuration.
 */
public class StateSpaceTsGenerator {

	/** The logger. */
	Logger logger = Logger.getInstance();
	
	/** helper class with general functionalities for pta test Generation */
	ParaTsHelper Ptcghelper = new ParaTsHelper();
	
	/**
	 * This method generates a complete state space for every Testgoal and saves it in a state Space File.
	 * Then it continues to search ptaTraces from it. 
	 *
	 * @param ptaModel the PtaModel
	 * @param filename the filename in the system
	 * @param testgoals the testgoals
	 * @param imitatorLines the imitator lines
	 * @param fm the FeatureModel
	 * @param reuse if you want to reuse optimization option
	 * @return the pta test suite
	 */
	public PtaTestSuite createParametricTestSuiteWithFullStateSpace(PtaModel ptaModel, String filename, List<String> testgoals,List<List<String>> imitatorLines, MFeatureModel fm, Boolean reuse) {
		PtaTestSuite ts = new PtaTestSuite();
		List<PtaTrace> allTraces = new ArrayList<>();
		List<String> failedTestGoals = new ArrayList<>();
		Imitator imitator = new Imitator();
		
		filename = Ptcghelper.getFileName(filename);
		// Taken before the loop empties testgoals; used for progress output and the suite's goal
		// count.
		int totalTestgoalSize = testgoals.size();
		
		// Uses the text before the last dot. For example "model.imi" gives
		// "model-statespace.states".
		String stateSpaceFile = filename.substring(0, filename.lastIndexOf(".")) + "-statespace.states";
		
		//check if the tool can be run and if possible run the computation of all testgoals
		if(EnviromentChecker.checkIfOSIsLinux() && EnviromentChecker.checkIfToolIsInstalled(Constants.COMMANDIMITATOR)){
			while (testgoals.size() > 0) { //as long as testgoals are present, check them for possible traces
				Boolean testGoalSatisfiedOnce = false;
				String testgoal = testgoals.get(0);
				logger.writeOutput(Logger.VERBOSE, "Checking Reachability for Location: " + Constants.IMITATORLOCATIONPREFIX + testgoal);
				// Stays empty, so conf is any one configuration of fm. It is used only to filter
				// traces at 646.
				List<Map<String, Boolean>> pathConfigurations = new ArrayList<>();
				
				//currently only executes one run, even if it could optimize and generate exactly the state spaces which are needed of one.
				ConfigurationGenerator confGenerator = new ConfigurationGenerator();
				PlainEFMFeatureConfiguration conf = confGenerator.getOneFeatureConfigurationWithConstraint(fm, pathConfigurations, Constants.FEATUREPARAMETERPREFIX); 
				
				///set testgoal in imitator file
				imitatorLines.set(1, Ptcghelper.addTestgoalToImitatorFile(testgoal));

				//write complete imitator file
				ImitatorFile iFile = new ImitatorFile();
				String filePath = iFile.writeImitatorFile(imitatorLines, filename);
				
				if(filePath != null && filePath != ""){
					imitator.executeCommand(filePath, Constants.MAXEXECUTIONTIME, true);
					
					// Whether the goal is an initial location is passed through to trace
					// extraction.
					List<PtaTrace> traces = imitator.getAllTracesFromImitator(stateSpaceFile, testgoal, Ptcghelper.isInitialLocation(ptaModel, testgoal));
					List<String> beginningConstraint = Ptcghelper.getBeginningConstraintsFromImitatorLines(imitatorLines.get(0));
					// Path conditions are set before removeNotAllowedTraces runs, so that filter
					// sees traces that already carry them. Cleaning of beginning constraints comes
					// last.
					traces = Ptcghelper.setPathConditions(traces);
					traces = Ptcghelper.removeNotAllowedTraces(traces, fm, conf);
					traces = Ptcghelper.cleanAllTraces(traces, beginningConstraint);
					
					if(traces != null && traces.size()>0){
						testGoalSatisfiedOnce = true;
					}
					allTraces.addAll(traces);
					
					// A goal fails when no trace survives filtering.
					if(!testGoalSatisfiedOnce){
						failedTestGoals.add(testgoals.get(0));
					}
					testgoals.remove(0);
					logger.writeOutput(Logger.RESULT, "Testgoals checked: " +(totalTestgoalSize-testgoals.size()) +" / "+ totalTestgoalSize);
				}
				else{
					logger.writeOutput(Logger.ERROR, "Error while writting the imitator file.");
					// A write failure aborts the whole suite, discarding traces from earlier
					// goals.
					return null;
				}
			}
		}
		else{
			logger.writeOutput(Logger.ERROR, "Can't create Test-Suite. Either the operating system is not linux or imitator ist not installed.");
			return null;
		}
		 
		//create the pta test suite with the generated traces and the failed testgoals
		ts.setFailedLocations(failedTestGoals);
		ts.setCountTestGoals(totalTestgoalSize);
		ts.setPtaTraces(allTraces);
		ts.setCountFailedTestGoals(failedTestGoals.size());
		ts.setMethod(Constants.PTA);
		
		return ts;
	}
	
}
