/*
 * Forms the top level of an FTA: a name, the component systems, model-wide input and output
 * actions, clock names and every feature. Each list starts empty, and the add methods append to
 * whichever list is current. Calling a setter first therefore replaces the list that later adds go
 * into. Getters return the stored lists, so callers can edit them in place.
 */
package Model.Fta;

import Model.Shared.Action;

import java.util.ArrayList;
import java.util.List;

public class FtaModel {

    /**
     * Null until setName is called, unlike the list fields.
     */
    private String Name;
    private List<FtaSystem> fta_systems = new ArrayList<>();
    private List<Action> InActions=new ArrayList<>();
    private List<Action> OutActions=new ArrayList<>();
    private List<String> clocks=new ArrayList<>();
    private List<FtaFeature>allFeatures=new ArrayList<>();

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<FtaSystem> getFta_systems() {
        return fta_systems;
    }

    public void setFta_systems(List<FtaSystem> fta_systems) {
        this.fta_systems = fta_systems;
    }
    /**
     * Appends with no duplicate check, so passing the same system twice stores it twice.
     */
    public void addFta_system(FtaSystem fta_system) {
        this.fta_systems.add(fta_system);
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

    public List<String> getClocks() {
        return clocks;
    }

    public void setClocks(List<String> clocks) {
        this.clocks = clocks;
    }

    public List<FtaFeature> getAllFeatures() {
        return allFeatures;
    }

    public void setAllFeatures(List<FtaFeature> allFeatures) {
        this.allFeatures = allFeatures;
    }
    /**
     * Same behaviour as addFta_system: it appends to the current allFeatures list and keeps
     * duplicates.
     */
    public void addFeature(FtaFeature fta_feature) {
        this.allFeatures.add(fta_feature);
    }
}
