/*
 * JAXB mapping of a transition's source reference. Its only data is the ref attribute, which holds
 * the id of the location where the transition starts.
 */
package Model.Uppaal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Holds the source location of a transition
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UpSource
{
    //*****************************************************************************
    //**************************PRIVATE VARIABLES**********************************
    //*****************************************************************************
    @XmlAttribute(name = "ref")
    private String ID;

    //*****************************************************************************
    //**************************PUBLIC GETTER AND SETTER***************************
    //*****************************************************************************
    public String getID()
    {
        // This is an id string, not a location object, so callers must look up the location
        // themselves, e.g. by matching UpLocation.getId().
        return ID;
    }

    public void setID(String id)
    {
        ID = id;
    }
}
