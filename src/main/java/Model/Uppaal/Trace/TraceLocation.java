package Model.Uppaal.Trace;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A location of a trace process, named like a test goal (proc_Template.Location)
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TraceLocation {

    @XmlAttribute(name = "id")
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
