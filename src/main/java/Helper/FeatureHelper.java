package Helper;

import Model.Fta.FtaFeature;
import Model.Fta.FtaModel;

import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.maki.dice.core.expression.SATPlainEFMExpressionDeparser;

import java.util.Iterator;
import java.util.Map;

public class FeatureHelper {

    /**
     * Compares a variability model and a FMSet. * Checks if the FMSet contains
     * the same features as the FTA. Returns true if they are equal else false.
     *
     * @param ftaModel
     * @param fm
     * @return a boolen value wether the a FeatureMap fits to the given fta
     */
    public static boolean checkIfFeatureModelFitsToFTA(FtaModel ftaModel, MFeatureModel fm) {
        Iterator<FtaFeature> ftaFeatureIterator = ftaModel.getAllFeatures().iterator();
        while (ftaFeatureIterator.hasNext()) {
            boolean featureExists = false;
            Iterator<MFeature> modelIt = fm.getFeatures().iterator();
            String ftaFeatureName = ftaFeatureIterator.next().getName();
            while (modelIt.hasNext()) {
                String fmFeatureName = modelIt.next().getName();
                if (ftaFeatureName.equals(fmFeatureName)) {
                    featureExists = true;
                }
            }
            if (!featureExists) {
                Logger logger = Logger.getInstance();
                logger.writeOutput(Logger.ERROR, "The Feature-Model doesn't fit to the Feature Timed Automata. Please check your Input. One missing Feature is: " + ftaFeatureName + ". Maybe check for " + "capitalization.");
                return false;
            }
        }
        return true;
    }


    /**
     * Converts a mappings from feature names to the value of the mapping.
     *
     * @param pathConstraint It's the current feature mapping, that entails the constraint.
     */

    public String createConstraintStringFromFeatureMapping(Map<String, Boolean> pathConstraint, String featurePrefix) {

        String constraintString = "";
        Iterator<Map.Entry<String, Boolean>> it = pathConstraint.entrySet().iterator();

        if (it.hasNext()) {

            constraintString = constraintString + SATPlainEFMExpressionDeparser.ADDITIONALCONDITION;
            // Enumerate all the constraint values
            while (it.hasNext()) {
                Map.Entry<String, Boolean> e = it.next();
                if (!e.getValue()) {
                    constraintString = constraintString + " ! ";
                }

                String featureName = e.getKey();
                if (featurePrefix != null && featureName.startsWith(featurePrefix)) {
                    featureName = featureName.substring(featurePrefix.length());
                }
                constraintString = constraintString + featureName;

                if (it.hasNext()) {
                    constraintString = constraintString + " && ";
                }
            }
            constraintString = constraintString + " ) && ";
        }
        // This is always true for a non-empty map, since " ) && " was just appended; cutting three
        // characters removes exactly the trailing "&& ".
        if (constraintString.trim().endsWith("&&")) {
            constraintString = constraintString.substring(0, constraintString.length() - 3);
        }

        return constraintString;
    }

    /**
     * Converts a mapping of features (String) to there value (Boolean) into a single String.
     *
     * @param pathCondition The path condition that summarizes as a mapping.
     * @return The path condition converted into a String.
     */
    public static String convertPathConditionToString(Map<String, Boolean> pathCondition) {

        String pathConditionString = "";
        Iterator<Map.Entry<String, Boolean>> it = pathCondition.entrySet().iterator();

        while (it.hasNext()) {

            Map.Entry<String, Boolean> e = it.next();
            if (!e.getValue()) {
                pathConditionString = pathConditionString + "!";
            }
            pathConditionString = pathConditionString + e.getKey();

            if (it.hasNext()) {
                pathConditionString = pathConditionString + " & ";
            }
        }
        return pathConditionString;
    }


}
