/*
 * Defines a JAXB root element that extends the shared TestSuite with a list of PTA traces. Field
 * access means the field itself is bound, not the getter.
 */
package Model.Pta;

import Model.Shared.TestSuite;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PtaTestSuite extends TestSuite {
   /**
    * Each trace is written as a repeated ptaTrace element. The field stays null until it is set or
    * unmarshalled from at least one such element.
    */
   @XmlElement(name = "ptaTrace")
    List<PtaTrace> PtaTraces;

    public List<PtaTrace> getPtaTraces() {
        return PtaTraces;
    }

    public void setPtaTraces(List<PtaTrace> ptaTraces) {
        PtaTraces = ptaTraces;
    }
}
