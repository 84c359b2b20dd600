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
import Model.Shared.ConfigurationPair;
import Model.Shared.SatisfiedPair;

import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Class ParametricTsGenerator.
 */
public class ParametricTsGenerator {

	/** The logger. */
	Logger logger = Logger.getInstance();
	
	/** helper class with general functionalities for pta test Generation */
	ParaTsHelper Ptcghelper = new ParaTsHelper();

	/* Idea of Parametric Test Case Generation. Iterate over all Test Goals and execute a feature configuration with the testgoal. 
	 * then automatically generate a feature constraint with the Feature-Service, negate it and use new configuration for 
	 * other executions.
	 */
	
	/**
	 * Creates the parametric test suite.
	 *
	 * @param ptaModel the pta model
	 * @param filename the file name of an Imitator file
	 * @param testgoals the testgoals
	 * @param imitatorLines the imitator lines
	 * @param fm the fm
	 * @param reuse the reuse
	 * @return the pta test suite
	 */
	public PtaTestSuite createParametricTestSuite(PtaModel ptaModel, String filename, List<String> testgoals,List<List<String>> imitatorLines, MFeatureModel fm, Boolean reuse) {
		// The caller's testgoals list is consumed from the front and is empty after a normal
		// return. Each loop pass removes exactly one goal (at 96 or 201) or returns null.
		PtaTestSuite ts = new PtaTestSuite();
		ts.setReuse(reuse);
		List<PtaTrace> allTraces = new ArrayList<>();
		List<String> failedTestGoals = new ArrayList<>();
		Imitator imitator = new Imitator();
		
		filename = Ptcghelper.getFileName(filename);
		// Taken before the loop shrinks testgoals. It is used for the progress line and the
		// suite's goal count, and includes goals dropped at 96.
		int totalTestgoalSize = testgoals.size();
		Boolean testGoalIterationLimitReached = (totalTestgoalSize>= Constants.LIMITFORDEPTHFINDING);
		
		// Derived names use the text before the last dot. For example "model.imi" gives
		// "model.res", "model.pi0" and "model-statespace.states". A name without a dot makes
		// substring throw.
		String resultFile = filename.substring(0, filename.lastIndexOf(".")) + ".res";
		String pvFile = filename.substring(0, filename.lastIndexOf(".")) + ".pi0";
		String stateSpaceFile = filename.substring(0, filename.lastIndexOf(".")) + "-statespace.states";
		
		//check if the tool can be run and if possible run the computation of all testgoals
		if(EnviromentChecker.checkIfOSIsLinux() && EnviromentChecker.checkIfToolIsInstalled(Constants.COMMANDIMITATOR)){
			List<ConfigurationPair> alreadySatisfiedTestGoals=new ArrayList<>();
			while (testgoals.size() > 0) { //as long as testgoals are present, check them for possible traces
				Boolean testGoalSatisfiedOnce = false;
				String testgoal = testgoals.get(0);
				logger.writeOutput(Logger.VERBOSE, "Checking Reachability for Location: " + testgoal);
				List<Map<String, Boolean>> pathConfigurations = new ArrayList<>();
				
				// With reuse, configurations already stored for this location become constraints
				// for the generator. The goal then counts as satisfied even if no further run
				// reaches it.
				if(reuse){
					pathConfigurations = Reuse.getSatisifiedConfigurationsForTestGoal(alreadySatisfiedTestGoals, Ptcghelper.convertPtaTestgoalName(testgoal));
					if(pathConfigurations.size()>0){
						testGoalSatisfiedOnce = true;
					}
				}
				
				//generate one valid constraint
				ConfigurationGenerator confGenerator = new ConfigurationGenerator();
				PlainEFMFeatureConfiguration conf = confGenerator.getOneFeatureConfigurationWithConstraint(fm, pathConfigurations, Constants.FEATUREPARAMETERPREFIX); 
				Map<String, Boolean> currentFeatureMapping = confGenerator.getFeatureMappingFromConfiguration(conf);
				
				//if there is no constraint, stop the computation 
				if(currentFeatureMapping == null || currentFeatureMapping.size()<1){
					if(!reuse){
					logger.writeOutput(Logger.ERROR, "No new FeatureConfiguration created by the FeatureService");
					return null;
					}
				}
				// With reuse an empty mapping only drops this goal, and it is not added to
				// failedTestGoals.
				if((currentFeatureMapping == null || currentFeatureMapping.size()<1) && reuse){
					testgoals.remove(0);
				}
				else{
					// imitatorLines needs at least two entries. Index 0 supplies the beginning
					// constraints at 114, and index 1 is overwritten with the current testgoal
					// before the file is written.
					PtaTrace ptaTrace = new PtaTrace();
					
					///set testgoal in imitator file
					imitatorLines.set(1, Ptcghelper.addTestgoalToImitatorFile(testgoal));
					
					//write complete imitator file
					ImitatorFile iFile = new ImitatorFile();
					String filePath = iFile.writeImitatorFile(imitatorLines, filename);
					
					if(filePath != null && filePath != ""){
						// One pass per feature configuration. The loop ends when the generator
						// returns null, when the goal is an initial location, or when a satisfied
						// run yields no path condition.
						do{
							Boolean isSatisified = false; //if testgoal can be covered by the model without phi parameter 
							
							//create the imitator parameter file with the specific feature configuration
							pvFile = iFile.createImitatorParameterValuationFile(ptaModel, pvFile, currentFeatureMapping);
							List<String> beginningConstraint = Ptcghelper.getBeginningConstraintsFromImitatorLines(imitatorLines.get(0));
							
							if(pvFile == null || pvFile == ""){
								logger.writeOutput(Logger.ERROR, "Error while creating the parametervaluation.");
								return null;
							}
							
							// -1 means the goal was not reached within MAXEXECUTIONTIME for this
							// configuration. An initial location needs no search and uses depth 1.
							int depthLimit = -1;
							
							//finds if a testgoal is possible and what depth limit is needed
							if(Ptcghelper.isInitialLocation(ptaModel, testgoal)){
								depthLimit = 1;
							}
							else{
								depthLimit = imitator.findDepthLimit(filePath, pvFile, Constants.MAXEXECUTIONTIME);
							}
							
							if(depthLimit>-1){ //if possible, execute imitator run to gain a state space.
								testGoalSatisfiedOnce = true;
								// The run writes the state space that getTraceFromImitator reads
								// next.
								imitator.executeCommandWithPv(filePath, pvFile, depthLimit, Constants.MAXEXECUTIONTIME, false);
								
								ptaTrace = imitator.getTraceFromImitator(stateSpaceFile, testgoal);
							
								if(ptaTrace!=null){
									ptaTrace.setTestgoal(testgoal);
									ptaTrace.setPtaStates(Ptcghelper.cleanStateParameter(ptaTrace.getPtaStates(), beginningConstraint));
									allTraces.add(ptaTrace);
								}
								else{
									logger.writeOutput(Logger.ERROR, "No Trace found");
								}
								
								isSatisified = true;
								// For an initial location the first trace is enough and no other
								// configuration is tried.
								if(Ptcghelper.isInitialLocation(ptaModel, testgoal)){
									break; //go to next testgoal;
								}
								
								//add testgoals which has been satisfied for reuse
								if(reuse && ptaTrace != null){
									alreadySatisfiedTestGoals = Ptcghelper.addTestGoalsForReuse(alreadySatisfiedTestGoals, ptaTrace);
								}
								
							}
							else{
								// The configuration that missed the goal becomes a constraint, so
								// the generator does not offer it again.
								pathConfigurations.add(confGenerator.getFeatureMappingFromConfiguration(conf)); //add the last configuration to feature configurations, because it did may not reach the testgoal
							}
							
							//check if some testgoals are not reached.
							if(isSatisified){
								//get results from .res file
								List<String> results = imitator.getResults(resultFile);
								
								//add results to the resulting Trace
									if(results == null){
										// Missing results abort the whole suite, discarding traces
										// already collected.
										logger.writeOutput(Logger.ERROR, "Found no results for the Test");
										return null;
									}
								
								SatisfiedPair pathConditionResult = Ptcghelper.getPathCondition(results);
								Map<String, Boolean> pathCondition = pathConditionResult.getPathConfiguration();
							
								//if there is a testgoal at a specific time, but never satisfied after that time
								if(pathConditionResult.isSatisfied() && (pathCondition == null || pathCondition.size() <1)){
									break; 
								}
								
								
								if(pathCondition!=null && pathCondition.size()>0){
									// The path condition becomes a constraint for the next
									// configuration. The trace object is already in allTraces, so
									// setting it there updates the stored trace.
									pathConfigurations.add(pathCondition);
									if(ptaTrace != null){
										ptaTrace.setPathCondition(pathCondition);
									}
								}
							}
							
							//create a new valid feature configuration until the testgoal is satisfied or no feature configuration is satifisfying testgoal.
							conf = confGenerator.getOneFeatureConfigurationWithConstraint(fm, pathConfigurations, Constants.FEATUREPARAMETERPREFIX); 
							// null means no configuration of fm satisfies all collected
							// constraints.
							if(conf == null){
								break;
							}
							currentFeatureMapping = confGenerator.getFeatureMappingFromConfiguration(conf);
						} while(true);
						
						// A goal fails only if no configuration produced a depth limit and reuse
						// found nothing.
						if(!testGoalSatisfiedOnce){
							failedTestGoals.add(testgoals.get(0));
						}
						
						testgoals.remove(0);
						// For example, with 10 goals and 3 removed this prints "3 / 10".
						logger.writeOutput(Logger.RESULT, "Testgoals checked: " +(totalTestgoalSize-testgoals.size()) +" / "+ totalTestgoalSize);
					}
					else{
						logger.writeOutput(Logger.ERROR, "Error while writting the imitator file.");
						return null;
					}
				}
			}
		}
		else{
			// Returned before any goal is consumed, so testgoals is left unchanged.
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
