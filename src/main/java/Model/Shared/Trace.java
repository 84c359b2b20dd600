/*
 * Describes one generated trace for JAXB: its list of states, the path condition as a
 * name-to-boolean map and as a string, and the test goal it targets.
 */
package Model.Shared;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * There is no root-element annotation here, so a trace is written as a nested element, for example
 * inside a TestSuite.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Trace {

    @XmlElement(name="state")
    private List<TraceState> States;

    /**
     * The same condition is kept twice, as a map here and as text below, and nothing in this class
     * keeps the two in step.
     */
    @XmlElement(name="pathCondition")
    private Map<String,Boolean> PathCondition;

    @XmlElement(name="pathConditionString")
    private String PathConditionString;

    /**
     * This element name starts with a capital letter, unlike the other element names, and the XML
     * must use exactly this spelling.
     */
    @XmlElement(name="Testgoal")
    private String Testgoal;



    /**
     * JAXB needs a no-argument constructor to create instances while unmarshalling.
     */
    public Trace(){
    }

    public List<TraceState> getStates() {
        return States;
    }

    public void setStates(List<TraceState> states) {
        States = states;
    }
    public String getTestgoal() {
        return Testgoal;
    }

    public void setTestgoal(String testgoal) {
        Testgoal = testgoal;
    }
    public Map<String,Boolean> getPathCondition() {
        return PathCondition;
    }

    public void setPathCondition(Map<String,Boolean> pathCondition) {
        PathCondition = pathCondition;
    }
    public String getPathConditionString() {
        return PathConditionString;
    }

    public void setPathConditionString(String pathConditionString) {
        PathConditionString = pathConditionString;
    }
}
