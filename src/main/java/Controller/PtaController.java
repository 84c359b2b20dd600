package Controller;

import Core.ImitatorFile;
import Core.TsGenerator.ParametricTsGenerator;
import Core.TsGenerator.StateSpaceTsGenerator;

import Helper.Constants;
import Helper.Logger;

import Model.Pta.PtaLocation;
import Model.Pta.PtaModel;
import Model.Pta.PtaSystem;
import Model.Pta.PtaTestSuite;

import de.evdaro.variability.featuremodel.MFeatureModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns a PtaModel into Imitator model lines and location test goals, then hands them to a test
 * suite generator.
 */
public class PtaController {
	
	Logger logger = Logger.getInstance();
	
	/**
	 * Creates a ParametricTestSuite based on the given PtaModel.
	 * The model is first converted to the lines of an Imitator model, and a test goal is created
	 * for every location of every automaton.
	 * 
	 * @param pta_model: ptaModel to parse.
	 * @param targetFileName: name of the target file to create.
	 * @param directory: target directory to save the imitator model file.
	 * @param fm: FeatureModel based on Featureide.
	 * @param reuse: passed on to the test suite generator.
	 * @return a ParametricTestSuite object represent the created testsuite, or null.
	 */
	public PtaTestSuite createParametricTestSuite(PtaModel pta_model, String targetFileName , String directory, MFeatureModel fm, Boolean reuse){
		logger.writeOutput(Logger.DEBUG, "PtaController -> createParametricTestSuiteWithPreCalculatingAllConfigurations");
		List<List<String>> imitatorLines = createImitatorFileFromPTA(pta_model, targetFileName, directory);
		if(pta_model == null || pta_model.getAutomata() == null){
			return null;
		}
		if(pta_model.getAutomata().size() < 1){
			logger.writeOutput(Logger.ERROR, "No automaton found for the models.");
			return null;
		}
		
		// File name precedence: targetFileName (with directory in front), then the model name,
		// then the first three characters of each automaton name, then the default name; ".imi" is
		// always appended. Example: directory "out", targetFileName "m" gives "out/m.imi".
		String file = "";
		if(targetFileName != null && !targetFileName.isEmpty()){
			file = targetFileName;
		}
		if(directory != null && !directory.isEmpty()){
			// Adds the separator so directory and name join: "out" + "m" becomes "out/m", not
			// "outm".
			if(!directory.endsWith("/")){
				directory = directory + "/";
			}	
			file = directory + file;
		}
		if(file.isEmpty()){
			if(pta_model.getName() != null && !pta_model.getName().isEmpty()){
				file = pta_model.getName();
			} else {
				// build the name from the first three characters of each automaton name
				for(int i = 0; i< pta_model.getAutomata().size(); i++){
					// Names shorter than three characters add nothing. Example: automata "Train",
					// "Gate", "X" give "TraGat".
					if(pta_model.getAutomata().get(i).getName().length() >= 3){
						file+= (pta_model.getAutomata().get(i).getName().substring(0, 3));
					}
				}
			}
		}
		if(file.isEmpty()){
			file = Constants.DEFAULTMODELNAME;
		}
		file += ".imi";
		// At the moment only testgoals for all locations.
		// Init. of the testGoals
		List<String> testgoals = new ArrayList<>();
		// Fewer than three line lists counts as a failed conversion, and the method returns null
		// before any goal is built.
		if(imitatorLines == null || imitatorLines.size() < 3){
			return null;
		}
		for(int i = 0; i < pta_model.getAutomata().size(); i++){
			Iterator<PtaLocation> it = pta_model.getAutomata().get(i).getLocations().iterator();
			while(it.hasNext()){
				// One goal per location, in automaton order. Example: automaton "Train" with
				// location "far" gives "[Train] = " + prefix + "far".
				testgoals.add("[" + pta_model.getAutomata().get(i).getName() + "] = " + Constants.IMITATORLOCATIONPREFIX + it.next().getName());
			}
		}
		
		ParametricTsGenerator pTcg = new ParametricTsGenerator();
		return pTcg.createParametricTestSuite(pta_model, file, testgoals, imitatorLines, fm, reuse);
		
		
	}
	
	/**
	 * Creates a ParametricTestSuite based on the given PtaModel with using full statespace exploring.
	 * The model is first converted to the lines of an Imitator model, and a test goal is created
	 * for every location of every automaton.
	 * 
	 * @param pta_model: ptaModel to parse.
	 * @param targetFileName: name of the target file to create.
	 * @param directory: target directory to save the imitator model file.
	 * @param fm: FeatureModel based on Featureide.
	 * @param reuse: passed on to the test suite generator.
	 * @return a ParametricTestSuite object represent the created testsuite, or null.
	 */
	public PtaTestSuite createParametricTestSuiteWithFullStateSpace(PtaModel pta_model, String targetFileName , String directory, MFeatureModel fm, Boolean reuse){
		logger.writeOutput(Logger.DEBUG, "PtaController -> createParametricTestSuiteWithPreCalculatingAllConfigurations");
		List<List<String>> imitatorLines = createImitatorFileFromPTA(pta_model, targetFileName, directory);
		if(pta_model == null || pta_model.getAutomata() == null){
			return null;
		}
		if(pta_model.getAutomata().size() < 1){
			logger.writeOutput(Logger.ERROR, "No automaton found for the models.");
			return null;
		}
		
		String file = "";
		if(targetFileName != null && !targetFileName.isEmpty()){
			file = targetFileName;
		}
		if(directory != null && !directory.isEmpty()){
			if(!directory.endsWith("/")){
				directory = directory + "/";
			}	
			file = directory + file;
		}
		if(file.isEmpty()){
			if(pta_model.getName() != null && !pta_model.getName().isEmpty()){
				file = pta_model.getName();
			} else {
				// build the name from the first three characters of each automaton name
				for(int i = 0; i< pta_model.getAutomata().size(); i++){
					if(pta_model.getAutomata().get(i).getName().length() >= 3){
						file+= (pta_model.getAutomata().get(i).getName().substring(0, 3));
					}
				}
			}
		}
		if(file.isEmpty()){
			file = Constants.DEFAULTMODELNAME;
		}
		// If only a directory was given, file ends with '/'. The default name is added so the
		// result is "dir/<default>.imi" and not a bare ".imi".
		if(file.charAt(file.length()-1) == '/'){
			file += Constants.DEFAULTMODELNAME;
		}
		file += ".imi";
		// At the moment only testgoals for all locations.
		// Init. of the testGoals
		List<String> testgoals = new ArrayList<>();
		if(imitatorLines == null || imitatorLines.size() < 3){
			return null;
		}
		for(int i = 0; i < pta_model.getAutomata().size(); i++){
			Iterator<PtaLocation> it = pta_model.getAutomata().get(i).getLocations().iterator();
			while(it.hasNext()){
				testgoals.add("[" + pta_model.getAutomata().get(i).getName() + "] = " + Constants.IMITATORLOCATIONPREFIX + it.next().getName());
			}
		}
		
		// Only the generator differs from createParametricTestSuite; name and goal building are
		// the same.
		StateSpaceTsGenerator spTsg = new StateSpaceTsGenerator();
		return spTsg.createParametricTestSuiteWithFullStateSpace(pta_model, file, testgoals, imitatorLines, fm, reuse);
		
		
	}
	
	
	/**
	 * Creates the lines of an Imitator model based on the given ptaModel.
	 * 
	 * @param pta_model: ptaModel to parse.
	 * @param fileName: the filename of the file.
	 * @param directory: the path of the file.
	 * @return a List of lists of Strings holding the lines of the Imitator model.
	 */
	public List<List<String>> createImitatorFileFromPTA(PtaModel pta_model, String fileName, String directory) {
		logger.writeOutput(Logger.DEBUG, "PtaController ->createImitatorFileFromPTA");
		ImitatorFile imitator = new ImitatorFile();
		return imitator.createImitatorStringList(pta_model);
	}

}
