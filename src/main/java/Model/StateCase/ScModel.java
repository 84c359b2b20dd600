/*
 * Maps the root of an SFT XML document into lists of events, states, transitions and actions, plus
 * a description. Transitions refer to states and events by id rather than by object, so callers
 * must match those ids against the objects in the lists.
 */
package Model.StateCase;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Unmarshalling expects the document's root element to be named SFT, and marshalling writes it
 * under that name.
 */
@XmlRootElement(name="SFT")
@XmlAccessorType(XmlAccessType.FIELD)
public class ScModel {

    /**
     * Each repeated EVENT element becomes one entry in this list, in document order. STATE,
     * TRANSITION and ACTION are collected the same way.
     */
    @XmlElement(name="EVENT")
    private List<ScEvent> Events;

    @XmlElement(name="STATE")
    private List<ScState> States;

    @XmlElement(name="TRANSITION")
    private List<ScTransition> Transitions;

    @XmlElement(name="ACTION")
    private List<ScAction> Actions;

    @XmlElement(name="DESCRIPTION")
    private ScModelDescription Description;

    /**
     * JAXB needs this no-argument constructor to create the model while unmarshalling.
     */
    public ScModel() {
    }

    public List<ScEvent> getEvents() {
        return Events;
    }

    public void setEvents(List<ScEvent> events) {
        Events = events;
    }

    public List<ScState> getStates() {
        return States;
    }

    public void setStates(List<ScState> states) {
        States = states;
    }

    public List<ScTransition> getTransitions() {
        return Transitions;
    }

    public void setTransitions(List<ScTransition> transitions) {
        Transitions = transitions;
    }

    public List<ScAction> getActions() {
        return Actions;
    }

    public void setActions(List<ScAction> actions) {
        Actions = actions;
    }

    public ScModelDescription getDescription() {
        return Description;
    }

    public void setDescription(ScModelDescription description) {
        Description = description;
    }
}
