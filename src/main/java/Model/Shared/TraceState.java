/*
 * JAXB-bound snapshot of one trace state as three string lists: locations, clocks and transitions.
 * Field access is used, so JAXB fills the lists directly from repeated elements, not through the
 * setters.
 */
package Model.Shared;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A state of a trace: the current locations, the clock constraints and the outgoing transitions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TraceState {

    /**
     * Holds the text of each <location> element of the state, one string per element, in document
     * order.
     */
    @XmlElement(name = "location")
    private List<String> Locations;

    /**
     * Each <clock> element contributes one string, e.g. a constraint text for one clock.
     */
    @XmlElement(name = "clock")
    private List<String> Clocks;

    @XmlElement(name = "transition")
    private List<String> Transitions;

    public List<String> getLocations() {
        return Locations;
    }

    public void setLocations(List<String> locations) {
        Locations = locations;
    }

    public List<String> getClocks() {
        return Clocks;
    }

    public void setClocks(List<String> clocks) {
        Clocks = clocks;
    }

    public List<String> getTransitions() {
        return Transitions;
    }

    public void setTransitions(List<String> transitions) {
        Transitions = transitions;
    }
}
