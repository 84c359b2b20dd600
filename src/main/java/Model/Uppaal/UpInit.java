/*
 * Binds the init element of a template, whose only content read here is its ref attribute.
 * UpTemplate holds this object as its Init. The reference stays a raw string, and no lookup of the
 * referenced location happens in this class.
 */
package Model.Uppaal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Holds an initial state
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UpInit
{
    //*****************************************************************************
    //**************************PRIVATE VARIABLES**********************************
    //*****************************************************************************
    @XmlAttribute(name = "ref")
    private String Ref;
  

    //*****************************************************************************
    //**************************PUBLIC GETTER AND SETTER***************************
    //*****************************************************************************

    public String getRef()
    {
        return Ref;
    }

    public void setRef(String ref)
    {
        Ref = ref;
    }

    

    
}
