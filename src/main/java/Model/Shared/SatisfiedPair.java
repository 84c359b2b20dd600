/*
 * Carries a satisfied flag with the path configuration behind it, a map from names to booleans.
 * Both fields are public, so the accessors are not the only way in.
 */
package Model.Shared;

import java.util.Map;

public class SatisfiedPair {
    public boolean Satisfied;
    public Map<String,Boolean> PathConfiguration;

    public boolean isSatisfied() {
        return Satisfied;
    }
    public void setSatisfied(boolean satisfied) {
        Satisfied = satisfied;
    }
    public Map<String,Boolean> getPathConfiguration() {
        return PathConfiguration;
    }

    public void setPathConfiguration(Map<String,Boolean> pathConfiguration) {
        PathConfiguration = pathConfiguration;
    }
}
