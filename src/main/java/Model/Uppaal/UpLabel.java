/*
 * JAXB mapping of an UPPAAL <label> element. The kind attribute says which sort of label it is,
 * and the element's text body becomes the content.
 */
package Model.Uppaal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * Holds a label of a location or transition, e.g. an invariant, guard, synchronisation or assignment
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UpLabel
{
    //*****************************************************************************
    //**************************PRIVATE VARIABLES**********************************
    //*****************************************************************************
    @XmlAttribute(name = "kind")
    private String Kind;

    @XmlValue
    private String Content;

    //*****************************************************************************
    //**************************PUBLIC GETTER AND SETTER***************************
    //*****************************************************************************
    public String getKind()
    {
        return Kind;
    }

    public void setKind(String kind)
    {
        Kind = kind;
    }

    public String getContent()
    {
        return Content;
    }

    public void setContent(String content)
    {
        Content = content;
    }
}
