/*
 * Holds one clock constraint or reset in two forms, as separate clock name, operator and value
 * parts and as one whole string. Each setter stores only its own field, so the split parts and the
 * whole string are set independently and are not derived from each other.
 */
package Model.Shared;

/**
 * A clock constraint such as clock_x<=5 or a clock reset clock_x:=0.
 */
public class ClockConstraint {

    private String Clockname;

    private String Operator;

    private String Value;

    /**
     * Whole-text form of the constraint; it is set on its own and is not built from the three
     * parts above.
     */
    private String ClockConstraintString;

    public String getClockname() {
        return Clockname;
    }

    public void setClockname(String clockname) {
        Clockname = clockname;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getClockConstraintString() {
        return ClockConstraintString;
    }

    public void setClockConstraintString(String clockConstraintString) {
        ClockConstraintString = clockConstraintString;
    }
}
