/*
 * Bundles one constraint used by FTA transitions and invariants. It holds an ID, a list of feature
 * mappings, clock constraints, clock names and the Featurestring text. Getters return the stored
 * lists themselves, so a caller that adds to a returned list changes this object.
 */
package Model.Fta;

import Model.Shared.ClockConstraint;

import java.util.ArrayList;
import java.util.List;

public class FtaFcc {
   private int ID;
    /**
     * Starts as an empty list, so getFeatures is non-null until setFeatures is given null.
     */
    private List<FtaFeatureMapping> Features = new ArrayList<>();
   /**
    * Unlike Features, this and Clocks stay null until their setters are called.
    */
   private List<ClockConstraint> ClockConstraints;
    private List<String>Clocks;

   private String Featurestring;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public List<FtaFeatureMapping> getFeatures() {
        return Features;
    }

    public void setFeatures(List<FtaFeatureMapping> features) {
        Features = features;
    }

    public List<ClockConstraint> getClockConstraints() {
        return ClockConstraints;
    }

    public void setClockConstraints(List<ClockConstraint> clockConstraints) {
        ClockConstraints = clockConstraints;
    }

    public String getFeaturestring() {
        return Featurestring;
    }

    public void setFeaturestring(String featurestring) {
        Featurestring = featurestring;
    }

    public List<String> getClocks() {
        return Clocks;
    }

    public void setClocks(List<String> clocks) {
        Clocks = clocks;
    }
}
