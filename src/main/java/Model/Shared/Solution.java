/*
 * Keeps one boolean value per variable name, and can build a new solution from an older one plus a
 * single extra assignment.
 */
package Model.Shared;

import java.util.HashMap;
import java.util.Map;

public class Solution {
    private Map<String, Boolean> valuation = new HashMap<>();

    public Solution(){
    }

    public Solution(String varName, boolean value){
        this();
        addValue(varName, value);
    }

    /**
     * The new pair is stored first, and putIfAbsent then copies only the other keys. For example,
     * {a=true, b=false} extended with a=false gives {a=false, b=false}.
     */
    public Solution(Solution solution, String varName, boolean value){
        this(varName, value);

        Map<String, Boolean> valuations = solution.getValuation();
        for(String key : valuations.keySet()){
            valuation.putIfAbsent(key, valuations.get(key));
        }
    }

    /**
     * The map result is unboxed, so asking for a name that was never added throws
     * NullPointerException.
     */
    public boolean getValue(String varName){
        return valuation.get(varName);
    }

    public void addValue(String varName, boolean value){
        valuation.put(varName, value);
    }


    public Map<String, Boolean> getValuation() {
        return valuation;
    }

}
