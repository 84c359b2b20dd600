/*
 * Forms the top level of a PTA. It holds a name, a description, clocks, parameters and feature
 * parameters, discrete variables, constants and the automata. It also holds initial locations and
 * values, property specifications, and input and output actions. Every field starts null, so a new
 * model has no lists to add to, and each list must be set before its getter's result is used.
 * Getters return the stored references, so edits to them change the model.
 */
package Model.Pta;

import Model.Shared.Action;

import java.util.List;

public class PtaModel {
    private  String Name;
    private String Description;
    private List<String> Clocks;
    /**
     * Each entry carries a name and its list of values.
     */
    private List<PtaParameter> Parameter;
    /**
     * Same type as Parameter but a separate list. Nothing here keeps the two in step.
     */
    private List<PtaParameter> FeatureParameter;
    private List<String> DiscreteVariables;
    private List<String> Constants;
    private List<PtaSystem> Automata;
    /**
     * Holds PtaLocation objects, while the initial clocks, discretes and parameters below are
     * plain strings.
     */
    private List<PtaLocation> Initiallocations;
    /**
     * Stored as raw strings; their format is neither parsed nor checked here.
     */
    private List<String> InitialClocks;
    private List<String> InitialDiscretes;
    private List<String> InitialParameter;
    /**
     * Stored exactly as given.
     */
    private List<String> PropertieSpecifications;
    /**
     * Uses the shared Action type, the same one FtaModel uses for its action lists.
     */
    private List<Action> InActions;
    private List<Action> OutActions;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public List<String> getClocks() {
        return Clocks;
    }

    public void setClocks(List<String> clocks) {
        Clocks = clocks;
    }

    public List<PtaParameter> getParameter() {
        return Parameter;
    }

    public void setParameter(List<PtaParameter> parameter) {
        Parameter = parameter;
    }

    public List<String> getDiscreteVariables() {
        return DiscreteVariables;
    }

    public void setDiscreteVariables(List<String> discreteVariables) {
        DiscreteVariables = discreteVariables;
    }

    public List<String> getConstants() {
        return Constants;
    }

    public void setConstants(List<String> constants) {
        Constants = constants;
    }

    public List<PtaSystem> getAutomata() {
        return Automata;
    }

    public void setAutomata(List<PtaSystem> automata) {
        Automata = automata;
    }

    public List<PtaLocation> getInitiallocations() {
        return Initiallocations;
    }

    public void setInitiallocations(List<PtaLocation> initiallocations) {
        Initiallocations = initiallocations;
    }

    public List<String> getInitialClocks() {
        return InitialClocks;
    }

    public void setInitialClocks(List<String> initialClocks) {
        InitialClocks = initialClocks;
    }

    public List<String> getInitialDiscretes() {
        return InitialDiscretes;
    }

    public void setInitialDiscretes(List<String> initialDiscretes) {
        InitialDiscretes = initialDiscretes;
    }

    public List<String> getInitialParameter() {
        return InitialParameter;
    }

    public void setInitialParameter(List<String> initialParameter) {
        InitialParameter = initialParameter;
    }

    public List<String> getPropertieSpecifications() {
        return PropertieSpecifications;
    }

    public void setPropertieSpecifications(List<String> propertieSpecifications) {
        PropertieSpecifications = propertieSpecifications;
    }

    public List<PtaParameter> getFeatureParameter() {
        return FeatureParameter;
    }

    public void setFeatureParameter(List<PtaParameter> featureParameter) {
        FeatureParameter = featureParameter;
    }

    public List<Action> getInActions() {
        return InActions;
    }

    public void setInActions(List<Action> inActions) {
        InActions = inActions;
    }

    public List<Action> getOutActions() {
        return OutActions;
    }

    public void setOutActions(List<Action> outActions) {
        OutActions = outActions;
    }
}
