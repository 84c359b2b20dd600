/*
 * Binds the system element of a UPPAAL trace. Each process child becomes a TraceProcess in
 * document order, and UpTrace reaches this object through getSystem.
 */
package Model.Uppaal.Trace;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Here UPPAAL holds all the processes in a system (automatas)
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TraceSystem {
    
    @XmlElement(name = "process")
    List<TraceProcess> processes;

    public List<TraceProcess> getProcesses() {
        return processes;
    }

    public void setProcesses(List<TraceProcess> processes) {
        this.processes = processes;
    }
    
    
    
}
