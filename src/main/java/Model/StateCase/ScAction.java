/*
 * Binds an ACTION element whose single CODE child is unmarshalled into an ScCode through direct
 * field access.
 */
package Model.StateCase;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ScAction {

    @XmlElement(name="CODE")
    private ScCode Code;

    public ScCode getCode() {
        return Code;
    }

    public void setCode(ScCode code) {
        Code = code;
    }
}
