package Core.TsGenerator;

import Controller.UppaalController;

import Core.Uppaal;
import Core.Variability.ConfigurationGenerator;
import Core.Variability.VariantGenerator;

import Helper.Constants;
import Helper.Logger;

import Model.Fta.FtaModel;
import Model.Uppaal.Trace.UpTrace;
import Model.Uppaal.UpModel;
import Model.Uppaal.UpTestSuite;

import de.evdaro.variability.featuremodel.MFeatureModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Class PbpTsGenerator.
 */
public class PbpTsGenerator {
	
	/** The logger. */
	Logger logger = Logger.getInstance();

	/**
	 * Firstly, creates VariantModel from TemplateModel.
	 * Secondly, creates 1 Uppaal Model (XML), with corresponding FeatureConfiguration for every possible Product.
	 * Thirdly, generates a TestSuite for every possible Product
	 * Lastly, combines all the TestSuites and returns them.
	 * 
	 * @param ftaModel the fta model
	 * @param ve_options the ve_options
	 * @param fm
	 * @param reuse the reuse
	 * @return the up test suite
	 */
	public UpTestSuite createPbPTestSuite(FtaModel ftaModel, List<String> ve_options, MFeatureModel fm, Boolean reuse) {
		
		//generate valid feature configurations from feature model
		ConfigurationGenerator confGenerator = new ConfigurationGenerator();
		// One map per valid configuration. The order matters because verifyUppaalModels pairs
		// configurations.get(i) with the i-th variant model.
		List<Map<String, Boolean>> configurations = confGenerator.getFeatureConfigurationsFromSatSolver(fm); //needed for configuration specific coverage
		
		//generate 1 uppaal model for every feature configuration
		VariantGenerator vg = new VariantGenerator();
		List<UpModel> upModels = vg.createVariantsOfFta(ftaModel, configurations);
		
		// A null or empty model list yields null rather than an empty suite.
		if(upModels!=null && upModels.size() >=1){
		//Verify each uppaal file
		UpTestSuite ts = verifyUppaalModels(ve_options, upModels, reuse, configurations); 
		
		if(ts == null){
			logger.writeOutput(Logger.ERROR, "No Test-Suite created");
			return null;
		}
		
		ts.setReuse(reuse);
		// The variant count is the number of models, not the number of suites that
		// combineTestSuites kept.
		ts.setCountVariants(upModels.size());
		ts.setMethod(Constants.PBP);
		
		return ts;
		}
		else{
			logger.writeOutput(Logger.ERROR, "No Upppaal Models created");
			return null;
		}
	}
	
	/**
	 * Verifies  Uppaal files to UpTestSuites
	 * 
	 * @param ve_options
	 *            the ve_options
	 * @param up_models
	 * 			  the up_models
	 * @param reuse
	 *            the reuse
	 * @param configurations
	 * @return the up sys test suite
	 */
	public UpTestSuite verifyUppaalModels(List<String> ve_options, List<UpModel> up_models, Boolean reuse, List<Map<String, Boolean>> configurations) {
		
		logger.writeOutput(Logger.DEBUG, "UppaalController -> VerifyUppaalModels");
		
		//create uppaal test suite array list
		List<UpTestSuite> testSuites = new ArrayList<>();
		
		//UppaalFileGenerator
		UppaalController uppaalController = new UppaalController();
		Uppaal uppaal = new Uppaal();
		
		//check if uppaal files exist
		if (up_models != null) {
			// When configurations is non-empty it must have at least up_models.size() entries, or
			// get(i) throws.
			for (int i = 0; i < up_models.size(); i++) {
			
				//Generate FeatureConfigurationString from FeatureConfiguration for later use in coverage specific testData generation
				String featureConfigurationString = "";
					
				// Null or empty configurations, as passed by verifyUppaalFiles, leave the string
				// empty.
				if(configurations != null && configurations.size()>=1){
					// Builds a conjunction in the map's iteration order. For example {A=true,
					// B=false} gives "A&&!B".
					Iterator it = configurations.get(i).entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry pair = (Map.Entry)it.next();
						if(!(Boolean)pair.getValue()){
							featureConfigurationString = featureConfigurationString + "!";
						}
						featureConfigurationString = featureConfigurationString + pair.getKey();
						
						if(it.hasNext()){
							featureConfigurationString = featureConfigurationString + "&&";
						}
						
				        // Each entry is removed after it is read, so the caller's configuration
				        // maps are empty after this call.
				        it.remove();
				    }
				}
				
				//generate temporary XML-File and return FileName inkluding path from JVM
				String file = uppaalController.createXMLFileFromUpModel(up_models.get(i), "", "");
				// One failed XML export returns null for all variants; suites built so far are
				// dropped.
				if(file == null){
					return null;
				}
				
				List<String> locations = uppaalController.getUp_LocationsFromUp_Model(up_models.get(i));
				
				//Receive the corresponding Trace-Array
				UpTestSuite ts = uppaal.createTestSuiteForUppaal(file, ve_options, locations, reuse, featureConfigurationString);
				
				if(ts == null){
					return null;
				}
				
				// Each per-variant suite carries exactly one configuration string, so the combined
				// list holds one per kept variant, in order.
				List<String> featureConfiguration = new ArrayList<>();
				featureConfiguration.add(featureConfigurationString);
				ts.setFeatureConfigurations(featureConfiguration);
				
				//delete temporary XML-File
				if(uppaalController.deleteTemporaryUppaalFile(file) == false){
					logger.writeOutput(Logger.ERROR, "Deletion of temporary file: " + file + " was not successful.");
				}
				
				//add TRaces to Array
				testSuites.add(ts);
			}
		}

		//Combine all the UpTestSuites
		return combineTestSuites(testSuites);
	}
	
	/**
	 * Combines all given UpTestSuites
	 * Fehlercheck:
	 * 1. check if Array is null.
	 * 2. check if an UpTestSuite is null.
	 * 3. check if UpTestSuite contains an Array of traces
	 * 
	 * @param testSuites
	 * 			  the testSuites
	 * @return UpSysTestSuite
	 */
	public UpTestSuite combineTestSuites(List<UpTestSuite> testSuites){
		UpTestSuite ts = new UpTestSuite();
		int testgoals = 0;
		List<String> failedTestGoals = new ArrayList<>();
		List<UpTrace> traces = new ArrayList<>();
		
		// A null or empty list returns null.
		if(testSuites != null && testSuites.size() >=1){
			
			for (int i = 0; i < testSuites.size(); i++) {
				
				try{
					UpTestSuite tmpTs = testSuites.get(i);
					
					// A null suite, or one without traces, is skipped entirely, including its
					// failed locations and goal count.
					if (tmpTs != null && tmpTs.getUpTraces() != null) {
						if(tmpTs.getUpTraces()!=null){
							traces.addAll(testSuites.get(i).getUpTraces()); // Add Traces
						}
						
						if(tmpTs.getFailedLocations()!=null){
							failedTestGoals.addAll(testSuites.get(i).getFailedLocations()); // Add FailedLocations
						}
						
						// Only positive goal counts are summed.
						if(tmpTs.getCountTestGoals()>0){
							testgoals = testgoals + testSuites.get(i).getCountTestGoals(); // Add TestGoals
						}
						
						if(tmpTs.getFeatureConfigurations()!=null && tmpTs.getFeatureConfigurations().size()>0){       // add Feature Configurations
							
							// Created on first use so suites without configurations leave the
							// field untouched.
							if(ts.getFeatureConfigurations()==null){
								ts.setFeatureConfigurations(new ArrayList<String>());
							}
							
							List<String> tmpFeatureConfigurations = ts.getFeatureConfigurations();
							tmpFeatureConfigurations.addAll(tmpTs.getFeatureConfigurations());
							ts.setFeatureConfigurations(tmpFeatureConfigurations);							
						}
						
					}
					else{
						logger.writeOutput(Logger.VERBOSE, "Can't find this Test-Suite " + i);
					}
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
			
		}
		else{
			logger.writeOutput(Logger.ERROR, "Can't combine Test-Suites. There are no Test-Suites.");
			return null;
		}
		
		// addAll keeps duplicates, so a location failing in two variants is listed and counted
		// twice.
		ts.setFailedLocations(failedTestGoals);
		ts.setCountFailedTestGoals(failedTestGoals.size());
		ts.setCountTestGoals(testgoals);
		ts.setUpTraces(traces);
		
		return ts;
	}
	
	/**
	 * Verifies  Uppaal SysFiles to UpSysTestSuite
	 * 
	 * @param uppaalFiles
	 *            the uppaaFiles
	 * @param ve_options
	 *            the ve_options
	 * @param reuse
	 *            the reuse
	 * @return the up sys test suite
	 */
	public UpTestSuite verifyUppaalFiles(List<File> uppaalFiles, List<String> ve_options, Boolean reuse, String featureConfigurationString) {

		logger.writeOutput(Logger.DEBUG, "UppaalController -> VerifyUppaalFiles");
		
		UppaalController uppaalController = new UppaalController();
		
		//check if Uppaal files are null
		if(uppaalFiles != null && uppaalFiles.size() >=1){
			//Generate UppaalModels
			List<UpModel>upModels = new ArrayList<>();
			// Models keep the order of the files.
			for(int i = 0; i < uppaalFiles.size(); i++){
				upModels.add(uppaalController.getUppaalModelFromUppaalXmlFile(uppaalFiles.get(i)));
			}
			
			//Create instanceobject
			PbpTsGenerator pbpTsGenerator = new PbpTsGenerator();
			
			//verify
			return pbpTsGenerator.verifyUppaalModels(ve_options,  upModels, reuse, null);
		}
		else{
			logger.writeOutput(Logger.ERROR, "No Uppaalfiles found.");
			return null;
		}
	}
}
