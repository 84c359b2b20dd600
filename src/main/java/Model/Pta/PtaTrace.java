/*
 * Extends the shared Trace with an ordered list of PTA trace states. With field access, JAXB
 * writes each one as a ptaStates element.
 */
package Model.Pta;

import Model.Shared.Trace;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class PtaTrace extends Trace {
    @XmlElement(name = "ptaStates")
    private List<PtaTraceState> PtaStates;

    public List<PtaTraceState> getPtaStates() {
        return PtaStates;
    }

    public void setPtaStates(List<PtaTraceState> ptaStates) {
        PtaStates = ptaStates;
    }
}
