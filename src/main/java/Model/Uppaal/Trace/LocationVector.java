/*
 * JAXB holder for the location vector of one trace state. Both of its values come from XML
 * attributes, not from child elements.
 */
package Model.Uppaal.Trace;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The current locations of all processes in one state of the trace
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LocationVector {

    @XmlAttribute(name = "id")
    private String Id;

    /**
     * The whole locations attribute is kept as one unsplit string, so callers must split it into
     * per-process locations themselves.
     */
    @XmlAttribute(name = "locations")
    private String Locations;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getLocations() {
        return Locations;
    }

    public void setLocations(String Locations) {
        this.Locations = Locations;
    }
}
