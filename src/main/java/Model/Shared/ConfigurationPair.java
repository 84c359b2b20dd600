/*
 * Pairs a configuration name with a map from feature names to on/off values. The constructor and
 * setters keep the caller's map reference, so later changes made through either side are shared.
 */
package Model.Shared;

import java.util.Map;

public class ConfigurationPair {
    String Name;
    Map<String,Boolean> Features;

    public ConfigurationPair(String name, Map<String, Boolean> features) {
        Name = name;
        Features = features;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Map<String, Boolean> getFeatures() {
        return Features;
    }

    public void setFeatures(Map<String, Boolean> features) {
        Features = features;
    }
}
