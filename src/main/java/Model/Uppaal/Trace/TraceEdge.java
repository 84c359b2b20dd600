package Model.Uppaal.Trace;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * An edge of a trace process which was taken in the trace
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TraceEdge {

    @XmlElement(name = "guard")
    private String Guard;

    public String getGuard() {
        return Guard;
    }

    public void setGuard(String Guard) {
        this.Guard = Guard;
    }
}
