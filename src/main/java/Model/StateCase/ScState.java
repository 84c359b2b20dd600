/*
 * Binds a STATE element: an SFTOBJECT child and three optional flags for initial, return and
 * temporary states.
 */
package Model.StateCase;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ScState {

    @XmlElement(name="SFTOBJECT")
    private ScSftObject Object;

    /**
     * The flags use Boolean wrappers, so an absent element leaves them null. Unboxing the result
     * of isInitial in a boolean context then throws NullPointerException.
     */
    @XmlElement(name="INITIAL")
    private Boolean Initial;

    /**
     * The binding follows the element name spelled exactly as in the annotation, not the field
     * name.
     */
    @XmlElement(name="RETURNSTATAE")
    private Boolean Returnstate;

    /**
     * The element name here is mixed case, and the XML must match that case exactly.
     */
    @XmlElement(name="Temporary")
    private Boolean Temporary;

    public ScSftObject getObject() {
        return Object;
    }

    public void setObject(ScSftObject object) {
        Object = object;
    }

    public Boolean isInitial() {
        return Initial;
    }

    public void setInitial(Boolean initial) {
        Initial = initial;
    }

    public Boolean isReturnstate() {
        return Returnstate;
    }

    public void setReturnstate(Boolean returnstate) {
        Returnstate = returnstate;
    }

    public Boolean isTemporary() {
        return Temporary;
    }

    public void setTemporary(Boolean temporary) {
        Temporary = temporary;
    }

}
