/*
 * Describes one transition between two locations: its id and identifier, its name, an incoming and
 * an outgoing action, the start and target location ids, the source and target names, and the
 * clocks it resets. With no access-type annotation, JAXB applies its default public-member rules,
 * so the XmlTransient marks below decide which properties it skips.
 */
package Model.Shared;

import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class Transition {

    /**
     * Every field carries XmlTransient, so none of them is bound to XML directly.
     */
    @XmlTransient
    private int ID;

    @XmlTransient
    private String Identifier;

    @XmlTransient
    private String Name;

    /**
     * InAction and OutAction are separate fields, so a transition can carry an action on each
     * side, or leave either one null.
     */
    @XmlTransient
    private Action InAction;

    @XmlTransient
    private Action OutAction;

    /**
     * Locations are referenced both by numeric id here and by name in SourceName and TargetName,
     * and this class does not check that the two agree.
     */
    @XmlTransient
    private int StartLocationId;

    @XmlTransient
    private int TargetLocationId;

    @XmlTransient
    private String SourceName;

    @XmlTransient
    private String TargetName;

    /**
     * Holds the names of the clocks this transition resets. The list is stored by reference, as
     * given to the setter.
     */
    @XmlTransient
    private List<String> ClockResets;

    @XmlTransient
    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    @XmlTransient
    public String getTargetName() {
        return TargetName;
    }

    public void setTargetName(String targetName) {
        TargetName = targetName;
    }

    @XmlTransient
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    @XmlTransient
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @XmlTransient
    public Action getInAction() {
        return InAction;
    }

    public void setInAction(Action inAction) {
        InAction = inAction;
    }

    @XmlTransient
    public Action getOutAction() {
        return OutAction;
    }

    public void setOutAction(Action outAction) {
        OutAction = outAction;
    }

    @XmlTransient
    public int getStartLocationId() {
        return StartLocationId;
    }

    public void setStartLocationId(int startLocationId) {
        StartLocationId = startLocationId;
    }

    @XmlTransient
    public int getTargetLocationId() {
        return TargetLocationId;
    }

    public void setTargetLocationId(int targetLocationId) {
        TargetLocationId = targetLocationId;
    }


    @XmlTransient
    public List<String> getClockResets() {
        return ClockResets;
    }

    public void setClockResets(List<String> clockResets) {
        ClockResets = clockResets;
    }

    /**
     * Unlike the other getters, this one has no XmlTransient mark.
     */
    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }
}
