package Core.Variability;

import Helper.Logger;

import de.evdaro.variability.featureide.transformer.FeatureIdeTransformer;
import de.evdaro.variability.featuremodel.MFeatureModel;

/**
 *  Creates the FeatureModel
 */
public class FmService {
    Logger logger = Logger.getInstance();


    /**
     *this method parses the given FeatureModel XML file and creates an equivalent MFeatureModel Object
     * @param fmFile
     * @return
     */
    public MFeatureModel createMFeatureModelFromXml(String fmFile) {
        logger.writeOutput(Logger.DEBUG, "FmService -> createMFeatureModelFromXML");

        // Any failure while importing is printed and turns into a null result, so callers must
        // check for null before using the model.
        try {
            FeatureIdeTransformer transformer = new FeatureIdeTransformer();
            return transformer.importModel(fmFile);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
