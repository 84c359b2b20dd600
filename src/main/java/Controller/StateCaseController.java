package Controller;

import Helper.Logger;

import Model.StateCase.ScModel;
import Model.StateCase.ScProject;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Reads StateCase models and projects from XML files through JAXB, without loading external DTDs.
 */
public class StateCaseController {
	
	Logger logger = Logger.getInstance();
	
	/**
	 * Unmarshals each file into an ScModel, in list order. A failure in any file returns null
	 * instead of a partial list.
	 */
	public List<ScModel> getScModelsFromSourcesFiles(List<File> sourceFiles) {
		logger.writeOutput(Logger.DEBUG, "StateCaseController -> getScModelsFromSourcesFiles");
		List<ScModel> scModels= new ArrayList<ScModel>();
		for(int i =0; i < sourceFiles.size(); i++){
			try {
				SAXSource source = getSourceWithoutExternalDtd(sourceFiles.get(i));


				JAXBContext jc = JAXBContext.newInstance( ScModel.class );
				Unmarshaller unmarshaller = jc.createUnmarshaller();
				scModels.add((ScModel) unmarshaller.unmarshal(source));
			} catch (Exception ex){
				logger.writeOutput(Logger.ERROR, ex.toString());
				// Models already read are discarded, so callers see either all models or none.
				return null;
			}
		}	
		return scModels;
	}

	
	/**
	 * Reads a StateCase project from a project file.
	 * 
	 * @param projectsourcefile: the xml file of the StateCaseProject.
	 * @return The ScProject read from the source, or null.
	 */
	public ScProject getStateMachinesFromProjectFile(File projectsourcefile){
		logger.writeOutput(Logger.DEBUG, "StateCaseController -> getStateMachinesFromProjectFile");
		// Directories and missing paths are rejected before any parsing is tried.
		if(!projectsourcefile.isFile() || !projectsourcefile.exists()){
			logger.writeOutput(Logger.ERROR, "The file: " + projectsourcefile.getAbsolutePath() + " does not exists or is " +
					"not a file");
			return null;
		}
		logger.writeOutput(Logger.VERBOSE, "Path to StateCase Project: \n" + projectsourcefile.getAbsolutePath());
		try{
			SAXSource source = getSourceWithoutExternalDtd(projectsourcefile);


			JAXBContext jc = JAXBContext.newInstance( ScProject.class );
			Unmarshaller unmarshaller = jc.createUnmarshaller();
			return (ScProject) unmarshaller.unmarshal(source);
		} catch (Exception ex){
			// Errors here are printed to the stack trace, not to the logger, before null is
			// returned.
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Creates a SAXSource for an xml file, without loading the external DTD.
	 * 
	 * @param file: the xml file.
	 * @return The SAXSource to unmarshal the file from.
	 */
	static SAXSource getSourceWithoutExternalDtd(File file) throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();
	    // With this off, a DOCTYPE that names a DTD does not make the parser fetch it, so an
	    // unreachable DTD does not fail the read.
	    spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	    spf.setFeature("http://xml.org/sax/features/validation", false);
	    // External entities are not resolved, so the content comes only from the given file.
	    spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    // An unsupported feature throws here. Every caller catches Exception and returns null.
	    XMLReader xmlReader = spf.newSAXParser().getXMLReader();
	    
	    InputSource inputSource = new InputSource(new FileReader(file));
	    return new SAXSource(xmlReader, inputSource);
	}
}
