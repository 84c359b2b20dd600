/*
 * Turns a feature model into feature configurations through the SAT solver of the feature-model
 * library, and converts solver configurations into maps from feature name to selected state. Each
 * method builds its own wrapper, factory and solver from the model it is given, so no solver state
 * is kept between calls. Path constraints reach the solver by being appended to the model's own
 * constraint list as SAT constraints. getOneFeatureConfigurationWithConstraint therefore changes
 * the model passed in, and later solves on that model see those constraints until the next call of
 * that method trims them. Abstract features are left out of every returned map.
 */
package Core.Variability;

import Helper.Constants;
import Helper.DuplicateChecker;
import Helper.FeatureHelper;
import Helper.Logger;

import de.evdaro.variability.featuremodel.FeaturemodelFactory;
import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.featuremodel.impl.FeaturemodelFactoryImpl;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureConfiguration;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;
import de.evdaro.variability.maki.dice.solver.PlainEFMFeatureModelSolver;
import de.evdaro.variability.maki.dice.solver.sat.SATPlainEFMSolverFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is used to create the Feature-Configurations using a SAT-Solver.
 */
public class ConfigurationGenerator {

    /**
     * Shared logger from Logger.getInstance(), used here only for debug, verbose and hint output.
     */
    private Logger logger = Logger.getInstance();

    /**
     * Calculates the possible feature configurations depending on the feature model
     * @param fm the feature model
     * @return list of the calculated feature configurations
     */
    public List<Map<String, Boolean>> getFeatureConfigurationsFromSatSolver(MFeatureModel fm) {
        logger.writeOutput(Logger.DEBUG,"VariantGenerator -> getFeatureConfigurationsFromSatSolver");

        List<Map<String, Boolean>> featureConfigurations = new ArrayList<Map<String, Boolean>>();
        PlainEFMFeatureModelWrapper featureModelWrapper = new PlainEFMFeatureModelWrapper(fm);
        SATPlainEFMSolverFactory factory = new SATPlainEFMSolverFactory();
        PlainEFMFeatureModelSolver solver = factory.createSolver(featureModelWrapper);

        // The solver is asked for its whole set of configurations, with 0 passed as the argument.
        // Each element becomes one map in the result, in the set's iteration order, so an empty
        // set gives an empty list.
        Set<PlainEFMFeatureConfiguration> configurations = solver.getAllConfigurations(0);
        Iterator<PlainEFMFeatureConfiguration> iteratorConf = configurations.iterator();
        while (iteratorConf.hasNext()) {
            Map<String, Boolean> featureMapping = new HashMap<String, Boolean>();
            PlainEFMFeatureConfiguration fc = iteratorConf.next();

            // Names of this configuration's abstract features; their entries are skipped below, so
            // each map holds only concrete features.
            List<String> abstractFeatures = new ArrayList<>();
            Iterator<MFeature> iterator = fc.getFeatures().iterator();
            while(iterator.hasNext())
            {
                MFeature tmpFeatures = iterator.next();
                if(tmpFeatures.isIsAbstract()) {
                    abstractFeatures.add(tmpFeatures.getName());
                }
            }
            Iterator it2 = fc.getConfiguration().entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry feature = (Map.Entry)it2.next();
                if(abstractFeatures.contains(feature.getKey().toString()))
                {
                    continue;
                }
                // A feature counts as selected only when its value's string form equals "alive",
                // ignoring case; any other value maps to false. Example: {Root=ALIVE, A=ALIVE,
                // B=DEAD} with Root abstract gives {A=true, B=false}.
                if (feature.getValue().toString().toLowerCase().equals("alive")) {
                    featureMapping.put(feature.getKey().toString(), true);
                }
                else {
                    featureMapping.put(feature.getKey().toString(), false);
                }
            }
            featureConfigurations.add(featureMapping);
        }
        return featureConfigurations;
    }

    /**
     *
     * @param fm the feature model used to determine possible Feature-Configurations
     * @param pathConstraints list of feature conditions
     * @param featurePrefix
     * @return one feature configuration that fits to the feature model and the path constraints
     */
    public PlainEFMFeatureConfiguration getOneFeatureConfigurationWithConstraint(MFeatureModel fm, List<Map<String, Boolean>> pathConstraints, String featurePrefix) {

        logger.writeOutput(Logger.DEBUG,"VariantGenerator -> getFirstFeatureConfigurationWithConstraint");
        List<String> constraintStrings = new ArrayList<String>();
        if(fm.getConstraints() != null) {
            // Keeps only the first Constants.FMPRECONSTRAINTCOUNT constraints, removing from the
            // end of the list. Constraints appended further down by an earlier call on the same
            // model are therefore dropped, and path constraints from one call are not carried into
            // the next solve.
            while (Constants.FMPRECONSTRAINTCOUNT < fm.getConstraints().size()) {
                fm.getConstraints().remove(fm.getConstraints().size() - 1);
            }
        }

        // Runs before any constraint is added. Two single-feature path conditions that demand
        // opposite values for the same feature make the method return null at once, without
        // building a solver. The prefix passed here is the empty string, not the caller's
        // featurePrefix.
        if(!checkFeatureConditionsForEmptyClauseProblem(pathConstraints, "")) {
            return null;
        }

        // A null or empty list adds no constraint, so the solver then works on the trimmed model
        // alone.
        if(pathConstraints != null && pathConstraints.size() > 0) {
            constraintStrings.addAll(createConstraintStringFromListOfFeatureMapping(pathConstraints, featurePrefix));
        }

        for(String constraintString : constraintStrings) {
            // Blank strings are not turned into constraints, but they are still logged below.
            if(!constraintString.trim().equals("")) {
                // Each non-blank string becomes an MConstraint of language SAT. It is added to the
                // model's constraint list and also linked back to the model itself. The factory
                // package is initialised before each creation.
                FeaturemodelFactoryImpl.init();
                MConstraint constraint = FeaturemodelFactory.eINSTANCE.createMConstraint();
                constraint.setCode(constraintString);
                constraint.setLanguage("SAT");
                fm.getConstraints().add(constraint);
                constraint.setFeatureModel(fm);
            }
            logger.writeOutput(Logger.VERBOSE,constraintString);
        }

        PlainEFMFeatureModelWrapper featureModelWrapper = new PlainEFMFeatureModelWrapper(fm);
        SATPlainEFMSolverFactory factory = new SATPlainEFMSolverFactory();
        PlainEFMFeatureModelSolver solver = null;
        try{
            // A failure here is only printed. solver then stays null, the getConfiguration call
            // below throws, and that call's own catch turns the failure into a null result.
            solver = factory.createSolver(featureModelWrapper);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        PlainEFMFeatureConfiguration fc = null;
        try {
            fc = solver.getConfiguration();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Either no configuration exists for the model plus the path constraints, or solving
        // failed; both cases log a hint and return null.
        if(fc == null) {
            logger.writeOutput(Logger.HINT,"No Feature-Configuration found for the given Constraint");
            return null;
        }
        return fc;
    }

    /**
     * Creates a List of Feature Conditions for every Feature Condition in the given list
     * @param pathConstraints  list of feature conditions
     * @param featurePrefix
     * @return List of Feature Conditions
     */
    private List<String> createConstraintStringFromListOfFeatureMapping(List<Map<String, Boolean>> pathConstraints, String featurePrefix) {
        List<String> constraintStrings = new ArrayList<String>();
        FeatureHelper helper = new FeatureHelper();

        // One constraint string is built per map by FeatureHelper with the given prefix, in list
        // order; the list is then passed through DuplicateChecker before it is returned.
        for(Map<String, Boolean> pathConstraint : pathConstraints) {
            constraintStrings.add(helper.createConstraintStringFromFeatureMapping(pathConstraint, featurePrefix));
        }
        constraintStrings = DuplicateChecker.removeDuplicatePathConditions(constraintStrings);
        return constraintStrings;
    }

    /**
     *
     * @param configuration
     * @return the map of non-abstract features from a feature configuration, or null if no configuration is given
     */
    public Map<String, Boolean> getFeatureMappingFromConfiguration(PlainEFMFeatureConfiguration configuration) {
        Map<String, Boolean> featureConfigurations = new HashMap<String, Boolean>();
        List<String> abstractFeatures = new ArrayList<>();
        // A null configuration yields null rather than an empty map, so callers must check for it.
        if(configuration == null) {
            return null;
        }
        Iterator<MFeature> iterator = configuration.getFeatures().iterator();
        while(iterator.hasNext())
        {
            MFeature tmpFeatures = iterator.next();
            if(tmpFeatures.isIsAbstract()) {
                abstractFeatures.add(tmpFeatures.getName());
            }
        }

        // Same conversion as in getFeatureConfigurationsFromSatSolver: abstract features are
        // skipped, a value whose string equals "alive" ignoring case maps to true, and any other
        // value maps to false.
        Iterator it = configuration.getConfiguration().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry feature = (Map.Entry)it.next();
            if(abstractFeatures.contains(feature.getKey().toString()))
            {
                continue;
            }
            if (feature.getValue().toString().toLowerCase().equals("alive")) {
                featureConfigurations.put(feature.getKey().toString(), true);
            }
            else {
                featureConfigurations.put(feature.getKey().toString(), false);
            }
        }
        return featureConfigurations;
    }

    /**
     * Checks if the list of path conditions contains a path condition that makes the feature model unsatisfiable
     * @param pathConstraints
     * @param featurePrefix
     * @return
     */
    private boolean checkFeatureConditionsForEmptyClauseProblem(List<Map<String, Boolean>> pathConstraints, String featurePrefix) {
        Boolean valide = true;
        // Returns false for only one shape of input. Every other case counts as satisfiable here
        // and is left to the solver, including null, an empty list, a single map or more than two
        // maps.
        if(pathConstraints == null) {
            return true;
        }
        if(pathConstraints.size() > 2) {
            return true;
        }

        // The first map must hold exactly one entry and the second at most one. Example:
        // [{A=true}, {A=false}] returns false. [{A=true}, {A=true}], [{A=true}, {B=false}],
        // [{A=true}, {}] and [{A=true, B=true}, {A=false}] all return true.
        if(pathConstraints.size() == 2) {
            if (pathConstraints.get(0).size() != 1 ) {
                return true;
            }

            if (pathConstraints.get(1).size() > 1 ) {
                return true;
            }

            Map.Entry<String, Boolean> e = pathConstraints.get(0).entrySet().iterator().next();
            if(!pathConstraints.get(1).containsKey(e.getKey())) {
                return true;
            }
            if(pathConstraints.get(1).get(e.getKey()) != e.getValue())
            {
                return false;
            }
        }

        return valide;
    }

    /**
     * @param pathCondition
     * @param fm
     * @param configuration
     * @return true if the feature condition is matching the Feature Model
     */
    public boolean checkIfPathConditionSatisfiesFM(Map<String, Boolean> pathCondition, MFeatureModel fm, PlainEFMFeatureConfiguration configuration) {
        // A null path condition is treated as satisfiable without building a solver.
        if(pathCondition == null) {
            return true;
        }

        PlainEFMFeatureModelWrapper featureModelWrapper = new PlainEFMFeatureModelWrapper(fm);
        SATPlainEFMSolverFactory factory = new SATPlainEFMSolverFactory();
        PlainEFMFeatureModelSolver solver = factory.createSolver(featureModelWrapper);

        Iterator<Map.Entry<String, Boolean> > it = pathCondition.entrySet().iterator();

        Set<MFeature> deadFeatures = new HashSet<MFeature>();
        Set<MFeature> aliveFeatures = new HashSet<MFeature>();

        // Each key is matched by name against the configuration's features: true values go to the
        // alive set and false values to the dead set. Keys with no matching feature are dropped.
        // configuration is read here, so it must be non-null whenever pathCondition has entries.
        while(it.hasNext()) {
            Map.Entry<String, Boolean> e = it.next();

            for(MFeature f : configuration.getFeatures()) {
                if(f.getName().equals(e.getKey())) {
                    if(e.getValue()){
                        aliveFeatures.add(f);
                    }
                    else {
                        deadFeatures.add(f);
                    }
                }
            }
        }
        // The result is the solver's isSolvable answer for these two sets, using fm with whatever
        // constraints its list currently holds.
        return solver.isSolvable(aliveFeatures, deadFeatures);
    }

}
