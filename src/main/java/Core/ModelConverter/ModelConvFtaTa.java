/*
 * Converts an FTA model into a UPPAAL model. Global declarations get one channel per distinct
 * out-action and, when features are enabled, one boolean per feature set from the given
 * configuration. Each FTA system becomes a template with its own clocks, locations and
 * transitions, and a system declaration lists one process per template. Location ids, the
 * template's init reference and transition source/target ids all use the same id prefix, so that
 * edges and the init point at the generated locations. Transition guards, resets and
 * synchronisation labels are built in getTransitionsFromFtaTransitions, which shares
 * joinClockConstraints with the invariant code.
 */
package Core.ModelConverter;

import Helper.Constants;
import Helper.DuplicateChecker;
import Helper.Logger;

import Model.Fta.FtaLocation;
import Model.Fta.FtaModel;
import Model.Fta.FtaSystem;
import Model.Fta.FtaTransition;
import Model.Shared.Action;
import Model.Shared.ClockConstraint;
import Model.Uppaal.UpInit;
import Model.Uppaal.UpLabel;
import Model.Uppaal.UpLocation;
import Model.Uppaal.UpModel;
import Model.Uppaal.UpSource;
import Model.Uppaal.UpTarget;
import Model.Uppaal.UpTemplate;
import Model.Uppaal.UpTransition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Converter-Class to create a new UPPAAL Timed Automata from FTA.
 */
public class ModelConvFtaTa {
    /**
     * Shared by both conversion methods: it removes duplicate channels and declaration strings,
     * and it checks during transition building whether an action exists.
     */
    DuplicateChecker duplicateChecker = new DuplicateChecker();
    Logger logger = Logger.getInstance();

    /**
     * Creates a new UPPAAL model based on the given FTA. If features are enabled, every feature of the FTA is
     * declared as a boolean in the global declarations according to the given configuration.
     *
     * @param fta_model given FTA.
     * @return Uppaal model.
     */
    public UpModel createSingleUpModelFromFta(FtaModel fta_model, Boolean withFeatures, Map<String, Boolean> featureConfiguration) {
        logger.writeOutput(Logger.DEBUG, "ModelConvFtaTa -> createSingleUpModelFromFta");

        UpModel up_model = new UpModel();
        up_model.setName(fta_model.getName());

        // Description of UPPAAL Model
        List<String> globalDeclarations = new ArrayList<>();

        // Insert channels from every out-action of every system into the UPPAAL Model
        List<Action> channels = new ArrayList<Action>();
        channels.addAll(fta_model.getOutActions());

        // In case channels are contained/caused from inside and outside a model.
        channels = duplicateChecker.removeDuplicatesAction(channels);

        for (int n = 0; n < channels.size(); n++) {
            if (channels.get(n) != null) {
                globalDeclarations.add("chan " + Constants.UPPAALCHANNELPREFIX + channels.get(n).getName() + "; \n");
            }
        }

        if (withFeatures != null && withFeatures){
            for (int i = 0; i < fta_model.getAllFeatures().size(); i++) {
                String name = fta_model.getAllFeatures().get(i).getName();
                // featureConfiguration must hold every feature name, because Map.get returns null
                // for a missing key and string concatenation then writes the text null into the
                // declaration. With prefix F, feature a and value true, this gives "bool Fa =
                // true;".
                globalDeclarations.add("bool " + Constants.UPPAALFEATUREREFIX + name + " = " + featureConfiguration.get(name) + ";\n");
            }
        }

        // Remove duplicated features and actions
        globalDeclarations = duplicateChecker.removeDuplicateStrings(globalDeclarations);
        // Joins the deduplicated declaration lines in order. Each line already ends with a
        // newline.
        String global_decl ="";

        for (int i = 0; i < globalDeclarations.size() ; i++) {
            global_decl += globalDeclarations.get(i);
        }

        // Add channels to the UPPAALModel.
        up_model.setDeclaration(global_decl);

        // Create an Uppaal Template in UPPAAL for every FTA.
        String systemString = "";

        for (int i = 0; i < fta_model.getFta_systems().size(); i++) {
            String declarations = "";
            // One template per system, in list order. The index i is also used below to name
            // systems that have none.
            FtaSystem fta_system = fta_model.getFta_systems().get(i);

            // Create new tempalte
            UpTemplate uptemplate = new UpTemplate();

            // Add clock-declarations of current FTA
            for (int j = 0; j < fta_system.getClocks().size(); j++) {
                // Clocks are declared inside the template, so they are local to that process.
                declarations += "clock " + fta_system.getClocks().get(j) + " ; \n";
            }

            uptemplate.setDeclaration(declarations);

            // Add name to UPPAAL Template
            if (fta_system.getName() != null) {
                uptemplate.setName(fta_system.getName());
            } else {
                // A system without a name still gets a distinct template and process name, such as
                // the prefix followed by 0 for the first system.
                uptemplate.setName(Constants.UPPAALTEMPLATEPREFIX + i);
            }

            //***********************************
            // Iterate over locations
            //***********************************

            List<UpLocation> locations = new ArrayList<>();

            for (int n = 0; n < fta_system.getFtaLocations().size(); n++) {

                FtaLocation fta_location = fta_system.getFtaLocations().get(n);

                // Create new empty location
                UpLocation uplocation = new UpLocation();
                // This id text must match the init ref on the next lines and the UpSource/UpTarget
                // ids built in getTransitionsFromFtaTransitions, or edges will not resolve to
                // locations.
                uplocation.setId(Constants.UPPAALIDPRREFIX + fta_location.getID());

                // Add init statement to template
                if (fta_location.isInitial()) {
                    // Runs for each location flagged initial and sets the template's init
                    // reference to that location's id.
                    UpInit init = new UpInit();
                    init.setRef(Constants.UPPAALIDPRREFIX + fta_location.getID());
                    uptemplate.setInit(init);
                }

                // Add name
                uplocation.setName(fta_location.getName());

                // Add invariant (and features)
                if (fta_location.getFta_invariant() != null) {

                    if (fta_location.getFta_invariant().getFta_fcc() != null) {
                        // The invariant label is only created when a clock-constraint list exists.
                        // A location that has features but a null constraint list gets no label.
                        if (fta_location.getFta_invariant().getFta_fcc().getClockConstraints() != null) {
                            UpLabel label = new UpLabel();
                            label.setKind("invariant");
                            String content = joinClockConstraints(fta_location.getFta_invariant().getFta_fcc().getClockConstraints());

                            // If the invariant contains features and the model declares them
                            if (withFeatures != null && withFeatures && fta_location.getFta_invariant().getFta_fcc().getFeaturestring() != null) {
                                // The separator is added only when there is clock text, so a
                                // feature-only invariant does not start with "&&".
                                if (!content.isEmpty()) {
                                    content += " && "; // Start features
                                }
                                // Negated features get "!". With prefix F, feature a enabled and b
                                // disabled, this gives "Fa&&!Fb".
                                for (int l = 0; l < fta_location.getFta_invariant().getFta_fcc().getFeatures().size(); l++) {
                                    if (fta_location.getFta_invariant().getFta_fcc().getFeatures().get(l).getStatus() == false) {
                                        content += "!";
                                    }
                                    content += Constants.UPPAALFEATUREREFIX + fta_location.getFta_invariant().getFta_fcc().getFeatures().get(l).getFta_feature().getName();
                                    if (l < fta_location.getFta_invariant().getFta_fcc().getFeatures().size() - 1) {
                                        content += "&&";
                                    }
                                }
                            }
                            label.setContent(content);

                            // Each location carries at most this single invariant label.
                            List<UpLabel> labels = new ArrayList<>();
                            labels.add(label);
                            uplocation.setLabel(labels);
                        }
                    }
                }
                locations.add(uplocation);
            }
            uptemplate.setLocations(locations);

            //*******************************
            // Iterate over transitions
            //*******************************
            List<UpTransition> transitions = getTransitionsFromFtaTransitions(fta_model, fta_system, withFeatures);
            uptemplate.setTransitions(transitions);

            // Add clock declarations
            uptemplate.setDeclaration(declarations);

            // Add Template to UPPAAL Model
            if (up_model.getTemplates() == null) {
                // The template list is created on first use, so templates from every system
                // accumulate in one list.
                List<UpTemplate> templates = new ArrayList<>();
                up_model.setTemplates(templates);
            }
            up_model.getTemplates().add(uptemplate);

            // Adds a process instantiation per template. With prefix P and template A, this gives
            // "PA = A();" followed by a newline and a space.
            systemString += Constants.UPPAALPROCESSPREFIX + uptemplate.getName() + " = " + uptemplate.getName() + "();\n ";
        }
        systemString += "system ";
        // Add systems to Uppaal String
        for(int i = 0; i < up_model.getTemplates().size(); i++ ){
            // Lists every process separated by commas and ends with a semicolon. For templates A
            // and B with prefix P this gives "system PA,PB;".
            systemString += Constants.UPPAALPROCESSPREFIX + up_model.getTemplates().get(i).getName();
            if( i < up_model.getTemplates().size() - 1){
                systemString += ",";
            } else {
                systemString += ";";
            }
        }

        // Add System String to UPAAL Model
        up_model.setSystem(systemString);

        return up_model;
    }

    /**
     * Iterates over all transitions in an FTA to transform them to a list of UPPAAL transitions.
     *
     * @param ftaModel   FTA model providing the in- and out-actions.
     * @param fta_system FTA system whose transitions are transformed.
     * @return list of UPPAAL-Transition.
     */
    private List<UpTransition> getTransitionsFromFtaTransitions(FtaModel ftaModel, FtaSystem fta_system, Boolean withFeatures) {
        logger.writeOutput(Logger.DEBUG, "ModelConvFtaTa -> getTransitionsFromFtaTransitions");

        // Converts one system's transitions. The model is passed in so that synchronisation labels
        // can be checked against the model-wide in- and out-action lists.
        List<UpTransition> transitions = new ArrayList<>();

        for (int n = 0; n < fta_system.getFtaTransitions().size(); n++) {

            // Labels are appended in a fixed order: id comment, guard, clock resets,
            // feature-string comment, receive sync, send sync.
            List<UpLabel> labels = new ArrayList<>();
            FtaTransition fta_transition = fta_system.getFtaTransitions().get(n);

            // Create empty transition
            UpTransition transition = new UpTransition();

            // Add TransitionName
            if (fta_transition.getID() != 0) {
                // An id of 0 produces no comment label, so transitions with that id carry no id in
                // UPPAAL.
                UpLabel label = new UpLabel();
                label.setKind("comments");
                label.setContent(String.valueOf(fta_transition.getID()));
                labels.add(label);
            }
            String content = "";

            // Add Label according to "guard"
            UpLabel guardLabel = new UpLabel();
            // The guard label is added even when its content stays empty, that is, when there are
            // no constraints or features.
            guardLabel.setKind("guard");

            // Clockconstraints an Guard
            if (fta_transition.getFta_fcc() != null) {
                if (fta_transition.getFta_fcc().getClockConstraints() != null) {
                    content += joinClockConstraints(fta_transition.getFta_fcc().getClockConstraints());
                    // " && " is appended only when features will follow, so that clock text and
                    // feature text are joined correctly. Example: "x<5 && Fa&&!Fb".
                    if (withFeatures != null && withFeatures){
                        if( fta_transition.getFta_fcc().getFeatures() != null && fta_transition.getFta_fcc().getFeatures().size() > 0){
                            if(content != "") {
                                content += " && ";
                            }
                        }
                    }
                }
            }

            // Features Guard
            if (withFeatures != null && withFeatures){
                if (fta_transition.getFta_fcc() != null) {
                    if (fta_transition.getFta_fcc().getFeatures() != null) {
                        // Same encoding as location invariants: a disabled feature is negated with
                        // "!", and features are joined by "&&" with no spaces.
                        for (int l = 0; l < fta_transition.getFta_fcc().getFeatures().size(); l++) {
                            if (fta_transition.getFta_fcc().getFeatures().get(l).getStatus() == false) {
                                content += "!";
                            }
                            content += Constants.UPPAALFEATUREREFIX + fta_transition.getFta_fcc().getFeatures().get(l).getFta_feature().getName();
                            if (l < fta_transition.getFta_fcc().getFeatures().size() - 1) {
                                content += "&&";
                            }
                        }
                    }
                }
            }

            guardLabel.setContent(content);

            labels.add(guardLabel);

            // Labels according to clock-resets
            if (fta_transition.getClockResets() != null) {
                for (int m = 0; m < fta_transition.getClockResets().size(); m++) {
                    UpLabel label = new UpLabel();
                    label.setKind("assignment");
                    // Each reset clock becomes its own assignment label, for example x gives
                    // "x:=0".
                    label.setContent(fta_transition.getClockResets().get(m) + ":=0");
                    labels.add(label);
                }
            }

            if (fta_transition.getFta_fcc() != null) {
                if (fta_transition.getFta_fcc().getFeaturestring() != null) {
                    UpLabel label = new UpLabel();
                    label.setKind("comments");
                    // The raw feature string is kept as a comment next to the generated guard.
                    label.setContent(fta_transition.getFta_fcc().getFeaturestring());
                    labels.add(label);
                }
            }

            // Source- and Targetstates
            UpSource upSource = new UpSource();
            // Uses the same prefix as the location ids so that source and target refer to
            // locations in this template.
            upSource.setID(Constants.UPPAALIDPRREFIX + fta_transition.getStartLocationId());

            UpTarget upTarget = new UpTarget();
            upTarget.setID(Constants.UPPAALIDPRREFIX + fta_transition.getTargetLocationId());

            transition.setSource(upSource);
            transition.setTarget(upTarget);

            // The readable state names are copied from the FTA transition alongside the ids.
            transition.setSourceName(fta_transition.getSourceName());
            transition.setTargetName(fta_transition.getTargetName());

            // Add Label, if the Transition has an invoming action.
            if (fta_transition.getInAction() != null) {
                // A receive label "?" is only added when the in-action also appears among the
                // model's out-actions, so only inputs that some system sends get a channel to
                // synchronise on.
                if (duplicateChecker.actionExists(ftaModel.getOutActions(), fta_transition.getInAction())) {
                    UpLabel label = new UpLabel();
                    label.setKind("synchronisation");
                    label.setContent(Constants.UPPAALCHANNELPREFIX + fta_transition.getInAction().getName() + "?");
                    labels.add(label);
                }
            }

            // Add a Label, if the Transition has an outgoing action.
            if (fta_transition.getOutAction() != null) {
                // A send label "!" is only added when the out-action also appears among the
                // model's in-actions, so a send with no receiver stays unlabelled. Its channel is
                // declared globally, since all out-actions are declared.
                if (duplicateChecker.actionExists(ftaModel.getInActions(), fta_transition.getOutAction())) {
                    UpLabel label = new UpLabel();
                    label.setKind("synchronisation");
                    label.setContent(Constants.UPPAALCHANNELPREFIX + fta_transition.getOutAction().getName() + "!");
                    labels.add(label);
                }
            }

            // Set all labels attached to transition
            transition.setLabels(labels);

            transitions.add(transition);
        }
        return transitions;
    }

    /**
     * Joins the clock constraints of a guard or an invariant with "&&".
     */
    private String joinClockConstraints(List<ClockConstraint> clockConstraints) {
        // With no constraints this returns "". Otherwise the constraint strings are joined by "&&"
        // with no spaces, for example x<5 and y>=2 give "x<5&&y>=2".
        String content = "";
        for (int m = 0; m < clockConstraints.size(); m++) {
            content += clockConstraints.get(m).getClockConstraintString();
            if (m < clockConstraints.size() - 1) {
                content += "&&";
            }
        }
        return content;
    }
}
