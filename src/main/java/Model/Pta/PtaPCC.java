/*
 * Models a parametric clock constraint. It holds a clock name, operator, constraint string, one
 * parameter, its values, the full parameter list, a guard string and shared clock constraints.
 * PtaInvariant and PtaTransitionGuard each hold one. All fields start null and are stored and
 * returned as given.
 */
package Model.Pta;

import Model.Shared.ClockConstraint;

import java.util.List;

public class PtaPCC {
  private String Clockname;
  private  List<PtaValue> Values;
  private String Operator;
  private String Constraint;
  /**
   * Kept beside the structured fields rather than derived from them, so changing Operator or
   * Constraint does not update it.
   */
  private String TransitionGuardString;
  private PtaParameter Parameter;
  private List<PtaParameter> AllParameter;
  /**
   * May overlap with the single-clock fields above; nothing here reconciles the two forms.
   */
  private List<ClockConstraint> clockConstraints;

    public String getClockname() {
        return Clockname;
    }

    public void setClockname(String clockname) {
        Clockname = clockname;
    }

    public List<PtaValue> getValues() {
        return Values;
    }

    public void setValues(List<PtaValue> values) {
        Values = values;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public String getConstraint() {
        return Constraint;
    }

    public void setConstraint(String constraint) {
        Constraint = constraint;
    }

    public String getTransitionGuardString() {
        return TransitionGuardString;
    }

    public void setTransitionGuardString(String transitionGuardString) {
        TransitionGuardString = transitionGuardString;
    }

    public PtaParameter getParameter() {
        return Parameter;
    }

    public void setParameter(PtaParameter parameter) {
        Parameter = parameter;
    }

    public List<PtaParameter> getAllParameter() {
        return AllParameter;
    }

    public void setAllParameter(List<PtaParameter> allParameter) {
        AllParameter = allParameter;
    }

    public List<ClockConstraint> getClockConstraints() {
        return clockConstraints;
    }

    public void setClockConstraints(List<ClockConstraint> clockConstraints) {
        this.clockConstraints = clockConstraints;
    }
}
