/*
 * Maps one template element of an UPPAAL model, that is, one automaton. Name, local declaration
 * and parameter are kept as unparsed strings. Locations and transitions are collected from their
 * repeated children, and init holds only a reference to the starting location. The init reference
 * is not resolved against the location list anywhere in this class.
 */
package Model.Uppaal;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Holds an UPPAAL template, alias an Automata which is the foudation of every
 * UPPAAL Model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UpTemplate
{

    //*****************************************************************************
    //**************************PRIVATE VARIABLES**********************************
    //*****************************************************************************
    
    @XmlElement(name = "name")
    private String Name;
    
    /**
     * This is the template's local declaration block, kept separate from the global one in
     * UpModel.
     */
    @XmlElement(name = "declaration")
    private String Declaration;
    
    /**
     * Each location child becomes an UpLocation, in document order.
     */
    @XmlElement(name = "location")
    private List<UpLocation> Locations;
    
    /**
     * This holds only the ref string of the initial location, not the UpLocation object itself.
     */
    @XmlElement(name = "init")
    private UpInit Init;
    
    @XmlElement(name = "transition")
    private List<UpTransition> Transitions;
    
    
    /**
     * The parameter list is stored as a single raw string and is not split into individual
     * parameters here.
     */
    @XmlElement(name = "parameter")
    private String ParameterString;

    //*****************************************************************************
    //**************************PUBLIC GETTER AND SETTER***************************
    //*****************************************************************************
    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        this.Name = name;
    }

    public String getDeclaration()
    {
        return Declaration;
    }

    public void setDeclaration(String declaration)
    {
        Declaration = declaration;
    }


    public List<UpLocation> getLocations()
    {
        return Locations;
    }

    public void setLocations(List<UpLocation> locations)
    {
        Locations = locations;
    }

    public UpInit getInit()
    {
        return Init;
    }

    public void setInit(UpInit init)
    {
        Init = init;
    }

    public List<UpTransition> getTransitions()
    {
        return Transitions;
    }

    public void setTransitions(List<UpTransition> transitions)
    {
        Transitions = transitions;
    }

    public String getParameterString()
    {
        return ParameterString;
    }

    public void setParameterString(String parameterString)
    {
        ParameterString = parameterString;
    }
}
