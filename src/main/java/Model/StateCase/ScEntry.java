/*
 * JAXB mapping of one <ENTRY> of a StateCase project, holding the text of its <FILE> child element
 * as a string through field access.
 */
package Model.StateCase;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One state machine file of a StateCase project.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ScEntry {

    @XmlElement(name="FILE")
    private String File;

    public String getFile() {
        return File;
    }

    public void setFile(String file) {
        File = file;
    }
}
