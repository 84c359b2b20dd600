package Model.StateCase;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A StateCase project file (.sc_p): the state machine files that belong to the project.
 */
@XmlRootElement(name="PROJECT")
@XmlAccessorType(XmlAccessType.FIELD)
public class ScProject {

    @XmlElement(name="ENTRY")
    private List<ScEntry> Entries;

    public List<ScEntry> getEntries() {
        return Entries;
    }

    public void setEntries(List<ScEntry> entries) {
        Entries = entries;
    }
}
