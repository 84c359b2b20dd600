/*
 * Wraps the StateCase converter and the two test-suite generators behind three entry points:
 * turning a list of StateCase models into an FTA model, and building an UpTestSuite from an FTA
 * model plus a feature model, either family-based or product by product. Each entry point writes a
 * debug trace through the shared Logger singleton, and each can return null instead of throwing,
 * so callers must check the result. The family-based generator is kept in a field and reused
 * across calls, while the converter and the product-by-product generator are created fresh on
 * every call.
 */
package Controller;

import Core.ModelConverter.ModelConvScFta;
import Core.TsGenerator.FamilybasedTsGenerator;
import Core.TsGenerator.PbpTsGenerator;

import Helper.Constants;
import Helper.FeatureHelper;
import Helper.Logger;

import Model.Fta.FtaModel;
import Model.StateCase.ScModel;
import Model.Uppaal.UpTestSuite;

import de.evdaro.variability.featuremodel.MFeatureModel;

import java.util.List;

public class FtaController {

    Logger logger = Logger.getInstance();
    /**
     * Created once per controller, so every family-based call on the same controller goes through
     * this one generator instance.
     */
    FamilybasedTsGenerator fbTCG = new FamilybasedTsGenerator();

    /* ####################################################################################################################################
    Convert StateCase to FTA
    -----------------------------------------------------------------------------------------------------------------------------------*/
    /**
     * Convert from a StateCase-Notation to an FeatureTransitionAutomata
     * @param sc_models the stateCase-model as a Object-Tree in java
     * @param projectName name of the project
     * @return An Object-Tree for a featureTransitionAutomata
     */
    public FtaModel getFtaFromStateCaseModel(List<ScModel> sc_models, String projectName){
        logger.writeOutput(Logger.DEBUG, "FtaController -> convertScToFta");

        // Null or empty input is rejected before a converter is built, so the converter never sees
        // an empty model list.
        if(sc_models == null || sc_models.size() < 1){
            logger.writeOutput(Logger.ERROR,"No StateCaseModels found.");
            return null;
        }
        ModelConvScFta modelConvScFta = new ModelConvScFta();
        // Only IllegalArgumentException from the converter is turned into a logged error and a
        // null result; any other runtime exception reaches the caller.
        try {
            return  modelConvScFta.getFtaFromStateCaseModel(sc_models, projectName);
        } catch (IllegalArgumentException ex) {
            logger.writeOutput(Logger.ERROR, ex.getMessage() + ": " + ex.getCause());
            return null;
        }
    }



    /* ####################################################################################################################################
    Familybased approach
    ###################################################################################################################################### */
    public UpTestSuite createTestSuiteForFtaModelWithFamilyBaseApproach(FtaModel fta_model, MFeatureModel fm, List<String> ve_options, Boolean reuse ){
        logger.writeOutput(Logger.DEBUG, "FtaController -> createTestSuiteForFtaModelWithFamilyBaseApproach");
        UpTestSuite ts = fbTCG.createFbTestSuite(fta_model, fm, ve_options, reuse);

        // A null suite from the generator is reported and handed on as null, so the method and
        // reuse tags are only set on a suite that exists.
        if(ts == null){
               logger.writeOutput(Logger.ERROR, "No Test-Suite created with familybased approach.");
            return null;
        }else{
            // Records on the suite which approach built it and whether reuse was requested.
            ts.setMethod(Constants.FB);
            ts.setReuse(reuse);
        }
        return ts;
    }



    /* ####################################################################################################################################
    Product-By-Product approach
    ------------------------------------------------------------------------------------------------------------------------------------- */

    /**
     * Method to Start the VerifyingProcess by using an product by Product Approach
     * @param ftaModel of the Project in an Java-Tree-Object Model
     */
    public UpTestSuite verifyFtaModelProductByProduct(FtaModel ftaModel, MFeatureModel fm, List<String> ve_options, Boolean reuse){
        logger.writeOutput(Logger.DEBUG, "FtaController -> verifyFtaModelProductByProduct");

        // When FeatureHelper reports that the feature model does not match the FTA, null is
        // returned without a log entry here and no generator is created.
        if(!FeatureHelper.checkIfFeatureModelFitsToFTA(ftaModel, fm))
            return null;

        PbpTsGenerator pbpTsGenerator = new PbpTsGenerator();
        // The generator takes the verifier options before the feature model, the reverse of the
        // family-based call.
        return pbpTsGenerator.createPbPTestSuite(ftaModel, ve_options, fm, reuse);
    }

}
