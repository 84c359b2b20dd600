/*
 * Names one parameter and lists its values, each a PtaValue that may carry FTA feature mappings.
 * Both fields start null.
 */
package Model.Pta;

import java.util.List;

public class PtaParameter {
  private String Name;
  private List<PtaValue> Values;

    public List<PtaValue> getValues() {
        return Values;
    }

    public void setValues(List<PtaValue> values) {
        Values = values;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
