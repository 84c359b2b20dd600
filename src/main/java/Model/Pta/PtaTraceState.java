/*
 * Extends the shared TraceState with parameter strings and lists of previous and next state
 * numbers.
 */
package Model.Pta;

import Model.Shared.TraceState;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class PtaTraceState extends TraceState {
    /**
     * Each list entry becomes its own element named Parameter, and the same applies to the two
     * state lists below.
     */
    @XmlElement(name = "Parameter")
    List<String> Parameter;
    /**
     * A list rather than a single value, so a state can record any number of previous or next
     * entries, including none.
     */
    @XmlElement(name = "PreviousStates")
    List<Integer> PreviousStates;
    @XmlElement(name = "NextStates")
    List<Integer> NextStates;

    public List<String> getParameter() {
        return Parameter;
    }

    public void setParameter(List<String> parameter) {
        Parameter = parameter;
    }

    public List<Integer> getPreviousStates() {
        return PreviousStates;
    }

    public void setPreviousStates(List<Integer> previousStates) {
        PreviousStates = previousStates;
    }

    public List<Integer> getNextStates() {
        return NextStates;
    }

    public void setNextStates(List<Integer> nextStates) {
        NextStates = nextStates;
    }
}
