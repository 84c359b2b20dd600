/*
 * Binds an EVENT element that carries only an SFTOBJECT child, which JAXB reads and writes through
 * the field.
 */
package Model.StateCase;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ScEvent {

    @XmlElement(name="SFTOBJECT")
    private ScSftObject Object;

    public ScSftObject getObject() {
        return Object;
    }

    public void setObject(ScSftObject object) {
        Object = object;
    }

}
