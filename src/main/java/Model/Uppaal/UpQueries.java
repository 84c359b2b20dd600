/*
 * Binds the queries wrapper element of an UPPAAL model. Each query child becomes an UpQuery in
 * document order, and UpModel holds this wrapper.
 */
package Model.Uppaal;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Holds the queries of an UPPAAL model
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UpQueries
{
    //*****************************************************************************
    //**************************PRIVATE VARIABLES**********************************
    //*****************************************************************************
    @XmlElement(name = "query")
    private List<UpQuery> Queries;

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<UpQuery> getQueries()
    {
        return Queries;
    }

    public void setQueries(List<UpQuery> queries)
    {
        Queries = queries;
    }
    
}
