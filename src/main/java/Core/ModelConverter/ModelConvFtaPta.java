/*
 * Converts a featured timed automaton model into a parametric timed automaton model, one system at
 * a time. createPtaFromFta walks each system's locations and turns their invariants and outgoing
 * transitions into parametric clock constraints. The guard strings of those constraints join
 * feature terms (a name with =1 or =0) and clock terms with '&'. Parameters, feature parameters
 * and clock names are gathered into lists shared across the whole run, and duplicates are removed
 * only when the lists are stored on the model. With onlyParameter, clock constants become
 * generated parameters as they are converted; with combineTransitions, compatible transitions
 * leaving one location are afterwards rewritten to share parameters.
 */
package Core.ModelConverter;

import Helper.Constants;
import Helper.DuplicateChecker;
import Helper.Logger;

import Model.Fta.FtaFcc;
import Model.Fta.FtaFeatureMapping;
import Model.Fta.FtaInvariant;
import Model.Fta.FtaLocation;
import Model.Fta.FtaModel;
import Model.Fta.FtaSystem;
import Model.Fta.FtaTransition;
import Model.Pta.PtaInvariant;
import Model.Pta.PtaLocation;
import Model.Pta.PtaModel;
import Model.Pta.PtaPCC;
import Model.Pta.PtaParameter;
import Model.Pta.PtaSystem;
import Model.Pta.PtaTransition;
import Model.Pta.PtaTransitionGuard;
import Model.Pta.PtaValue;
import Model.Shared.ClockConstraint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ModelConv class
 *
 */
public class ModelConvFtaPta {

    /**
     * Shared logger instance; the conversion steps write their debug traces through it.
     */
    Logger logger = Logger.getInstance();

    /**
     * Builds the whole PTA model. The five lists below are filled across all systems and locations
     * and stored by setLists. onlyParameter turns clock constants into parameters.
     * combineTransitions merges compatible transitions per location once a system's locations are
     * built.
     */
    public PtaModel createPtaFromFta(FtaModel ftaModel, Boolean onlyParameter, Boolean combineTransitions) {
        logger.writeOutput(Logger.DEBUG, "ModelConvFtaPta -> createPtaFromFta");
        PtaModel ptaModel = setPropertiesForPtaModel(ftaModel);

        List<String> clocks = new ArrayList<String>();
        List<PtaSystem> ptaSystems = new ArrayList<PtaSystem>();
        List<PtaParameter> parameters = new ArrayList<PtaParameter>();
        List<PtaParameter> featureParameters = new ArrayList<PtaParameter>();
        List<PtaLocation> initialLocations = new ArrayList<PtaLocation>();

        // Systems are converted independently apart from the shared lists; each gets its own
        // location list and sync labels.
        for (FtaSystem ftaSystem : ftaModel.getFta_systems()) {
            PtaSystem ptaSystem = new PtaSystem();
            List<PtaLocation> ptaLocations = new ArrayList<PtaLocation>();

            for (FtaLocation ftaLocation : ftaSystem.getFtaLocations()) {
                // Converting the invariant here may already append to parameters and
                // featureParameters.
                PtaLocation ptaLocation = setPropertiesForPtaLocation(ftaLocation, parameters, featureParameters,
                        onlyParameter);

                if (ptaLocation.isInitial()) {
                    ptaSystem.setInitalLocation(ptaLocation);
                    initialLocations.add(ptaLocation);
                }

                // Pulls feature parameters out of the invariant's parameter list, then records the
                // clocks the invariant constrains.
                addParametersFromInvariant(featureParameters, parameters, ptaLocation, onlyParameter);
                addClocksFromInvariant(ftaLocation, clocks);

                // Converts the transitions that start at this location. The returned ones are then
                // removed from the input system's list, so later locations scan fewer transitions
                // and the input model is changed.
                List<FtaTransition> processedTransitions = addTransitionsToLocation(ptaModel, ptaSystem, ptaLocation,
                        ftaSystem.getFtaTransitions(), parameters, featureParameters, clocks, onlyParameter,
                        combineTransitions);
                // remove processedTransitions from ftaTransitions
                ftaSystem.getFtaTransitions().removeAll(processedTransitions);
                ptaLocations.add(ptaLocation);

            }
            // Merging runs only after every location of the system carries its transitions,
            // because it compares transitions within each location.
            if (combineTransitions) {
                ptaLocations = combineSimilarTransitionsFromLocations(ptaLocations, onlyParameter, parameters);
            }
            setPtaSystems(ptaSystem, ptaSystems, ptaLocations, ftaSystem.getName());
        }
        ptaModel = setLists(ptaModel, initialLocations, parameters, featureParameters, ptaSystems, clocks);
        return ptaModel;
    }

    /**
     * Copies the name and the action lists only when they are present, leaving those properties
     * unset on the new model otherwise.
     */
    private PtaModel setPropertiesForPtaModel(FtaModel ftaModel) {
        PtaModel ptaModel = new PtaModel();
        if (ftaModel.getName() != null) {
            ptaModel.setName(ftaModel.getName());
        }

        if (ftaModel.getInActions() != null) {
            ptaModel.setInActions(ftaModel.getInActions());
        }

        if (ftaModel.getOutActions() != null) {
            ptaModel.setOutActions(ftaModel.getOutActions());
        }
        return ptaModel;
    }

    /**
     * Stores the collected lists. Parameters, feature parameters and clock names are deduplicated
     * here; initial locations and systems are stored as given.
     */
    private PtaModel setLists(PtaModel ptaModel, List<PtaLocation> initialLocations, List<PtaParameter> parameters,
            List<PtaParameter> featureParameters, List<PtaSystem> ptaSystems, List<String> clocks) {
        ptaModel.setInitiallocations(initialLocations);
        ptaModel.setParameter(DuplicateChecker.removeDuplicateParameter(parameters));
        ptaModel.setFeatureParameter(DuplicateChecker.removeDuplicateParameter(featureParameters));
        ptaModel.setAutomata(ptaSystems);
        ptaModel.setClocks(DuplicateChecker.removeDuplicateStrings(clocks));
        return ptaModel;
    }

    /**
     * Finishes a system by attaching its locations and name and dropping repeated sync labels.
     * Labels repeat because addTransitionsToLocation appends them for every transition it scans at
     * each location. Returns the same list it appends to.
     */
    private List<PtaSystem> setPtaSystems(PtaSystem ptaSystem, List<PtaSystem> ptaSystems,
            List<PtaLocation> ptaLocations, String name) {
        ptaSystem.setLocations(ptaLocations);
        ptaSystem.setName(name);
        ptaSystem.setSynclabs(DuplicateChecker.removeDuplicateStrings(ptaSystem.getSynclabs()));
        ptaSystems.add(ptaSystem);
        return ptaSystems;
    }

    /**
     * Copies name, ID and initial flag and converts the invariant. A null invariant, or one
     * without an FCC, leaves the location with a null invariant.
     */
    private PtaLocation setPropertiesForPtaLocation(FtaLocation ftaLocation, List<PtaParameter> parameters,
            List<PtaParameter> featureParameters, boolean onlyParameter) {

        PtaLocation ptaLocation = new PtaLocation();
        ptaLocation.setName(ftaLocation.getName());
        ptaLocation.setID(ftaLocation.getID());
        if (ftaLocation.isInitial()) {
            ptaLocation.setInitial(true);
        } else {
            ptaLocation.setInitial(false);
        }

        ptaLocation.setInvariant(createPtaInvariantFromFtaInvariant(ftaLocation.getFta_invariant(), parameters,
                featureParameters, onlyParameter));

        return ptaLocation;
    }

    /**
     * The invariant PCC's parameter list is set from the parameters list that createPccFromFcc
     * received. This scans that list and copies entries whose names start with the feature prefix
     * into featureParameters. Nothing happens when the location has no invariant or PCC.
     */
    private void addParametersFromInvariant(List<PtaParameter> featureParameters, List<PtaParameter> parameters,
            PtaLocation ptaLocation, boolean onlyParameter) {
        if (ptaLocation.getInvariant() != null && ptaLocation.getInvariant().getPcc() != null
                && ptaLocation.getInvariant().getPcc().getAllParameter() != null) {
            List<PtaParameter> tmpParameters = ptaLocation.getInvariant().getPcc().getAllParameter();

            for (int l = 0; l < tmpParameters.size(); l++) {
                if (tmpParameters.get(l).getName().startsWith(Constants.FEATUREPARAMETERPREFIX)) {
                    featureParameters.add(tmpParameters.get(l));
                }
            }
        }
    }

    /**
     * Adds the clock name of each invariant clock constraint, repeats included; setLists removes
     * duplicates.
     */
    private void addClocksFromInvariant(FtaLocation ftaLocation, List<String> clocks) {
        if (ftaLocation.getFta_invariant() != null && ftaLocation.getFta_invariant().getFta_fcc() != null
                && ftaLocation.getFta_invariant().getFta_fcc().getClockConstraints() != null) {
            for (int k = 0; k < ftaLocation.getFta_invariant().getFta_fcc().getClockConstraints().size(); k++) {
                clocks.add(ftaLocation.getFta_invariant().getFta_fcc().getClockConstraints().get(k).getClockname());
            }
        }
    }

    /**
     * Scans every remaining transition of the system. Those whose start ID equals this location's
     * ID are converted and returned as processed. Sync labels, each being an action name with the
     * sync prefix constant, are gathered from every scanned transition, not only the matching
     * ones.
     */
    private List<FtaTransition> addTransitionsToLocation(PtaModel ptaModel, PtaSystem ptaSystem,
            PtaLocation ptaLocation, List<FtaTransition> ftaTransitions, List<PtaParameter> parameters,
            List<PtaParameter> featureParameter, List<String> clocks, Boolean onlyParameter,
            Boolean combineTransitions) {
        List<String> syncLabs = new ArrayList<String>();
        List<PtaTransition> ptaTransitions = new ArrayList<PtaTransition>();
        List<FtaTransition> processedTransitions = new ArrayList<FtaTransition>();

        for (FtaTransition ftaTransition : ftaTransitions) {
            if (ptaLocation.getID() == ftaTransition.getStartLocationId()) {
                ptaTransitions.add(createPtaTransitionFromFtaTransition(ptaModel, ftaTransition, ptaTransitions,
                        parameters, featureParameter, clocks, onlyParameter, combineTransitions));
                // add ftaTransition to the list of processed transitions
                processedTransitions.add(ftaTransition);
            }

            if (ftaTransition.getInAction() != null) {
                syncLabs.add(Constants.IMITATORSYNCPREFIX + ftaTransition.getInAction().getName());
            }

            if (ftaTransition.getOutAction() != null) {
                syncLabs.add(Constants.IMITATORSYNCPREFIX + ftaTransition.getOutAction().getName());
            }
        }

        // setze die Transitions auf die Location
        ptaLocation.setTransitions(ptaTransitions);
        // Labels are appended to any list the system already has, so they build up across the
        // system's locations.
        if (ptaSystem.getSynclabs() != null) {
            ptaSystem.getSynclabs().addAll(syncLabs);
        } else {
            ptaSystem.setSynclabs(syncLabs);
        }
        return processedTransitions;
    }

    /**
     * Function to create a new PTA invariant from a FTA invariant
     *
     * @param fta_invariant
     * @param parameters
     * @param featureParameters
     * @param onlyParameter
     * @return the new PtaInvariant
     */
    private PtaInvariant createPtaInvariantFromFtaInvariant(FtaInvariant fta_invariant, List<PtaParameter> parameters,
            List<PtaParameter> featureParameters, boolean onlyParameter) {
        logger.writeOutput(Logger.DEBUG, "ModelConvFtaPta -> createPtaInvariantFromFtaInvariant");
        // Without an FCC there is nothing to turn into constraints, so the location gets no
        // invariant.
        if (fta_invariant != null && fta_invariant.getFta_fcc() != null) {
            PtaInvariant response = new PtaInvariant();
            response.setPcc(createPccFromFcc(fta_invariant.getFta_fcc(), parameters, featureParameters, onlyParameter));

            return response;
        }
        return null;
    }

    /**
     * Funktion, um eine PCC aus einer FTA-FCC zu erzeugen
     *
     * @param ftaFcc
     * @param parameters
     * @param featureParameters
     * @param onlyParameter     determines if the values of the clock constraints
     *                          are replaced by PtaParameters
     * @return the new PtaPCC
     */
    private PtaPCC createPccFromFcc(FtaFcc ftaFcc, List<PtaParameter> parameters, List<PtaParameter> featureParameters,
            boolean onlyParameter) {
        // Builds the guard string in two parts. First come the feature terms, each written as
        // name, '=', 1 or 0 and a trailing '&'. Then come the clock constraints, joined by '&'.
        // Each feature also adds a new parameter to featureParameters. For features with status
        // true and false and constraint x<=5 with onlyParameter off, the result is
        // <f1>=1&<f2>=0&x<=5.
        logger.writeOutput(Logger.DEBUG, "ModelConvFtaPta -> createPccFromFcc");
        if (ftaFcc == null) {
            return null;
        }

        PtaPCC pcc = new PtaPCC();

        String pccString = "";
        String featureString = "";

        if (ftaFcc.getFeatures() != null) {
            for (int i = 0; i < ftaFcc.getFeatures().size(); i++) {
                FtaFeatureMapping feature = ftaFcc.getFeatures().get(i);
                PtaParameter ptaParameter = new PtaParameter();
                ptaParameter.setName(Constants.getFeatureParameterName(feature.getFta_feature().getName()));

                featureString += ptaParameter.getName() + "=";
                featureParameters.add(ptaParameter);

                if (feature.getStatus()) {
                    featureString += "1";
                } else {
                    featureString += "0";
                }
                featureString += "&";
            }
        }
        pccString += featureString;

        // With no clock constraints, the last feature term's '&' has nothing after it and is cut.
        // With constraints present, it separates the features from the first constraint. The
        // length check leaves an empty string untouched.
        if ((ftaFcc.getClockConstraints() == null || ftaFcc.getClockConstraints().size() < 1) && pccString.length() > 1) {
            pccString = pccString.substring(0, pccString.length() - 1);
        }

        List<ClockConstraint> ccs = new ArrayList<ClockConstraint>();
        if (ftaFcc.getClockConstraints() != null) {
            for (int i = 0; i < ftaFcc.getClockConstraints().size(); i++) {
                ClockConstraint cc = ftaFcc.getClockConstraints().get(i);
                // Each constraint gets its own generated parameter. Its single value is the
                // constant with any '=' removed, tagged with the FCC's features.
                if (onlyParameter) {
                    PtaParameter ptaParameter = new PtaParameter();
                    ptaParameter.setName(Constants.getParameterName());
                    PtaValue value = new PtaValue();
                    value.setValue(cc.getValue().replace("=", ""));
                    value.setFeatures(ftaFcc.getFeatures());
                    List<PtaValue> values = new ArrayList<PtaValue>();
                    values.add(value);
                    ptaParameter.setValues(values);
                    pcc.setParameter(ptaParameter);
                    pcc.setValues(values);
                    parameters.add(ptaParameter);

                    // The constant in the constraint text is swapped for the parameter name; x<=5
                    // with a parameter named p becomes x<=p.
                    pccString += replaceValueWithParameter(ftaFcc.getClockConstraints().get(i).getClockConstraintString(),
                            cc.getOperator(), cc.getClockname(), cc.getValue().replace("=", ""), ptaParameter.getName());
                } else {
                    pccString += ftaFcc.getClockConstraints().get(i).getClockConstraintString();
                }
                // The '&' goes only between constraints, so with constraints present the string
                // does not end with one.
                if (i < ftaFcc.getClockConstraints().size() - 1) {
                    pccString += "&";
                }
                // ccs is re-set on the PCC after each constraint and ends up holding all of them
                // in FCC order.
                ccs.add(cc);
                pcc.setClockConstraints(ccs);
            }
        }
        // The PCC is given the whole shared parameters list, not only the parameters created for
        // this FCC.
        pcc.setAllParameter(parameters);
        // Any '==' in the assembled string becomes '=', so feature terms and clock terms end in
        // the single-sign form.
        pccString = pccString.replace("==", "=");
        pcc.setTransitionGuardString(pccString);
        return pcc;
    }

    /**
     * Function to create the transitionguard from a FTA transition
     *
     * @param fta_fcc
     * @param parameters
     * @param featureParameters
     * @param onlyParameter
     * @return The transitionguard
     */
    private PtaTransitionGuard createTransitionGuard(FtaFcc fta_fcc, List<PtaParameter> parameters,
            List<PtaParameter> featureParameters, boolean onlyParameter) {
        logger.writeOutput(Logger.DEBUG, "ModelConvFtaPta -> createTransitionGuard");
        PtaTransitionGuard pta_transitionGuard = new PtaTransitionGuard();
        // A missing FCC gives no guard at all; otherwise the guard wraps the PCC built by
        // createPccFromFcc.
        if (fta_fcc == null) {
            return null;
        } else {
            PtaPCC pcc = createPccFromFcc(fta_fcc, parameters, featureParameters, onlyParameter);
            pta_transitionGuard.setParametricClockConstraints(pcc);

        }
        return pta_transitionGuard;
    }

    /**
     * Function to create a PTA transition from a FTA transition
     *
     * @param ptaModel
     * @param ftaTransition
     * @param ptaTransitions
     * @param parameters
     * @param featureParameter
     * @param clocks
     * @param onlyParameter
     * @param combineTransitions determine if the transitions should be merged
     * @return the new PtaTransition
     */
    private PtaTransition createPtaTransitionFromFtaTransition(PtaModel ptaModel, FtaTransition ftaTransition,
            List<PtaTransition> ptaTransitions, List<PtaParameter> parameters, List<PtaParameter> featureParameter,
            List<String> clocks, Boolean onlyParameter, Boolean combineTransitions) {
        // Plain properties are copied first, so a transition without an FCC is still returned,
        // just without a guard or added clocks.
        logger.writeOutput(Logger.DEBUG, "ModelConvFtaPta -> createPtaTransitionFromFtaTransition");

        PtaTransition ptaTransition = setPtaTransitionProperties(ftaTransition, ptaModel);

        if (ftaTransition.getFta_fcc() == null) {
            return ptaTransition;
        }

        // Setze alle Clocks der eigenen Liste hinzu.
        if (ftaTransition.getFta_fcc().getClocks() != null) {
            // The FCC's clocks go into the shared clock list, where repeats remain until setLists.
            clocks.addAll(ftaTransition.getFta_fcc().getClocks());
        }

        if (ftaTransition.getFta_fcc() != null) {
            ptaTransition.setTransitionGuard(
                    createTransitionGuard(ftaTransition.getFta_fcc(), parameters, featureParameter, onlyParameter));
        }
        return ptaTransition;
    }

    /**
     * Funktion to set the properties of a PTA transition
     *
     * @param ftaTransition
     * @param ptaModel
     * @return the new PtaTransition with properties
     */
    private PtaTransition setPtaTransitionProperties(FtaTransition ftaTransition, PtaModel ptaModel) {
        // Actions are checked crosswise. The in-action is copied only if it appears among the
        // model's out-actions, and the out-action only if it appears among the model's in-actions;
        // otherwise the action stays unset.
        PtaTransition ptaTransition = new PtaTransition();

        // setze die Action
        // TODO: Ist ort outAction richig??
        if (DuplicateChecker.actionExists(ptaModel.getOutActions(), ftaTransition.getInAction())) {
            ptaTransition.setInAction(ftaTransition.getInAction());
        }
        if (DuplicateChecker.actionExists(ptaModel.getInActions(), ftaTransition.getOutAction())) {
            ptaTransition.setOutAction(ftaTransition.getOutAction());
        }

        // setze start und target location ID
        ptaTransition.setStartLocationId(ftaTransition.getStartLocationId());
        ptaTransition.setTargetLocationId(ftaTransition.getTargetLocationId());

        // setze die ClockResets
        ptaTransition.setClockResets(ftaTransition.getClockResets());

        // setze die TargetLocationNames
        ptaTransition.setTargetName(ftaTransition.getTargetName());

        return ptaTransition;
    }

    /**
     * Function to combine similar guards from the locations.
     *
     * @param ptaLocations
     * @param onlyParameter
     * @param parameter
     * @return List of merged location
     */
    private List<PtaLocation> combineSimilarTransitionsFromLocations(List<PtaLocation> ptaLocations,
            Boolean onlyParameter, List<PtaParameter> parameter) {
        // Rewrites transitions in place within each location and returns the same list. Every
        // ordered pair of distinct compatible transitions is visited. The recorded pairs make each
        // unordered pair combine once, with the lower index as t1. For three mutually compatible
        // transitions, pairs 0/1, 0/2 and 1/2 are combined and the reverse visits are skipped.
        logger.writeOutput(Logger.DEBUG, "ModelConvFtaPta -> combineSimilarTransitionsFromLocations");
        int i, j;
        for (PtaLocation location : ptaLocations) {
            // the index pairs count for this location's transitions only
            List<String> combinedTransitions = new ArrayList<String>();
            // combine all transitions
            for (i = 0; i < location.getTransitions().size(); i++) {
                PtaTransition t1 = location.getTransitions().get(i);
                // The combine methods change guards in place as the loops run, so later pairs see
                // guards that were already rewritten.
                for (j = 0; j < location.getTransitions().size(); j++) {
                    if (i == j) {
                        continue;
                    }
                    PtaTransition t2 = location.getTransitions().get(j);
                    if (transitionsAreCompatible(t1, t2)) {
                        // Both directions are recorded, so the later j->i visit of the same pair
                        // is skipped.
                        if (combinedTransitions.contains(i + "->" + j)) {
                            continue;
                        }

                        // With onlyParameter, guards already carry parameters and only need
                        // renaming. Otherwise the constants are replaced by new shared parameters.
                        if (onlyParameter) {

                            combineTransitionsWithGivenParameter(t1, t2, parameter);
                        } else {
                            combineTransitionsWithoutGivenParameter(t1, t2, parameter);
                        }
                        combinedTransitions.add(i + "->" + j);
                        combinedTransitions.add(j + "->" + i);
                    }
                }
            }
        }
        return ptaLocations;
    }

    /**
     * Function to combine to transitions with a given parameter
     *
     * @param t1
     * @param t2
     * @param parameters
     */
    private void combineTransitionsWithGivenParameter(PtaTransition t1, PtaTransition t2, List<PtaParameter> parameters) {
        // For each clock constraint of t1, finds the parameters that t1 and t2 use for the same
        // clock and operator. Every occurrence of t2's name in t2's guard string is then replaced
        // by t1's. For t1 x<=p1 and t2 x<=p2, t2 becomes x<=p1. t1's guard and t2's constraint
        // objects are not changed.
        String t1pccString = t1.getTransitionGuard().getParametricClockConstraints().getTransitionGuardString();
        String t2pccString = t2.getTransitionGuard().getParametricClockConstraints().getTransitionGuardString();

        for (ClockConstraint cc : t1.getTransitionGuard().getParametricClockConstraints().getClockConstraints()) {
            String paraName = findParameterInTransitionGuard(t1pccString, cc.getOperator(), cc.getClockname());
            String para2Name = findParameterInTransitionGuard(t2pccString, cc.getOperator(), cc.getClockname());
            t2pccString = t2pccString.replace(para2Name, paraName);
            // The returned list goes only to this local variable, so the caller sees a removal
            // only if removeParameterByName changes the list it is given.
            parameters = DuplicateChecker.removeParameterByName(parameters, para2Name);
        }
        t2.getTransitionGuard().getParametricClockConstraints().setTransitionGuardString(t2pccString);
    }

    /**
     * Returns the term on the other side of the operator from the given clock. Spaces are removed
     * first, so in practice only '&' or the string end closes a term.
     */
    private String findParameterInTransitionGuard(String guard, String operator, String clock) {
        String tmpGuard = guard.replace(" ", "");
        int clockIndex = tmpGuard.indexOf(clock);
        boolean clockIsLeft;

        // Looks for an occurrence of the clock directly followed, or else directly preceded, by
        // the operator. On a miss it cuts the guard after that occurrence and searches again, so
        // later indexes are relative to the shortened guard.
        while (true) {
            if (tmpGuard.substring(clockIndex + clock.length(), clockIndex + clock.length() + operator.length())
                    .equals(operator)) {
                clockIsLeft = true;
                break;
            } else if (tmpGuard.substring(clockIndex - operator.length(), clockIndex).equals(operator)) {
                clockIsLeft = false;
                break;
            }
            tmpGuard = tmpGuard.substring(clockIndex + clock.length());
            clockIndex = tmpGuard.indexOf(clock);
        }

        String parameter = "";
        int operatorIndex = tmpGuard.indexOf(operator);

        // > < possible
        if (operator.equals(">") || operator.equals("<")) {
            // For > or <, occurrences followed by '=' belong to >= or <= and are skipped. In
            // x>=3&x>p, the search for > moves from index 1 to index 6.
            while (operatorIndex != -1 && tmpGuard.charAt(operatorIndex + 1) == '=') {
                operatorIndex = tmpGuard.indexOf(operator, operatorIndex + 1);
            }
        }
        // If the loop ran out of matches, the -1 start makes this search from index 0 again.
        operatorIndex = tmpGuard.indexOf(operator, operatorIndex);

        int firstIndex, lastIndex;
        // Clock on the left: the parameter is the text after the operator up to the next '&' or
        // the end. In f1=1&x<=p1&y>p2 with clock x and <=, the text after the operator is p1&y>p2
        // and the result is p1.
        if (clockIsLeft) {

            lastIndex = 0;
            String s = tmpGuard.substring(operatorIndex + operator.length()).trim();
            int spaceIndex = s.indexOf(" ");
            int andIndex = s.indexOf("&");

            if (spaceIndex != -1 && andIndex == -1) {
                lastIndex = spaceIndex;
            } else if (andIndex != -1 && spaceIndex == -1) {
                lastIndex = andIndex;
            } else if (spaceIndex != -1 && spaceIndex < andIndex) {
                lastIndex = spaceIndex;
            } else if (andIndex != -1 && andIndex < spaceIndex) {
                lastIndex = andIndex;
            } else {
                lastIndex = s.length();
            }
            parameter = s.trim().substring(0, lastIndex).trim();
        } else {
            // Clock on the right: walks back from the operator to the nearest ' ' or '&' and takes
            // what follows. In f1=1&p1<x&y>2 with clock x and <, the text before is f1=1&p1, the
            // walk stops at '&' with i=3, firstIndex is 7-3+1=5 and the result is p1. With no
            // separator, the whole text is returned.
            firstIndex = 0;
            String s = tmpGuard.substring(0, operatorIndex).trim();
            int i = 1;
            char x = 's';
            // walk backwards to the separator in front of the parameter
            while (i <= s.length()) {
                x = s.charAt(s.length() - i);
                if (x == ' ' || x == '&') {
                    break;
                }
                i++;
            }
            firstIndex = s.length() - i + 1;
            parameter = s.trim().substring(firstIndex).trim();
        }

        return parameter;
    }

    /**
     * Replaces the first occurrence of value that is joined to the first occurrence of the clock
     * by exactly the operator, ignoring spaces, and returns the guard unchanged if there is none.
     * In x1<=1 with value 1, the hit at index 1 overlaps the clock and yields no operator. The hit
     * at index 4 has <= before it, giving x1<=p for parameter p.
     */
    private String replaceValueWithParameter(String guard, String operator, String clock, String value,
            String parameter) {
        int valueIndex = -1;
        List<Integer> indicies = new ArrayList<Integer>();
        while (true) {
            // Collects every start index of value, overlapping hits included, by searching from
            // one past the previous hit.
            valueIndex = guard.indexOf(value, valueIndex + 1);
            if (valueIndex == -1) {
                break;
            }

            indicies.add(valueIndex);
        }

        int index;
        int clockIndex = guard.indexOf(clock);
        String possibleOperator;

        for (Iterator<Integer> iterator = indicies.iterator(); iterator.hasNext();) {
            index = iterator.next();
            possibleOperator = "";
            if (clockIndex + clock.length() <= index) {
                possibleOperator = guard.substring(clockIndex + clock.length(), index).trim();
            } else if (index + value.length() <= clockIndex) {
                possibleOperator = guard.substring(index + value.length(), clockIndex).trim();
            }
            if (possibleOperator.equals(operator)) {
                String s = guard.substring(0, index) + parameter;
                s = s + guard.substring(index + value.length());
                return s;
            }
        }

        return guard;
    }

    /**
     * Function to combine two transitions without an given parameter
     *
     * @param t1
     * @param t2
     * @param parameters
     */
    private void combineTransitionsWithoutGivenParameter(PtaTransition t1, PtaTransition t2,
            List<PtaParameter> parameters) {
        // Gives each transition a list to receive the shared parameters.
        if (t1.getParameters() == null) {
            t1.setParameters(new ArrayList<PtaParameter>());
        }

        if (t2.getParameters() == null) {
            t2.setParameters(new ArrayList<PtaParameter>());
        }
        // Both new guards start from their transition's feature terms only; the clock part is
        // rebuilt below from the constraint objects.
        String t1pccString = getFeaturePartOfTransitionString(
                t1.getTransitionGuard().getParametricClockConstraints().getTransitionGuardString());
        String t2PccString = getFeaturePartOfTransitionString(
                t2.getTransitionGuard().getParametricClockConstraints().getTransitionGuardString());

        // Each t1 constraint gets one new parameter. Its values are t1's constant, then the
        // constant of each t2 constraint with the same clock and operator, used as stored without
        // removing '='. Guards with x<=5 and x<=7 after their feature terms both end in x<=p, and
        // p holds 5 and 7.
        for (ClockConstraint cc : t1.getTransitionGuard().getParametricClockConstraints().getClockConstraints()) {

            // Generate base parameter
            PtaParameter ptaParameter = new PtaParameter();
            ptaParameter.setName(Constants.getParameterName());
            PtaValue value = new PtaValue();
            value.setValue(cc.getValue());
            List<PtaValue> values = new ArrayList<PtaValue>();
            values.add(value);

            t1pccString += replaceValueWithParameter(cc.getClockConstraintString(), cc.getOperator(), cc.getClockname(),
                    cc.getValue(), ptaParameter.getName());
            t1pccString += "&";

            for (ClockConstraint cc2 : t2.getTransitionGuard().getParametricClockConstraints()
                    .getClockConstraints()) {
                if (cc2.getClockname().equals(cc.getClockname()) && cc2.getOperator().equals(cc.getOperator())) {
                    PtaValue value2 = new PtaValue();
                    value2.setValue(cc2.getValue());
                    values.add(value2);

                    t2PccString += replaceValueWithParameter(cc2.getClockConstraintString(), cc2.getOperator(),
                            cc2.getClockname(), cc2.getValue(), ptaParameter.getName());
                    t2PccString += "&";
                }
            }
            // The same parameter object goes to the shared list and to both transitions, so the
            // values set next are visible through all three.
            parameters.add(ptaParameter);
            ptaParameter.setValues(values);

            // Setze sie jeweils in die transition
            t1.getParameters().add(ptaParameter);
            t2.getParameters().add(ptaParameter);
        }

        // Each rewritten constraint is followed by '&', so the last one is cut. With no
        // constraints, this also drops the '&' kept after the feature terms.
        if (t1pccString.endsWith("&")) {
            t1pccString = t1pccString.substring(0, t1pccString.length() - 1);
        }

        if (t2PccString.endsWith("&")) {
            t2PccString = t2PccString.substring(0, t2PccString.length() - 1);
        }

        t2.getTransitionGuard().getParametricClockConstraints().setTransitionGuardString(t2PccString);
        t1.getTransitionGuard().getParametricClockConstraints().setTransitionGuardString(t1pccString);
    }

    /**
     * Returns the leading feature terms, including the '&' after the last one, located from the
     * last occurrence of the feature prefix. Returns an empty string when the guard has no feature
     * term. This relies on feature terms coming first, as createPccFromFcc writes them.
     */
    private String getFeaturePartOfTransitionString(String transitionGuard) {
        int lastFeatureIndex = transitionGuard.lastIndexOf(Constants.FEATUREPARAMETERPREFIX);

        if (lastFeatureIndex == -1) {
            return "";
        }

        int lastIndex = transitionGuard.indexOf("&", lastFeatureIndex);
        if (lastIndex == -1) {
            lastIndex = transitionGuard.length();
        }

        // checke ab dem index von dem letzten feature, wo der feature vektor im
        // string zu ende ist
        return transitionGuard.substring(0, lastIndex + 1);
    }

    /**
     * Checks if two transitions are compatible.
     *
     * @param transition
     * @param transition2
     * @return if the two transitions are compatible
     */
    private Boolean transitionsAreCompatible(PtaTransition transition, PtaTransition transition2) {
        // Two transitions are compatible when they share a target, both have clock constraint
        // lists of equal size, and each constraint of the first has a match with the same clock
        // and operator in the second. Constants are not compared, so x<=5 and x<=7 match. Two
        // empty lists with the same target also count as compatible.
        logger.writeOutput(Logger.DEBUG, "ModelConvFtaPta -> transitionsAreCompatible");
        Boolean isCompatible = true;

        if (transition.getTargetLocationId() != transition2.getTargetLocationId()) {
            return false;
        }

        if (transition.getTransitionGuard() == null || transition2.getTransitionGuard() == null
                || transition.getTransitionGuard().getParametricClockConstraints() == null
                || transition2.getTransitionGuard().getParametricClockConstraints() == null
                || transition.getTransitionGuard().getParametricClockConstraints().getClockConstraints() == null
                || transition2.getTransitionGuard().getParametricClockConstraints().getClockConstraints() == null) {
            return false;
        }

        if (transition.getTransitionGuard().getParametricClockConstraints().getClockConstraints()
                .size() != transition2.getTransitionGuard().getParametricClockConstraints().getClockConstraints()
                        .size()) {
            return false;
        }

        for (ClockConstraint cc : transition.getTransitionGuard().getParametricClockConstraints()
                .getClockConstraints()) {
            for (ClockConstraint cc2 : transition2.getTransitionGuard().getParametricClockConstraints()
                    .getClockConstraints()) {
                // A match ends the inner scan as compatible; each mismatch marks the pair
                // incompatible until a later match is found.
                if (cc2.getClockname().equals(cc.getClockname()) && cc2.getOperator().equals(cc.getOperator())) {
                    isCompatible = true;
                    break;
                }
                isCompatible = false;
            }
            if (!isCompatible) {
                return false;
            }
        }
        return isCompatible;
    }

}
