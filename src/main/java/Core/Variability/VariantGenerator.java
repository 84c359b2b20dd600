/*
 * Derives one UPPAAL model per feature configuration from a featured timed automata model, by
 * pruning the parts whose feature conditions disagree with the configuration. For each
 * configuration, getUpModel copies the model's systems into fresh location and transition lists.
 * It then removes locations whose invariant feature condition fails, together with the transitions
 * entering them, and after that removes transitions whose own feature condition fails. Removing a
 * transition can cascade: its target location is deleted when no other transition enters it and it
 * is not the initial location, which removes that location's outgoing transitions, and so on. A
 * final pass drops transitions left pointing at a missing location, and UppaalController converts
 * the pruned model.
 */
package Core.Variability;

import Controller.UppaalController;

import Helper.Logger;

import Model.Fta.FtaFeatureMapping;
import Model.Fta.FtaLocation;
import Model.Fta.FtaModel;
import Model.Fta.FtaSystem;
import Model.Fta.FtaTransition;
import Model.Uppaal.UpModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is used to create the actual variants
 */
public class VariantGenerator {

    private Logger logger = Logger.getInstance();
    private class Pair<T1, T2>{

        private T1 value1;
        private T2 value2;


        public Pair(T1 value1, T2 value2){
            this.value1 = value1;
            this.value2 = value2;
        }
    }



    /**
     * Creates multiple UPPAAL models from a UCM, depending on the Feature Model
     * @param fta_model
     * @param featureConfiguration
     * @return
     */
    public List<UpModel> createVariantsOfFta(FtaModel fta_model, List<Map<String, Boolean>> featureConfiguration) {
        logger.writeOutput(Logger.DEBUG,"VariantGenerator -> createVariantsOfFta");

        List<UpModel> upModels = new ArrayList<UpModel>();

        // One model is built per configuration, in the same order, so index i of the result
        // matches index i of featureConfiguration; an empty list gives an empty result.
        for(int i = 0; i < featureConfiguration.size(); i++) {
            upModels.add(getUpModel(fta_model, featureConfiguration.get(i)));
        }
        return upModels; 
    }

    /**
     * Create the UPPAAL Model for a single configuration
     * @param fta_model
     * @param configuration
     * @return
     */
    private UpModel getUpModel(FtaModel fta_model, Map<String, Boolean> configuration) {
        logger.writeOutput(Logger.DEBUG,"VariantGenerator -> getUpModel");

        List<FtaSystem> systems = new ArrayList<FtaSystem>();
        // Top-level properties such as clocks, features and actions are handed over as the same
        // objects; only the systems are rebuilt below.
        FtaModel tmpModel = new FtaModel();
        tmpModel.setName(fta_model.getName());
        tmpModel.setClocks(fta_model.getClocks());
        tmpModel.setAllFeatures(fta_model.getAllFeatures());
        tmpModel.setInActions(fta_model.getInActions());
        tmpModel.setOutActions(fta_model.getOutActions());

        for(int i = 0; i < fta_model.getFta_systems().size(); i++) {

            FtaSystem ftaSystem = new FtaSystem();
            ftaSystem.setName(fta_model.getFta_systems().get(i).getName());

            // Fresh lists are filled with the source system's locations and transitions, so the
            // removals below act on these lists. The location and transition objects themselves
            // are shared with fta_model.
            List<FtaLocation> locations = new ArrayList<FtaLocation>();
            locations.addAll(fta_model.getFta_systems().get(i).getFtaLocations());
            ftaSystem.setFtaLocations(locations);

            List<FtaTransition> transitions = new ArrayList<FtaTransition>();
            transitions.addAll(fta_model.getFta_systems().get(i).getFtaTransitions());
            ftaSystem.setFtaTransitions(transitions);

            ftaSystem.setClocks(fta_model.getFta_systems().get(i).getClocks());

            ftaSystem.setInitialLocationID(fta_model.getFta_systems().get(i).getInitialLocationID());
            systems.add(ftaSystem);
        }

        tmpModel.setFta_systems(systems);

        // Locations are pruned first, so transitions into a dropped location are already gone when
        // transition conditions are checked. The transition step then also clears transitions
        // whose start location was dropped.
        tmpModel = removeNotAllowedLocations(tmpModel, configuration);
        tmpModel = removeNotAllowedTransitions(tmpModel, configuration);

        UppaalController uppaalController = new UppaalController();
        // Builds the UPPAAL model from the FTA model
        return uppaalController.getSingleUppaalModelFromFta(tmpModel, null, null);
    }

    /**
     * Remove all not allowed location from UCM
     * @param fta_model
     * @param configuration
     * @return
     */
    private FtaModel removeNotAllowedLocations(FtaModel fta_model, Map<String, Boolean> configuration) {
        logger.writeOutput(Logger.DEBUG,"VariantGenerator -> removeNotAllowedLocations");

        // Both lists collect across all systems and locations, so each removeAll below also
        // re-applies earlier entries; those are no longer present and change nothing.
        List<FtaLocation> incompatibleLocations = new ArrayList<FtaLocation>();
        List<FtaTransition> incompatibleTransitions = new ArrayList<FtaTransition>();
        FtaModel tmpModel = fta_model;

        for(int i = 0; i < tmpModel.getFta_systems().size(); i++) {
            for(int j = 0; j < tmpModel.getFta_systems().get(i).getFtaLocations().size(); j++) {
                FtaLocation location = tmpModel.getFta_systems().get(i).getFtaLocations().get(j);

                // Only locations whose invariant carries at least one feature mapping are checked;
                // all other locations stay.
                if( location.getFta_invariant() != null && location.getFta_invariant().getFta_fcc() != null
                        && location.getFta_invariant().getFta_fcc().getFeatures() != null &&
                        location.getFta_invariant().getFta_fcc().getFeatures().size() >= 1) {
                    List<FtaFeatureMapping> features = location.getFta_invariant().getFta_fcc().getFeatures();
                    for(int k = 0; k < features.size(); k++) {
                        // A mapping matches when the configuration's value for the feature equals
                        // the mapping's status. The first mismatch marks the location incompatible
                        // and ends the check. Example: a location that needs A=true under
                        // {A=false} is dropped.
                        if (configuration.get(features.get(k).getFta_feature().getName()) == features.get(k).getStatus()) {
                            continue;
                        }
                        else {
                            incompatibleLocations.add(location);
                            // Only transitions entering the location are collected here.
                            // Transitions leaving it stay until checkForMissingReferences, in the
                            // transition step, finds their start location missing.
                            List<FtaTransition> transitions = tmpModel.getFta_systems().get(i).getFtaTransitions();
                            for(int l = 0; l < transitions.size(); l++) {
                                if(transitions.get(l).getTargetLocationId() == location.getID()) {
                                    incompatibleTransitions.add(transitions.get(l));
                                }
                            }
                            break;

                        }
                    }
                    List<FtaTransition> transitions = tmpModel.getFta_systems().get(i).getFtaTransitions();
                    transitions.removeAll(incompatibleTransitions);
                    tmpModel.getFta_systems().get(i).setFtaTransitions(transitions);

                    List<FtaLocation> locations = tmpModel.getFta_systems().get(i).getFtaLocations();
                    // removeAll returns true only when the current location was just added,
                    // because earlier entries were already removed. Example: with [L0, L1, L2] and
                    // L1 dropped at j = 1, j steps back so the next pass reads L2 at index 1.
                    if (locations.removeAll(incompatibleLocations)) {
                        j--; // the location at j is gone, the next one moved up to j
                    }
                    tmpModel.getFta_systems().get(i).setFtaLocations(locations);
                }
            }
        }
        return tmpModel;
    }

    /**
     * Remove all transitions that are not allowed from the UCM
     * @param fta_model
     * @param configuration
     * @return fta_model
     */
    private FtaModel removeNotAllowedTransitions(FtaModel fta_model, Map<String, Boolean> configuration) {
        logger.writeOutput(Logger.DEBUG,"VariantGenerator -> removeNotAllowedTransitions");

        FtaModel tmpModel = fta_model;
        List<FtaSystem> systems = new ArrayList<FtaSystem>();

        for(int i = 0; i < tmpModel.getFta_systems().size(); i++) {
            // Incompatible transitions are collected per system before any removal, so the cascade
            // does not disturb the scan over the transition list.
            List<FtaTransition> incompatibleTransitions = new ArrayList<FtaTransition>();

            FtaSystem tmpSystem = tmpModel.getFta_systems().get(i);

            for(int j = 0; j < tmpSystem.getFtaTransitions().size(); j++) {
                FtaTransition transition = tmpSystem.getFtaTransitions().get(j);

                if( transition.getFta_fcc() != null  && transition.getFta_fcc().getFeatures() != null && transition.getFta_fcc().getFeatures().size() >= 1) {
                    List<FtaFeatureMapping> features = transition.getFta_fcc().getFeatures();
                    for(int k = 0; k < features.size(); k++) {
                        // Any feature whose configured value differs from the mapping's status
                        // makes the transition incompatible. Transitions without feature mappings
                        // are kept.
                        if(configuration.get(features.get(k).getFta_feature().getName()) != features.get(k).getStatus()) {
                            incompatibleTransitions.add(transition);
                            break;
                        }
                    }
                }
            }

            for(int j = 0; j < incompatibleTransitions.size(); j++) {
                FtaTransition transition = incompatibleTransitions.get(j);
                // Each removal may cascade into target locations and their outgoing transitions;
                // the returned system is used for the next removal.
                tmpSystem = removedAffectedLocationsByRemovedTransition(tmpSystem, transition);
            }
            // Runs after the cascade, so any transition that still names a deleted start or target
            // location is dropped.
            checkForMissingReferences(tmpSystem);
            // i equals the list's current size here, so this call appends and keeps the original
            // system order.
            systems.add(i, tmpSystem);
        }
        tmpModel.setFta_systems(systems);
        return tmpModel;

    }

    /**
     * Check if the is a connection between the locations and the transitions
     * @param tmpSystem
     */
    private void checkForMissingReferences(FtaSystem tmpSystem) {
        logger.writeOutput(Logger.DEBUG,"VariantGenerator -> checkForMissingReferences");

        // Each transition is checked by scanning all locations for its start and target IDs. When
        // either ID is absent, the transition is removed and k steps back, so the element shifted
        // into k is checked next.
        for(int k = 0; k< tmpSystem.getFtaTransitions().size(); k++) {
            int startId = tmpSystem.getFtaTransitions().get(k).getStartLocationId();
            int targetId = tmpSystem.getFtaTransitions().get(k).getTargetLocationId();
            Boolean startExists = false;
            Boolean targetExists = false;


            for(int l = 0; l < tmpSystem.getFtaLocations().size(); l++) {

                if(tmpSystem.getFtaLocations().get(l).getID() == startId) {
                    startExists = true;
                }
                if(tmpSystem.getFtaLocations().get(l).getID() == targetId) {
                    targetExists = true;
                }
            }
            if((!startExists) || (!targetExists)){
                tmpSystem.getFtaTransitions().remove(tmpSystem.getFtaTransitions().get(k));
                k--;
            }
        }
    }

    /**
     * Remove all transitions that are affected by the remove locations
     * @param ftaSystem
     * @param location
     * @return
     */
    private FtaSystem removeAffectedTransitionsByRemovedLocations(FtaSystem ftaSystem, FtaLocation location) {
        logger.writeOutput(Logger.DEBUG,"VariantGenerator -> removeAffectedTransitionsByRemovedLocations");

        FtaSystem tmpSystem = ftaSystem;
        // A null system or a null location yields null.
        if(ftaSystem == null) {
            return null;
        }
        if(location == null) {
            return null;
        }

        List<FtaTransition> transitions = tmpSystem.getFtaTransitions();
        List<FtaTransition> incompatibleTransitions = new ArrayList<FtaTransition>();

        // Collects the transitions leaving the removed location. Each one goes to
        // removedAffectedLocationsByRemovedTransition, which may delete its target and continue
        // the cascade.
        for(int i = 0; i< transitions.size(); i++) {
            if(transitions.get(i).getStartLocationId() == location.getID()) {
                incompatibleTransitions.add(transitions.get(i));
            }
        }
        // the removal takes the transitions out of the list, so it runs after the search
        for(int i = 0; i < incompatibleTransitions.size(); i++) {
            tmpSystem = removedAffectedLocationsByRemovedTransition(tmpSystem, incompatibleTransitions.get(i));
        }
        // Removes any of the collected transitions that are still in the list after the cascade.
        transitions.removeAll(incompatibleTransitions);
        tmpSystem.setFtaTransitions(transitions);
        return tmpSystem;
    }

    /**
     * Remove the locations that are affected by the removed transitions
     * @param ftaSystem
     * @param transition
     * @return
     */
    private FtaSystem removedAffectedLocationsByRemovedTransition(FtaSystem ftaSystem, FtaTransition transition) {
        logger.writeOutput(Logger.DEBUG,"VariantGenerator -> removedAffectedLocationsByRemovedTransition");

        FtaSystem tmpSystem = ftaSystem;
        if(tmpSystem == null) {
            return null;
        }
        if(transition == null) {
            return null;
        }
        for(int i = 0; i < tmpSystem.getFtaTransitions().size(); i++) {
            // If another transition with a different ID enters the same target location, that
            // location stays reachable, so only this transition is removed. Example: with t1 0→1
            // and t2 2→1, removing t1 leaves location 1 in place.
            if(tmpSystem.getFtaTransitions().get(i).getTargetLocationId() == transition.getTargetLocationId() &&
                    tmpSystem.getFtaTransitions().get(i).getID() != transition.getID() ) {
                tmpSystem.getFtaTransitions().remove(transition);
                return tmpSystem;
            }
        }
        // Otherwise the transition was the only way into its target, and the target is deleted
        // unless it is the system's initial location. Example: removing t1 0→1 as the only entry
        // into 1 deletes location 1. Through removeAffectedTransitionsByRemovedLocations it also
        // deletes location 1's outgoing transitions, whose targets are handled the same way.
        tmpSystem.getFtaTransitions().remove(transition);
        List<FtaLocation> toDeleteLocations = new ArrayList<FtaLocation>();
        List<FtaLocation> locations = tmpSystem.getFtaLocations();
        for(int i = 0; i < locations.size(); i++) {
            if(locations.get(i).getID() == transition.getTargetLocationId() && locations.get(i).getID() != tmpSystem.getInitialLocationID()) {
                toDeleteLocations.add(locations.get(i));
                tmpSystem = removeAffectedTransitionsByRemovedLocations(tmpSystem, locations.get(i));
            }
        }
        // Collected locations are removed from the list only after the scan over it has finished.
        tmpSystem.getFtaLocations().removeAll(toDeleteLocations);
        return tmpSystem;
    }
}
