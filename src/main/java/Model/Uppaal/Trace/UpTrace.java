/*
 * Maps a UPPAAL trace document, whose root element is trace, onto objects through JAXB field
 * access. The system child holds the processes, each with their locations and edges. The location
 * vectors, transitions and DBM instances are kept as three separate lists in document order. The
 * class extends the shared Trace type and supplies the testgoal accessors that Trace declares. The
 * accessors return and store the lists directly, without copying.
 */
package Model.Uppaal.Trace;

import Model.Shared.Trace;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Holds an UPPAAL_Trace
 */
@XmlRootElement(name = "trace")
@XmlAccessorType(XmlAccessType.FIELD)
public class UpTrace extends Trace
{

    //*****************************************************************************
    //**************************PRIVATE VARIABLES**********************************
    //*****************************************************************************
    
    @XmlElement(name = "system")
    private TraceSystem system;

    // The locationvetors hold the current locations of every UpModel component in the Model
    @XmlElement(name = "location_vector")
    private List<LocationVector> LocationVector;

    //Holds all transitions in the system
    @XmlElement(name = "transition")
    private List<TraceTransition> Transitions;
    
    //The DBM instances of the trace
    @XmlElement(name = "dbm_instance")
    private List<DbmInstance> DbmInstances;

    /**
     * This field has no annotation, so field access makes JAXB bind it under its own name,
     * Testgoal. Renaming the field therefore changes the element name in the XML.
     */
    private String Testgoal;
    

    //*****************************************************************************
    //**************************PUBLIC GETTER AND SETTER***************************
    //*****************************************************************************
    
    public List<LocationVector> getLocationVector() {
        return LocationVector;
    }

    public void setLocationVector(List<LocationVector> LocationVector) {
        this.LocationVector = LocationVector;
    }


    public List<TraceTransition> getTransitions() {
        return Transitions;
    }

    public void setTransitions(List<TraceTransition> Transitions) {
        this.Transitions = Transitions;
    }

    public List<DbmInstance> getDbmInstances() {
        return DbmInstances;
    }

    public void setDbmInstances(List<DbmInstance> DBMInstances) {
        this.DbmInstances = DBMInstances;
    }

    public TraceSystem getSystem() {
        return system;
    }

    public void setSystem(TraceSystem system) {
        this.system = system;
    }
    
    

    @Override
    public String getTestgoal()
    {
        return Testgoal;
    }

    @Override
    public void setTestgoal(String testgoal)
    {
       Testgoal = testgoal;
    }

   
}
