/*
 * Checks command-line input and drives test-suite generation from it. getSourceFiles validates the
 * input files and, when a StateCase project file is among them, replaces the list with the
 * project's entries. getTargetFileNameFromProject, getFtaModelFromStateCase and
 * getFeatureModelFromXml turn those files into a target name, an FTA model and a feature model.
 * One of the startTcg methods then runs a generator, times only the generation call, tags the
 * suite with its approach constant and hands it to a view. The logger field is shared by every
 * method, and getFeatureModelFromXml writes a constraint count into the static
 * Constants.FMPRECONSTRAINTCOUNT.
 */
package Controller;

import Core.ModelConverter.ModelConvFtaPta;
import Core.TsGenerator.PbpTsGenerator;
import Core.Variability.FmService;

import Helper.Constants;
import Helper.EnviromentChecker;
import Helper.Logger;

import Model.Fta.FtaModel;
import Model.Pta.PtaModel;
import Model.Pta.PtaTestSuite;
import Model.Shared.TestSuite;
import Model.StateCase.ScModel;
import Model.StateCase.ScProject;
import Model.Uppaal.UpModel;
import Model.Uppaal.UpTestSuite;

import View.View_Help;
import View.View_ParametricTestSuite;
import View.View_TestSuite;

import de.evdaro.variability.featuremodel.MFeatureModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InputController {

	/**
	 * Fetched once when the controller is constructed. All methods log through this instance,
	 * including initiateLogging, which returns a separately created logger.
	 */
	Logger logger = Logger.getInstance();
		/**
		 * Returns null as soon as any file fails a check, so callers must test for null before
		 * using the list. When a project file is found, the caller's list is cleared and refilled
		 * in place, and that same list object is returned. If several .sc_p files are given, the
		 * last one in the list wins.
		 */
		public List<File> getSourceFiles(List<File> sourceFiles,Boolean isUppaalFile) {
			logger.writeOutput(Logger.DEBUG, "InputController -> getSourceFiles");
			Boolean scProjectFileExists = false;
			File projectsourceFile = null;
			for (int k = 0; k < sourceFiles.size(); k++) {
				File f = sourceFiles.get(k);
				// A missing file or a directory aborts the whole call, not just that entry.
				if (!f.exists() || f.isDirectory()) {
					logger.writeOutput(Logger.ERROR,
							"File: " + f.getAbsoluteFile() + "not exists");
					return null;
				}

				// The extension is the text after the last dot, lowercased: "Door.ESCS" gives
				// "escs". A name with no dot gives lastIndexOf -1, so substring starts at 0 and
				// the whole lowercased name is used.
				String extension = f.getName()
						.substring(f.getName().lastIndexOf(".") + 1,
								f.getName().length()).toLowerCase();
				if (!isUppaalFile) {
					if (extension.equals("sc_p")) {
						scProjectFileExists = true;
						projectsourceFile = f;
						logger.writeOutput(Logger.VERBOSE,
								"Found StateCase Projectfile");
					} else if (extension.equals("gz")) {
						logger.writeOutput(Logger.HINT,
								"Maybe you forgot to unzip the projectfile");
					}

					else if (!extension.equals("escs")
							&& (!extension.equals("xml"))) {
						logger.writeOutput(
								Logger.ERROR,
								"File:" + f.getName()
										+ " is not a valid file of type: "
										+ ".escs or "
										+ ".xml");
						return null;
					}
				} else if (!extension.equals("xml")) {
							logger.writeOutput(
									Logger.ERROR,
									"File:"
											+ f.getName()
											+ " is not a valid file Uppaalfile of "
											+ "type: "
											+ "xml"
											+ " \n"
											+ "You checked the option -UppaalFile, so the input has to "
											+ "be "
											+ "one or more "
											+ "Uppaalfiles");
							return null;
				}

			}
			if (scProjectFileExists) {
				// projectsourceFile is always set when the flag is true, so in practice only the
				// isFile check can fail here.
				if (projectsourceFile == null
						|| !projectsourceFile.isFile()) {
					logger.writeOutput(Logger.ERROR,
							"No Projectsourcefile found.");
					return null;
				}
				StateCaseController stateCaseController = new StateCaseController();
				ScProject scProject = stateCaseController
						.getStateMachinesFromProjectFile(projectsourceFile);
				if (scProject == null) {
					logger.writeOutput(Logger.ERROR,
							"Error while binding StateCaseProject");
					return null;
				}
				// A project with a null or empty entry list is treated as an error rather than
				// returning an empty list.
				if(scProject.getEntries()==null || scProject.getEntries().size() < 1){
					logger.writeOutput(Logger.ERROR,
							"No Sourcefiles in StateCaseProject found.");
					return null;
				}
				logger.writeOutput(Logger.HINT,
						"There is a StateCase ProjectFile. All other source files get ignored.");
				// Any other files passed in are dropped at this point, even valid .escs or .xml
				// ones.
				sourceFiles.clear();
				int entriessize = scProject.getEntries().size();
				for (int i = 0; i < entriessize; i++) {
					String filename = scProject.getEntries().get(i).getFile();
					// relative entries are resolved against the project file's directory
					if (!filename.contains("/")) {
						// Example: project "/home/p/proj.sc_p" with entry "a.escs" gives
						// "/home/p/a.escs". If the project path has no "/", lastIndexOf returns
						// -1, the prefix is empty and the entry is used as given. Only "/" counts
						// as a separator here.
						filename = projectsourceFile.getPath().substring(0,
								projectsourceFile.getPath().lastIndexOf("/") + 1)
								+ filename;
					}
					File file = new File(filename);
					sourceFiles.add(file);
				}
				logger.writeOutput(Logger.VERBOSE,
						"Added State-Machine files from project.");

			}
			return sourceFiles;
		}
		
		/**
		 * Returns false only for the empty string. A null targetDir makes "".equals(null) false,
		 * so null is reported as a set directory and returns true.
		 */
		public Boolean checkIfTargetDirectionIsSet(String targetDir){
			logger.writeOutput(Logger.VERBOSE,
					"InputController -> checkIfTargetDirectionIsSet");
			if(!"".equals(targetDir)){
				logger.writeOutput(Logger.RESULT,
						"Saving Files in "+targetDir);
				return true;
			}
			logger.writeOutput(Logger.RESULT,
					"Saving Files in this direction.");
			return false;
		}
		
		/**
		 * A null or empty level falls back to the text form of Logger.RESULT. Only the first
		 * character of logLevel is passed to getLogLevelForChar, so "2abc" is read the same as
		 * "2". The initial value of level is always overwritten. A null toFile is treated as
		 * false.
		 */
		public Logger initiateLogging(String logLevel,Boolean toFile){
			logger.writeOutput(Logger.VERBOSE,
					"InputController -> InitiateLogging");
			int level = Logger.RESULT;
			if(logLevel == null || "".equals(logLevel)){ 
				logLevel = String.valueOf(Logger.RESULT);
			}
			
			level = logger.getLogLevelForChar(logLevel.charAt(0));
			
			if(toFile == null){
				toFile = false;
			}
			logger.writeOutput(Logger.VERBOSE,
					"Enabelling logging in file.");
			return Logger.createLogger(toFile,level);
			
		}
		
		/**
		 * Resolves the verifyta command through EnviromentChecker and logs an error when it cannot
		 * be found.
		 */
		public Boolean checkIfVerifytaIsInstalled(){
			logger.writeOutput(Logger.VERBOSE,
					"InputController -> checkIfVerifytaIsInstalled");
			if(!EnviromentChecker.checkIfToolIsInstalled(EnviromentChecker.getVerifytaCommand())){
				logger.writeOutput(Logger.ERROR,
						"Verfiyta is not installed");
				return false;
				
			}
			return true;
		}

		/**
		 * Returns true only when some option contains "help". It then prints the verifyta options
		 * and stops at the first match. This is a substring test, so "-help" and "helpme" both
		 * match. A null list logs an error and returns false; an empty list or one without "help"
		 * returns false silently.
		 */
		public Boolean checkIfVerifyingOptionIsSelected(List<String> options) {
			logger.writeOutput(Logger.VERBOSE,
					"InputController-> checkIfVerifyingOptionIsSelected");
			if(options == null){
				logger.writeOutput(Logger.ERROR,
	                    "No Verifying options for Uppaal are selected");
				return false;	
			}
			if (options.size() > 0) {
				for (int i = 0; i < options.size(); i++) {
					if (options.get(i).contains("help")) {
						UppaalController uppaalController = new UppaalController();
						uppaalController.printVerifytaOptions();
						return true;
					}
				}
			}
			return false;
		}
		
		/**
		 * Returns false only when all five flags are false. The parameters are Boolean objects, so
		 * a null argument would throw NullPointerException on unboxing; callers must pass non-null
		 * values.
		 */
		public Boolean checkIfAnyVerifyingMethodIsSet(Boolean PbP,Boolean fb,Boolean pta,Boolean simpleTa,Boolean stateSpace){
			logger.writeOutput(Logger.VERBOSE,
					"InputController -> checkIfAnyVerifyingMethodIsSet");
			if(!PbP && !fb && !pta && ! simpleTa && !stateSpace){
				logger.writeOutput(Logger.ERROR, "No Testcase Generation approach choosen. \nType "
	                    + "-help"
	                    + " for options");
				return false;
			}
			return true;
			
		}
		
	/**
	 * Builds the name from the first file only: PROJECTNAMEPREFIX plus the name without its last
	 * extension. "door.escs" gives the prefix plus "door", and "a.tar.gz" gives the prefix plus
	 * "a.tar". A null or empty list returns null, while a caught exception leaves whatever was set
	 * so far, normally "".
	 */
	public String getTargetFileNameFromProject(List<File> files){
		logger.writeOutput(Logger.DEBUG,
				"InputController -> getTargetFileNameFromProject");
		String targetFileName = "";
		if(files != null && files.size() >= 1){
            try{
                    int extensionIndex = 0;

                    // The assignment inside the condition keeps the dot position for the substring
                    // below. A name without a dot keeps its full name.
                    if((extensionIndex = files.get(0).getName().lastIndexOf(".")) > -1){
                            targetFileName = Constants.PROJECTNAMEPREFIX + files.get(0).getName().substring(0, extensionIndex);
                    }else{
                            targetFileName = Constants.PROJECTNAMEPREFIX +files.get(0).getName();
                    }
            }catch(Exception ex){

                    ex.printStackTrace();
            }
            return targetFileName;

    }else{

            logger.writeOutput(Logger.ERROR,
                    "No Files found.");
            return null;

    }
		
	}
	
	public void printRetiverHelp(){
		View_Help help = new View_Help();
		help.printHelp();
		
	}

	/**
	 * Converts the files to StateCase models first, then to one FTA model named by projectName.
	 * Returns null when there are no files or no models could be produced. A null from
	 * FtaController is passed straight through.
	 */
	public FtaModel getFtaModelFromStateCase(List<File> files,String projectName){
		logger.writeOutput(Logger.DEBUG,
				"InputController -> getFtaModelFromStateCase");
		if(files != null && files.size() >= 1){
			StateCaseController stateCaseController = new StateCaseController();
			List<ScModel> sc_models = stateCaseController
					.getScModelsFromSourcesFiles(files);
			if(sc_models == null || sc_models.size() < 1){
				logger.writeOutput(Logger.ERROR,
						"Could not convert StateCase sourcefiles to StateCase Models");
				return null;
			}
			FtaController ftaController = new FtaController();
			return ftaController.getFtaFromStateCaseModel(sc_models,projectName);
			
		}else{
			logger.writeOutput(Logger.ERROR,
					"No StateCase Files found.");
			return null;
		}
		
	}

	/**
	 * Returns null on an empty or null path, a missing file, any exception while parsing, or a
	 * null result. On success it also updates a shared static constraint count.
	 */
	public MFeatureModel getFeatureModelFromXml(String fmFile){
		logger.writeOutput(Logger.DEBUG,
				"InputController -> getFeatureModelFromXml");
		if(fmFile == null || "".equals(fmFile)){
			logger.writeOutput(Logger.ERROR,
					"No Feature-Model file found.");
			return null;
			
		}
		File fmTmpFile = new File(fmFile);
		if(!fmTmpFile.exists()){
			logger.writeOutput(Logger.ERROR,
					"The feature model file doesn't exists.");
			return null;
		}
		MFeatureModel fm = null;
		FmService fmService = new FmService();
		try {
			fm = fmService.createMFeatureModelFromXml(fmFile);
		} catch (Exception ex) {
			logger.writeOutput(Logger.ERROR, ex.toString());
			return null;
		}
		if(fm==null){
			logger.writeOutput(Logger.ERROR, "Error while creating Feature-Model from Xml File: "+fmFile);
			return null;
		}
		// Records how many constraints the model holds right after loading. Each successful call
		// overwrites the value, so it reflects the most recently loaded feature model.
		Constants.FMPRECONSTRAINTCOUNT = fm.getConstraints().size();
		return fm;
	}
	
	/**
	 * Verifies the given Uppaal files directly, with no FTA or feature model. Only a null or empty
	 * file list stops it; a failed generation is logged but not returned to the caller. The view
	 * is constructed only for its side effects, and the reference is not used afterwards.
	 */
	public void startTCGForUppaalFiles(List<File> files,List<String> verifyoptions,Boolean reuse
			,Boolean keepTraces,Boolean tabView ){
		logger.writeOutput(Logger.DEBUG,
				"InputController -> getFtaModelFromUppaalFiles");
		
		if(files != null && files.size() >= 1){
			// Missing or empty options are replaced with the defaults from
			// createVerifyOptionsForUppaal. The view later receives these same options.
			if(verifyoptions == null || verifyoptions.size() < 1){
				logger.writeOutput(Logger.HINT, "No Verifyoptions chosen, using default.");
				verifyoptions = createVerifyOptionsForUppaal();
			}
			PbpTsGenerator pbpTsGenerator = new PbpTsGenerator();
			// Only the verification call is timed. Nanoseconds are divided by 1e9, so
			// 2,500,000,000 ns becomes 2.5 seconds.
			long startTime = System.nanoTime();
			UpTestSuite ts = pbpTsGenerator.verifyUppaalFiles(files, verifyoptions,reuse,null);
			long estimatedTime = System.nanoTime() - startTime;
			double seconds = (double)estimatedTime / 1000000000.0;
			if(ts == null){
				logger.writeOutput(Logger.ERROR,
						"There occured an error while creating Test-Suite for Uppaal file" );
			}else{
				// The TA tag records which approach produced the suite before the view shows it.
				ts.setMethod(Constants.TA);
				View_TestSuite view = new View_TestSuite(ts,verifyoptions,seconds,keepTraces,tabView);
			}
			
		}else{
			logger.writeOutput(Logger.ERROR,
					"No StateCase Files found.");
		}
	}
	
	/**
	 * Validates the FTA model, then the feature model, then the options, and returns silently
	 * after logging on the first failure. The elapsed time covers creating the FtaController and
	 * running the family-based generation.
	 */
	public void startTcgWithFamilyBased(FtaModel fta_model,MFeatureModel fm,List<String> verifyoptions,Boolean reuse
			,Boolean keepTraces,Boolean tabView){
		logger.writeOutput(Logger.DEBUG,
				"InputController -> startTcgWithFamilyBased");
		if(fta_model == null || fta_model.getFta_systems() == null || fta_model.getFta_systems().size() < 1){
			logger.writeOutput(Logger.ERROR,
					"No FTA-Model found.");
			return;
		}
		if(fm == null){
			logger.writeOutput(Logger.ERROR,
					"No Feature-Model found.");
			return;
		}
		if(verifyoptions == null || verifyoptions.size() < 1){
			logger.writeOutput(Logger.HINT, "No Verifyoptions chosen, using default.");
			verifyoptions = createVerifyOptionsForUppaal();
		}
		long startTime = System.nanoTime(); 	
		FtaController ftaController = new FtaController();
		TestSuite ts = ftaController.createTestSuiteForFtaModelWithFamilyBaseApproach(fta_model, fm,verifyoptions,reuse);
		long estimatedTime = System.nanoTime() - startTime;
		double seconds = (double)estimatedTime / 1000000000.0;
		if(ts == null){
			logger.writeOutput(Logger.ERROR,
					"There occured an error while creating Test-Suite with familybased approach" );
		}else{
			// Tagged FB so the view can tell this suite apart from product-by-product results.
			ts.setMethod(Constants.FB);
			View_TestSuite view = new View_TestSuite(ts,verifyoptions,seconds,keepTraces,tabView);
		}
		
	}
	
	/**
	 * Same validation, defaults and timing as the family-based method, but each product is
	 * verified separately through verifyFtaModelProductByProduct. The suite is tagged PBP.
	 */
	public void startTcgWithProductByProduct(FtaModel fta_model,MFeatureModel fm,List<String> verifyoptions,Boolean reuse
			,Boolean keepTraces,Boolean tabView){
		logger.writeOutput(Logger.DEBUG,
				"InputController -> startTcgWithProductByProduct");
		if(fta_model == null || fta_model.getFta_systems() == null || fta_model.getFta_systems().size() < 1){
			logger.writeOutput(Logger.ERROR,
					"No FTA-Model found.");
			return;
		}
		if(fm == null){
			logger.writeOutput(Logger.ERROR,
					"No Feature-Model found.");
			return;
		}
		
		if(verifyoptions == null || verifyoptions.size() < 1){
			logger.writeOutput(Logger.HINT, "No Verifyoptions chosen, using default.");
			verifyoptions = createVerifyOptionsForUppaal();
		}
		long startTime = System.nanoTime(); 	
		FtaController ftaController = new FtaController();
		TestSuite ts = ftaController.verifyFtaModelProductByProduct(fta_model, fm,verifyoptions,reuse);
		long estimatedTime = System.nanoTime() - startTime;
		double seconds = (double)estimatedTime / 1000000000.0;
		if(ts == null){
			logger.writeOutput(Logger.ERROR,
					"There occured an error while creating Test-Suite Product-by-Product" );
		}else{
			ts.setMethod(Constants.PBP);
			View_TestSuite view = new View_TestSuite(ts,verifyoptions,seconds,keepTraces,tabView);
		}
		
	}
	
	/**
	 * The Linux and IMITATOR checks only log errors and do not return, so the PTA model is still
	 * built and generation is still attempted. The FTA to PTA conversion runs before the timer
	 * starts, so the reported seconds cover only the PtaController call. targetFileName and
	 * targetDir are passed through for the generator's output.
	 */
	public void startTcgWithParametricConstraints(FtaModel fta_model,String targetFileName,String targetDir,MFeatureModel fm,Boolean reuse
			,Boolean keepTraces,Boolean onlyParameter,Boolean combineTransitions,Boolean tabView){
		logger.writeOutput(Logger.DEBUG,
				"InputController -> startTcgWithParametricConstraints");
		if(fta_model == null || fta_model.getFta_systems() == null || fta_model.getFta_systems().size() < 1){
			logger.writeOutput(Logger.ERROR,
					"No FTA-Model found.");
			return;
		}
		if(fm == null){
			logger.writeOutput(Logger.ERROR,
					"No Feature-Model found.");
			return;
		}
		if(!EnviromentChecker.checkIfOSIsLinux()){
			logger.writeOutput(Logger.ERROR,
					"IMITATOR only works on a Linux Enviroment. "+Constants.TOOLNAME+ " will "
					+ "created "+
							"the pta models anyway.");
		}
		if(!EnviromentChecker.checkIfToolIsInstalled(Constants.COMMANDIMITATOR)){
			logger.writeOutput(Logger.ERROR,
					"It seems that Imitator is not installed. You can get it on www.imitator.fr"
					+Constants.TOOLNAME + " will created the pta models anyway.");
		}
		// onlyParameter and combineTransitions only shape the conversion. A null PTA model ends
		// the run before any generation.
		ModelConvFtaPta mc = new ModelConvFtaPta();
		PtaModel pta_model = mc.createPtaFromFta(fta_model, onlyParameter, combineTransitions);
		if(pta_model==null){
			logger.writeOutput(Logger.ERROR,
					"No Pta-Model created.");
			return;
		}
		PtaController ptaController = new PtaController();
		long startTime = System.nanoTime(); 
		PtaTestSuite ts = ptaController.createParametricTestSuite(pta_model,targetFileName, targetDir, fm,reuse);
		long estimatedTime = System.nanoTime() - startTime;
		double seconds = (double)estimatedTime / 1000000000.0;
		if(ts == null){
			logger.writeOutput(Logger.ERROR,
					"There occured an error while creating Test-Suite for PTA" );
		}else{
			ts.setMethod(Constants.PTA);
			View_ParametricTestSuite view = new View_ParametricTestSuite(ts,seconds,keepTraces,tabView);
		}
		
	}
	/**
	 * Follows the same steps as startTcgWithParametricConstraints, but calls the full-state-space
	 * generator and tags the result SP. Its debug message is the same as the other method's, so
	 * the log alone does not tell the two apart.
	 */
	public void startTcgWithParametricConstraintsWithFullStateSpace(FtaModel fta_model,String targetFileName,String targetDir,MFeatureModel fm,Boolean reuse
			,Boolean keepTraces,Boolean onlyParameter,Boolean combineTransitions,Boolean tabView){
		logger.writeOutput(Logger.DEBUG,
				"InputController -> startTcgWithParametricConstraints");
		if(fta_model == null || fta_model.getFta_systems() == null || fta_model.getFta_systems().size() < 1){
			logger.writeOutput(Logger.ERROR,
					"No FTA-Model found.");
			return;
		}
		if(fm == null){
			logger.writeOutput(Logger.ERROR,
					"No Feature-Model found.");
			return;
		}
		if(!EnviromentChecker.checkIfOSIsLinux()){
			logger.writeOutput(Logger.ERROR,
					"IMITATOR only works on a Linux Enviroment."+Constants.TOOLNAME + " will "
							+ "created "+
									"the pta models anyway.");
		}
		if(!EnviromentChecker.checkIfToolIsInstalled(Constants.COMMANDIMITATOR)){
			logger.writeOutput(Logger.ERROR,
					"It seems that Imitator is not installed. You can get it on www.imitator.fr "
					+Constants.TOOLNAME + " will created the pta models anyway.");
		}
		ModelConvFtaPta mc = new ModelConvFtaPta();
		PtaModel pta_model = mc.createPtaFromFta(fta_model, onlyParameter, combineTransitions);
		if(pta_model==null){
			logger.writeOutput(Logger.ERROR,
					"No Pta-Model created.");
			return;
		}
		PtaController ptaController = new PtaController();
		long startTime = System.nanoTime(); 
		PtaTestSuite ts = ptaController.createParametricTestSuiteWithFullStateSpace(pta_model,targetFileName, targetDir, fm,reuse);
		long estimatedTime = System.nanoTime() - startTime;
		double seconds = (double)estimatedTime / 1000000000.0;
		if(ts == null){
			logger.writeOutput(Logger.ERROR,
					"There occured an error while creating Test-Suite for PTA" );
		}else{
			ts.setMethod(Constants.SP);
			View_ParametricTestSuite view = new View_ParametricTestSuite(ts,seconds,keepTraces,tabView);
		}
	}
	
	/**
	 * The two hints are logged before the model is checked, so they appear even when the FTA model
	 * turns out to be null. The whole FTA is turned into one Uppaal model, and the two null
	 * arguments are passed as given.
	 */
	public void startTcgWithoutFeatureModel(FtaModel fta_model,List<String> verifyoptions,Boolean reuse
			,Boolean keepTraces,Boolean tabView){
		logger.writeOutput(Logger.DEBUG,
				"InputController -> startTcgWithoutFeatureModel");
		logger.writeOutput(Logger.HINT,
				"No Feature-Model found, but FTA-Model is given. ");
		logger.writeOutput(Logger.HINT,
				"Treating FTA as TA and verify it with Uppaal. ");
		if(fta_model == null || fta_model.getFta_systems() == null || fta_model.getFta_systems().size() < 1){
			logger.writeOutput(Logger.ERROR,
					"No FTA-Model found.");
			return;
		}
		
		if(verifyoptions == null || verifyoptions.size() < 1){
			logger.writeOutput(Logger.HINT, "No Verifyoptions chosen, using default.");
			verifyoptions = createVerifyOptionsForUppaal();
		}
		UppaalController uppaalController = new UppaalController();
		UpModel upModel = uppaalController.getSingleUppaalModelFromFta(fta_model,null,null);
		if(upModel==null){
			logger.writeOutput(Logger.ERROR,
					"No Uppaal Model created.");
			return;		
		}
		// verifyUppaalModels takes a list, so the single model is wrapped in a one-element list.
		List<UpModel> upModels = new ArrayList<UpModel>();
		upModels.add(upModel);
		PbpTsGenerator pbpTsGenerator = new PbpTsGenerator();
		long startTime = System.nanoTime(); 
		// Only the verification is timed. Building the Uppaal model above is not included in the
		// reported seconds.
		TestSuite ts = pbpTsGenerator.verifyUppaalModels( verifyoptions, upModels, reuse,null);
		long estimatedTime = System.nanoTime() - startTime;
		double seconds = (double)estimatedTime / 1000000000.0;
		if(ts == null){
			logger.writeOutput(Logger.ERROR,
					"There occured an error while creating Test-Suite for PTA" );
		}else{
			ts.setMethod(Constants.TA);
			View_TestSuite view = new View_TestSuite(ts,verifyoptions,seconds,keepTraces,tabView);
		}
	}

	/**
	 * Returns a new list on each call, so callers may change it freely. The second entry keeps its
	 * trailing space exactly as written.
	 */
	private List<String> createVerifyOptionsForUppaal() {
		logger.writeOutput(Logger.DEBUG,
				"InputController -> createVerifyOptionsForUppaal");
		List<String> verifyOptions = new ArrayList<String>();
		verifyOptions.add("-t 0");
		verifyOptions.add("-Y ");
		return verifyOptions;
	}

}
