/*
 * JAXB mapping of one location in an UPPAAL template. It holds an id attribute, the text of a
 * <name> child and any number of <label> children, each bound to an UpLabel.
 */
package Model.Uppaal;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Holds a location of an UPPAAL template
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UpLocation
{
    //*****************************************************************************
    //**************************PRIVATE VARIABLES**********************************
    //*****************************************************************************
    @XmlAttribute(name = "id")
    private String Id;

    @XmlElement(name = "name")
    private String Name;

    /**
     * Each <label> child becomes one UpLabel, such as an invariant. The field name is singular,
     * but the list holds every label in document order.
     */
    @XmlElement(name = "label")
    private List<UpLabel> Label;

    //*****************************************************************************
    //**************************PUBLIC GETTER AND SETTER***************************
    //*****************************************************************************
    public String getId()
    {
        // Transition endpoints such as UpSource point at a location by this id through their ref
        // attribute, so changing it breaks those references.
        return Id;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public List<UpLabel> getLabel()
    {
        return Label;
    }

    public void setLabel(List<UpLabel> label)
    {
        Label = label;
    }
}
