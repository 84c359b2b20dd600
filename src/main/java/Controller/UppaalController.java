package Controller;

import Core.ModelConverter.ModelConvFtaTa;
import Core.Uppaal;

import Helper.Constants;
import Helper.EnviromentChecker;
import Helper.Logger;

import Model.Fta.FtaModel;
import Model.Uppaal.UpLocation;
import Model.Uppaal.UpModel;
import Model.Uppaal.UpTemplate;

import View.View_ResponseList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Converts FTA models to Uppaal models, reads and writes Uppaal XML, and builds verifyta calls.
 */
public class UppaalController {
	
	Uppaal uppaal = new Uppaal();
	Logger logger = Logger.getInstance();
	
	/**
	 * Converts the FtaModel to an UpModel.
	 * This method creates a UppaalModel which will contain all Automata in one.
	 * 
	 * @param fta_model: the FtaModel which needs to be converted.
	 * @param withFeatures: to parse for product line, false if necessary for fta model.
	 * @param featureConfiguration: the Featureconfiguration which will be used for this UpModel.
	 * @return One UpModel containing all templates to test.
	 */
	public UpModel getSingleUppaalModelFromFta(FtaModel fta_model, Boolean withFeatures, Map<String,Boolean> featureConfiguration){
		logger.writeOutput(Logger.VERBOSE, "UppaalController->getSingleUppaalModelFromFta");
		ModelConvFtaTa mc = new ModelConvFtaTa();
		return mc.createSingleUpModelFromFta(fta_model, withFeatures, featureConfiguration);
	}
	
	
	
	/**
	 * This method creates a xml file to use them in uppaal.
	 * 
	 * @param up_model: The UppaalModel to create the xml from.
	 * @param targetdir: The target directory to save the file. If null, then current directory.
	 * @param targetFileName: not used; the name of the UppaalModel is used as file name.
	 * @return The target file path of the file, or null if it could not be written.
	 */
	public String createXMLFileFromUpModel(UpModel up_model, String targetdir, String targetFileName){
		logger.writeOutput(Logger.VERBOSE, "UppaalController->createXMLFileFromUpModel");
		if(up_model == null){
			logger.writeOutput(Logger.ERROR, "No UppaalModel found.");
			return null;
		}
		// An empty directory makes the path relative to the working directory.
		if(targetdir == null){
			targetdir = "";
		}
		// The targetFileName argument is overwritten. The path is targetdir joined with no
		// separator, so targetdir must end with one. Example: "out/" + "Train" gives
		// "out/Train.xml".
		targetFileName = targetdir;
		if(up_model.getName() != null && !up_model.getName().isEmpty()){
			targetFileName += up_model.getName() + ".xml";
		} 
		// Still equal to targetdir means the model had no name. A prefix plus the current
		// timestamp is used instead, e.g. "out/" + prefix + timestamp + ".xml".
		if(targetFileName.equals(targetdir)){
			targetFileName += Constants.UPPAALFILEPREFIX + new SimpleDateFormat(Constants.FILENAMEDATEFORMAT).format(new Date()) + ".xml";
		}
		
		// targetFileName already starts with targetdir
		File file = new File(targetFileName);
		//LOADING OBJECT TO XML
		try {
			JAXBContext jc = JAXBContext.newInstance(UpModel.class);
			Marshaller marshaller = jc.createMarshaller();
			// Indented output, so the file stays readable when opened by hand.
			marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.marshal(up_model, file);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		// The absolute path is returned because the written path may be relative.
		return file.getAbsolutePath();
	}

	
	 /**
	 * Deleting the file of the direction if it exists.
	 * @param direction: the path of the file to delete.
	 * @return true if the file was deleted, otherwise false.
	 */
	public Boolean deleteTemporaryUppaalFile(String direction){
		logger.writeOutput(Logger.VERBOSE, "UppaalController-> deleteTemporaryUppaalFile");
		Boolean successful = false;
		if(direction == null || direction.equals("")){
			logger.writeOutput(Logger.ERROR, "There is no file found to delete.");
			return successful;
		}
		File file = new File(direction);
		try {
			// File.delete returns false for a missing or undeletable file without throwing, so
			// both cases end as false.
			if(file.delete()){
				successful = true;
			}
		} catch (Exception ex){
			ex.printStackTrace();
		}
		return successful;
	}


	/**
	 * Retrieves the the UppaalModel from an UppaalXmlFile.
	 * @param file: The xml_File.
	 * @return An UppaalModel based on the file object otherwise null.
	 */
	public UpModel getUppaalModelFromUppaalXmlFile(File file) {
		logger.writeOutput(Logger.VERBOSE, "UppaalController-> getUppaalModelFromUppaalXmlFile");
		if(file==null || !file.isFile()){
			logger.writeOutput(Logger.ERROR, "No Uppaalfile found");
			return null;
		}
		try {
			JAXBContext jc = JAXBContext.newInstance(UpModel.class);
			Unmarshaller unmarshaller = jc.createUnmarshaller();
			// Uses the same SAX source as the StateCase reader, so a DTD named in the file's
			// DOCTYPE is not loaded.
			return (UpModel) unmarshaller.unmarshal(StateCaseController.getSourceWithoutExternalDtd(file));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns all location Names of the given UppaalModel.
	 * @param upmodel: A model of an UppaalFile
	 * @return All LocationNames inside a List of Strings.
	 */
	public List<String> getUp_LocationsFromUp_Model(UpModel upmodel) {
		logger.writeOutput(Logger.VERBOSE, "UppaalController-> getUp_LocationsFromUp_Model");
		if(upmodel == null){
			logger.writeOutput(Logger.ERROR, "No Uppaal Model found.");
			return null;
		}
		// No templates gives null, not an empty list.
		if(upmodel.getTemplates() == null || upmodel.getTemplates().size()<1){
			logger.writeOutput(Logger.ERROR, "No Templates found in Uppaal Model");
			return null;
		}
		List<String> locations = new ArrayList<String>();
		
		for(int i = 0; i < upmodel.getTemplates().size(); i++){
			UpTemplate template = upmodel.getTemplates().get(i);
			int locationSize = template.getLocations().size();
			for(int j = 0; j < locationSize; j++){
				// Names are qualified by template. Example: template "Train", location "far" gives
				// prefix + "Train.far".
				locations.add(Constants.UPPAALPROCESSPREFIX + template.getName() + "." + template.getLocations().get(j).getName());
			}
		}
		
		return locations;
	}

	
	
	//Verify Functions/////////
	
	
	
	/**
	 * Calls verifyta with -help option to provide the possibilities.
	 */
	public void printVerifytaOptions(){
		logger.writeOutput(Logger.DEBUG, "Ve_controller->printVerifyOptions");
		List<String> executionOptions = new ArrayList<>();
		executionOptions.add(EnviromentChecker.getVerifytaCommand());
		executionOptions.add("-help");
		List<String> response = uppaal.startProcess(executionOptions);
		// Building the view is the only use of the response. The reference itself is not needed.
		@SuppressWarnings("unused")
		View_ResponseList vrl  = new View_ResponseList(response);
	}
	
	
	/**
	 * Puts all parameters to one list of Strings to use them in the execution of verifyta.
	 * 
	 * @param ve_options: List containing all parameters e.g -I n=2 var=X ...
	 * @param uppaalFile: the file path of the uppaal verification file
	 * @return A List containing all the parameters which can be used by starting a process.
	 */
	public  List<String> BuildExecutionString(List<String> ve_options, String uppaalFile) {
		logger.writeOutput(Logger.DEBUG, "UppaalController -> BuildExecutionString");
		if(ve_options == null) {
			logger.writeOutput(Logger.ERROR, "No Verify options found");
			return null;
		}
		if(uppaalFile == null) {
			logger.writeOutput(Logger.ERROR, "No Uppaal file found");
			return null;
		}
		// Only nulls are rejected here. Empty option lists are passed on.
		return uppaal.BuildExecutionString(ve_options, uppaalFile);
	}
	
}
