package Model.Uppaal.Trace;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A step of the trace from one location vector to the next one by the given edges
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TraceTransition {

    @XmlAttribute(name = "from")
    private String From;

    @XmlAttribute(name = "to")
    private String To;

    @XmlAttribute(name = "edges")
    private String Edges;

    public String getFrom() {
        return From;
    }

    public void setFrom(String From) {
        this.From = From;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String To) {
        this.To = To;
    }

    public String getEdges() {
        return Edges;
    }

    public void setEdges(String Edges) {
        this.Edges = Edges;
    }
}
