/*
 * Holds one value as a string together with the FTA feature mappings attached to it. This is the
 * point where the PTA classes refer to the FTA feature classes.
 */
package Model.Pta;

import Model.Fta.FtaFeatureMapping;

import java.util.List;

public class PtaValue {
   /**
    * Package-private, so other Model.Pta classes can read these fields directly as well as through
    * the getters.
    */
   String Value;
   List<FtaFeatureMapping> Features;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public List<FtaFeatureMapping> getFeatures() {
        return Features;
    }

    public void setFeatures(List<FtaFeatureMapping> features) {
        Features = features;
    }
}
