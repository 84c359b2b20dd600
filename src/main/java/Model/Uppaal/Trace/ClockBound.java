package Model.Uppaal.Trace;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A clock bound of a DBM instance; no part of the program reads its values
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ClockBound {
}
