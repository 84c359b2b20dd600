/*
 * Binds a TRANSITION element: an SFTOBJECT child, numeric ids for the source state, target state
 * and triggering event, a priority, and an optional scx_act block listing action ids.
 */
package Model.StateCase;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ScTransition {


    @XmlElement(name="SFTOBJECT")
    private ScSftObject Object;

    /**
     * The state ids are primitive ints, so a missing element reads as 0 rather than null. That is
     * indistinguishable from a real id of 0.
     */
    @XmlElement(name="STATEIDSOURCE")
    private int StateIdSource;

    @XmlElement(name="STATEIDTARGET")
    private int StateIdTarget;

    /**
     * The event is referenced by id only, so it has to be looked up in the model's event list.
     */
    @XmlElement(name="EVENTID")
    private int EventId;

    /**
     * Priority is a plain int that defaults to 0 when absent, and this class does not compare or
     * sort by it.
     */
    @XmlElement(name="PRIORITY")
    private int Priority;

    /**
     * This element name is lowercase, unlike the others. When the element is absent, ScxAct stays
     * null.
     */
    @XmlElement(name="scx_act")
    private ScScx_act ScxAct;

    public ScSftObject getObject() {
        return Object;
    }

    public void setObject(ScSftObject object) {
        Object = object;
    }

    public int getStateIdSource() {
        return StateIdSource;
    }

    public void setStateIdSource(int stateIdSource) {
        StateIdSource = stateIdSource;
    }

    public int getStateIdTarget() {
        return StateIdTarget;
    }

    public void setStateIdTarget(int stateIdTarget) {
        StateIdTarget = stateIdTarget;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }


    public ScScx_act getScxAct() {
        return ScxAct;
    }

    public void setScxAct(ScScx_act scxAct) {
        ScxAct = scxAct;
    }
}
