/*
 * Binds one dbm_instance element of a UPPAAL trace. Each repeated clockbounds child becomes one
 * ClockBound, kept in document order, and UpTrace holds a list of these instances.
 */
package Model.Uppaal.Trace;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Holds the clock bounds of an UPPAAL DBM instance
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DbmInstance {
    
    @XmlElement(name = "clockbounds")
    List<ClockBound> clockBounds;

    public List<ClockBound> getClockBounds() {
        return clockBounds;
    }

    public void setClockBounds(List<ClockBound> clockBounds) {
        this.clockBounds = clockBounds;
    }
    
}
