/*
 * JAXB mapping of one UPPAAL query. It holds the formula to verify and a free-text comment, each
 * taken from the child element with the same name.
 */
package Model.Uppaal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Holds a query of an UPPAAL model
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UpQuery
{
    //*****************************************************************************
    //**************************PRIVATE VARIABLES**********************************
    //*****************************************************************************
    @XmlElement(name = "formula")
    private String Formula;

    /**
     * Bound separately from the formula, so it stays null when a query has no <comment> element.
     */
    @XmlElement(name = "comment")
    private String Comment;

    //*****************************************************************************
    //**************************PUBLIC GETTER AND SETTER***************************
    //*****************************************************************************
    public String getFormula()
    {
        // Returned exactly as stored from XML; no code here parses the query syntax or checks it.
        return Formula;
    }

    public void setFormula(String formula)
    {
        Formula = formula;
    }

    public String getComment()
    {
        return Comment;
    }

    public void setComment(String comment)
    {
        Comment = comment;
    }
}
