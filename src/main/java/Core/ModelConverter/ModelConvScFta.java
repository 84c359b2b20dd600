package Core.ModelConverter;

import Core.StringExtractor;

import Helper.Constants;
import Helper.DuplicateChecker;
import Helper.Logger;

import Model.Fta.FtaFcc;
import Model.Fta.FtaInvariant;
import Model.Fta.FtaLocation;
import Model.Fta.FtaModel;
import Model.Fta.FtaSystem;
import Model.Fta.FtaTransition;
import Model.Shared.Action;
import Model.StateCase.ScAction;
import Model.StateCase.ScEvent;
import Model.StateCase.ScModel;
import Model.StateCase.ScState;
import Model.StateCase.ScTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converter to transform a StateCase-Model to an Fta-Model.
 */
public class ModelConvScFta {

    Logger logger = Logger.getInstance();

    /**
     * Creates a new FTA-Model based on the StateCase model.
     * Every location inside the StateCase model is transformed to an FTA-Location. One FTA inserted per model.
     * Transitions are transformed into an FTA-Transition. Only with events and features given.
     *
     * @param sc_models Statecase.
     * @return FTA.
     */
    public FtaModel getFtaFromStateCaseModel(List<ScModel> sc_models, String projectName) {
        logger.writeOutput(Logger.DEBUG, "FtaController -> convertScToFta");

        FtaModel fta_model = new FtaModel();

        // Set name of the FTA
        if (projectName != null && !projectName.isEmpty()) {
            fta_model.setName(projectName);
        } else {
            // Without a project name, the name is "Proj_Up_" plus the first model's name and "-",
            // and the last character is then cut. "Door" gives "Proj_Up_Door", and no model name
            // gives "Proj_Up".
            String modelName = "Proj_Up_";
            // Prevents to long names for Uppaal Projects
            if (sc_models != null && sc_models.size() > 0 && sc_models.get(0).getDescription() != null && sc_models.get(0).getDescription().getName() != null) {
                modelName += sc_models.get(0).getDescription().getName() + "-";
            }
            // Names longer than 50 characters are cut to their first 50 characters instead.
            if (modelName.length() > 50) {
                fta_model.setName(modelName.substring(0, 50));
            } else {
                fta_model.setName(modelName.substring(0, modelName.length() - 1));
            }
        }

        // Model
        for (ScModel scModel : sc_models) {
            // convert the elements of the Single Statecase-Model to the single elements for the FTA
            transformModel(scModel, fta_model);

        }

        // Remove duplicate features
        fta_model.setAllFeatures(DuplicateChecker.removeDuplicatesFeatures(fta_model.getAllFeatures()));
        return fta_model;
    }

    /**
     * Transforms a single StateCase-Model to a single FTA-System with its related locations and transitions.
     * @param scModel Statecase-Model.
     * @param ftaModel FTA-Model.
     */
    private void transformModel(ScModel scModel, FtaModel ftaModel) {
        List<String> clocks = new ArrayList<String>();

        // Create new system to add to the FTA.
        FtaSystem ftaSystem = new FtaSystem();
        ftaSystem.setName(scModel.getDescription().getName());
        // The out-action list is created here because transformTransitions appends to it.
        ftaSystem.setOutActions(new ArrayList<>());

        // Add all locations
        List<FtaLocation> locations = new ArrayList<>();
        List<ScState> scStates = scModel.getStates();
        // Failures in a state or transition are raised as IllegalArgumentException and are not
        // caught in this method, so they abort the whole conversion.
        transformLocations(scStates, locations, ftaSystem, ftaModel);

        // Create mapping between names and ids of statecase locations to FTA locations.
        // Map is used to add the names to FTA transitions between the same locations.
        Map<Integer, String> stateMapping = createMappingForStates(scStates);

        // Add all transitions
        List<FtaTransition> transitions = new ArrayList<>();
        List<ScTransition> sc_transitions = scModel.getTransitions();
        transformTransitions(sc_transitions, transitions, scModel, ftaModel, ftaSystem, stateMapping, clocks);

        // Remove duplicated Clocks
        clocks = DuplicateChecker.removeDuplicateStrings(clocks);

        // Add clocks to the system
        for (int k = 0; k < clocks.size(); k++) {
            // Clocks already present in the system are skipped, so each clock leads to one clock
            // declaration in the UPPAAL template.
            if (!ftaSystem.getClocks().contains(clocks.get(k))) {
                ftaSystem.addClock(clocks.get(k));
            }
        }

        // Add System with all its transitions and locations to model
        try {
            // Only failures while attaching locations, transitions or the system itself are
            // printed and swallowed. The model may then lack this system.
            ftaSystem.setFtaLocations(locations);
            ftaSystem.setFtaTransitions(transitions);
            ftaModel.addFta_system(ftaSystem);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Inserts all locations from the StateCase-model to a list of FTA-Locations, which are inserted into a single FTA-System.
     * In each location of the FTA the FCC is added according to the invariants in the location.
     * Features are added to the invariant related to fca.
     * The id and name of the location is linked to the corresponding id and name of the statecase-state.
     */
    private void transformLocations(List<ScState> scStates, List<FtaLocation> locations, FtaSystem ftaSystem, FtaModel ftaModel) {

        for (int i = 0; i < scStates.size(); i++) {
            try {
                // Add linked attributes of single Statecase-State to a FTA-Location
                FtaLocation location = new FtaLocation();
                // The location id is the state's object id. Transitions refer to states by the
                // same ids, and the UPPAAL converter derives both location ids and edge endpoints
                // from them.
                location.setID(scStates.get(i).getObject().getId());
                location.setName(scStates.get(i).getObject().getName());
                location.setInitial(scStates.get(i).isInitial());

                // Add consistency mapping, if the location is initial
                if (scStates.get(i).isInitial()) {
                    ftaSystem.setInitialLocationID(scStates.get(i).getObject().getId());
                }

                // Every location gets an invariant object. Its FCC is set only when the comment
                // carries a feature or time identifier.
                FtaInvariant fta_invariant = new FtaInvariant();
                FtaFcc fta_fcc;
                StringExtractor stringExtractor = new StringExtractor();

                if (scStates.get(i).getObject().getComment() != null) {

                    // The comment is upper-cased before matching, so the identifier constants are
                    // compared against upper-case text.
                    if (scStates.get(i).getObject().getComment().toUpperCase().contains(Constants.STATECASEFEATUREIDENTIFIER)
                            || scStates.get(i).getObject().getComment().toUpperCase().contains(Constants.STATECASETIMEIDENTIFIER)) {
                        // The original comment, not the upper-cased copy, is parsed.
                        fta_fcc = stringExtractor.defineFCC(scStates.get(i).getObject().getComment());
                        fta_invariant.setFta_fcc(fta_fcc);

                        // Insert all features from the invariants into the feature-list of the FTA
                        int featuresize = fta_fcc.getFeatures().size();
                        for (int k = 0; k < featuresize; k++) {
                            ftaModel.addFeature(fta_fcc.getFeatures().get(k).getFta_feature());
                        }
                    }
                }
                location.setFta_invariant(fta_invariant);
                locations.add(location);
            } catch (Exception ex) {
                // A failing state is rethrown with the system name, stopping the conversion.
                throw new IllegalArgumentException("Could not convert a state of " + ftaSystem.getName(), ex);
            }
        }
    }

    /**
     * Inserts all FTA-transitions from the linked Statecase-Transition inside the model into a single list of transitions
     * attached to a single FTA-system.
     * @param scTransitions StateCase-Transitions of a model.
     * @param scModel       StateCase-Model.
     * @param ftaModel      FTA-Model.
     * @param ftaSystem     Current attached FTA-System.
     * @param clocks        A list of all clocks of a single FTA-system.
     */
    private void transformTransitions(List<ScTransition> scTransitions, List<FtaTransition> transitions, ScModel scModel, FtaModel ftaModel, FtaSystem ftaSystem, Map<Integer, String> stateMapping, List<String> clocks) {

        for (int i = 0; i < scTransitions.size(); i++) {
            try {
                ScTransition sc_transition = scTransitions.get(i);
                FtaTransition transition = new FtaTransition();

                // Add linked attributes of the destinct values
                transition.setID(sc_transition.getObject().getId());
                transition.setIdentifier(sc_transition.getObject().getIdentifier());

                // Get event from current transition and set it to the FTA-Transition
                for (int k = 0; k < scModel.getEvents().size(); k++) {
                    ScEvent event = scModel.getEvents().get(k);
                    // Checks, if the current event is related to the current transition.
                    if (event.getObject().getId() == sc_transition.getEventId()) {
                        if (!event.getObject().getName().startsWith(Constants.STATECASEEVENTIDENTIFIER)) {
                            Action action = new Action();
                            action.setName(event.getObject().getName());
                            action.setID(event.getObject().getId());
                            transition.setInAction(action);

                            // Save incoming event in action list
                            ftaModel.getInActions().add(action);
                            ftaSystem.getInActions().add(action);
                        }
                    }
                }

                // Get out-actions from current transition and set it to the FTA-Transition
                if (scModel.getActions() != null) {
                    for (int k = 0; k < scModel.getActions().size(); k++) {
                        ScAction sc_action = scModel.getActions().get(k);
                        // Check, if the current action is related to the current transition
                        if (sc_transition.getScxAct() != null && sc_transition.getScxAct().getActionIds() != null
                                && !sc_transition.getScxAct().getActionIds().isEmpty()) {
                            // Only the first action id of the transition is compared, so further
                            // actions on it never become out-actions.
                            if (sc_action.getCode().getObject().getId() == sc_transition.getScxAct().getActionIds().get(0)) {
                                Action action = new Action();
                                action.setID(sc_action.getCode().getObject().getId());
                                // Out-action names come from the code identifier, while in-action
                                // names come from the event name. Both lists are checked against
                                // each other when synchronisation labels are built.
                                action.setName(sc_action.getCode().getObject().getIdentifier());
                                transition.setOutAction(action);

                                // Save it out action in action model
                                ftaModel.getOutActions().add(action);
                                ftaSystem.getOutActions().add(action);
                            }
                        }
                    }
                }
                // Add initial state of the transition
                transition.setStartLocationId(scTransitions.get(i).getStateIdSource());
                // Add name of initial state to the transition
                transition.setSourceName(stateMapping.get(scTransitions.get(i).getStateIdSource()));
                // Add target name of target state to the transition
                transition.setTargetName(stateMapping.get(scTransitions.get(i).getStateIdTarget()));
                // Add taget state of the transition
                transition.setTargetLocationId(scTransitions.get(i).getStateIdTarget());

                // Add array of feature names from current transition to current transition.
                StringExtractor stringExtractor = new StringExtractor();
                if (scTransitions.get(i).getObject().getComment() != null && scTransitions.get(i).getObject().getComment() != "") {
                    logger.writeOutput(Logger.DEBUG, "Comment from Statecase: " + scTransitions.get(i).getObject().getComment());
                    String comment = scTransitions.get(i).getObject().getComment();
                    // Each "||"-separated part becomes its own parallel FTA transition between the
                    // same two states. For example, "A || B" yields two transitions, each carrying
                    // the constraints of one part.
                    String[] orConnections = comment.split("\\|\\|");

                    // Create an FTA Transition for each OR-Combination.
                    for (int l = 0; l < orConnections.length; l++) {

                        // Add a new FTA-Transition, if there are more than one OR-Connection option from the current Sc-Transition
                        if (l > 0) {
                            // Copies take over the in- and out-action and the endpoints from the
                            // previous transition. The FCC is not carried over, so each part holds
                            // only its own constraints.
                            FtaTransition previous = transition;
                            transition = new FtaTransition();
                            transition.setInAction(previous.getInAction());
                            transition.setOutAction(previous.getOutAction());
                            // Add initial state of the transition
                            transition.setStartLocationId(scTransitions.get(i).getStateIdSource());
                            // Add name of initial state to the transition
                            transition.setSourceName(stateMapping.get(scTransitions.get(i).getStateIdSource()));
                            // Add name of target state to the transition
                            transition.setTargetName(stateMapping.get(scTransitions.get(i).getStateIdTarget()));
                            // Add target state of the transition
                            transition.setTargetLocationId(scTransitions.get(i).getStateIdTarget());
                        }

                        // A part with neither identifier is still added, but without an FCC.
                        if (orConnections[l].toUpperCase().contains(Constants.STATECASEFEATUREIDENTIFIER)
                                || orConnections[l].toUpperCase().contains(Constants.STATECASETIMEIDENTIFIER)) {

                            // Add FCC and the attached features from current FTA-Transition and the according StateCase-Transition.
                            transition = stringExtractor.defineTransitionCC(transition, orConnections[l]);

                            // Add clock constraints to clocks list
                            if (transition.getFta_fcc().getClocks() != null) {
                                // Clocks are gathered across all transitions and deduplicated in
                                // transformModel.
                                clocks.addAll(transition.getFta_fcc().getClocks());
                            }

                            // Add features to feature list
                            for (int k = 0; k < transition.getFta_fcc().getFeatures().size(); k++) {
                                ftaModel.addFeature(transition.getFta_fcc().getFeatures().get(k).getFta_feature());
                            }
                        }

                        // Add current transition to transition list
                        transitions.add(transition);
                    }
                } else {
                    // A transition without comment has no feature or time constraint
                    transitions.add(transition);
                }
            } catch (Exception ex) {
                // A failing transition is rethrown with the system name, ending the whole
                // conversion.
                throw new IllegalArgumentException("Could not convert a transition of " + ftaSystem.getName(), ex);
            }
        }
    }

    /**
     * Generate a map from all Statecase-States to its related Names. Regarding its ids.
     *
     * @param states Statecase states.
     * @return Map of state and state-names identified by their ids.
     */
    private Map<Integer, String> createMappingForStates(List<ScState> states) {
        Map<Integer, String> stateMapping = new HashMap<>();
        for (int i = 0; i < states.size(); i++) {
            // If two states share an id, the later state's name wins.
            stateMapping.put(states.get(i).getObject().getId(), states.get(i).getObject().getName());
        }
        return stateMapping;
    }
}
