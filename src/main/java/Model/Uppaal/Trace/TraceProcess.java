/*
 * Binds one process element of a trace system. Its id and name come from XML attributes, and its
 * repeated location and edge children fill two separate lists. With field access JAXB reads and
 * writes the fields directly and the accessors play no part in the mapping. The getters return the
 * stored lists themselves, so a caller that changes a list changes this process.
 */
package Model.Uppaal.Trace;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * A process of a trace system with its locations and edges
 */
@XmlAccessorType(XmlAccessType.FIELD) 
public class TraceProcess {
    
    @XmlAttribute(name = "id")
    private String Id;
    
    @XmlAttribute(name = "name")
    private String Name;
    
    @XmlElement(name = "location")
    private List<TraceLocation> Locations;
    
    @XmlElement(name = "edge")    
    private List<TraceEdge> Edges;

    public List<TraceEdge> getEdges() {
        return Edges;
    }

    public void setEdges(List<TraceEdge> Edges) {
        this.Edges = Edges;
    }

    public List<TraceLocation> getLocations() {
        return Locations;
    }

    public void setLocations(List<TraceLocation> Locations) {
        this.Locations = Locations;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
