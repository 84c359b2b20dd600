/*
 * JAXB mapping for a StateCase model description; only the text of its <NAME> child element is
 * bound, to a string field.
 */
package Model.StateCase;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ScModelDescription {

    @XmlElement(name="NAME")
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
