/*
 * Maps a UPPAAL nta document onto objects. The global declaration and the system definition are
 * kept as plain strings, each template becomes an UpTemplate, and the queries element becomes one
 * UpQueries. Name and features are marked transient, so they never come from the XML or go into it
 * and must be set in code. Field access means each annotated field, not its accessor, decides the
 * XML name.
 */
package Model.Uppaal;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Holds an UPPAAL XML Model(nta) as an object
 * in generel this is a set of multiple communicating templates
 */
@XmlRootElement(name = "nta")
@XmlAccessorType(XmlAccessType.FIELD)
public class UpModel
{

    //*****************************************************************************
    //**************************PRIVATE VARIABLES**********************************
    //*****************************************************************************
    
    @XmlTransient
    private String Name;
    
    /**
     * These transient fields are held only in memory. They are skipped when a model is read from
     * XML and when it is written back.
     */
    @XmlTransient
    private List<String> features;
    
    /**
     * The whole global declaration block is kept as one unparsed string.
     */
    @XmlElement(name = "declaration")
    private String Declaration;
    
    
    /**
     * Each template child becomes an UpTemplate, in document order.
     */
    @XmlElement(name = "template")
    private List<UpTemplate> Templates;
    
    
    /**
     * Inside this class the simple name System refers to this field and hides java.lang.System, so
     * console output from here would need the fully qualified java.lang.System.
     */
    @XmlElement(name = "system")
    private String System;
    
    
    /**
     * The queries element is a wrapper. Its query children sit one level deeper, inside UpQueries.
     */
    @XmlElement(name = "queries")
    private UpQueries Queries;

    
        

    //*****************************************************************************
    //********************************* GETTER AND SETTER *************************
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

    public List<UpTemplate> getTemplates()
    {
        return Templates;
    }

    public void setTemplates(List<UpTemplate> templates)
    {
        Templates = templates;
    }

    public String getSystem()
    {
        return System;
    }

    public void setSystem(String system)
    {
        System = system;
    }

    public UpQueries getQueries()
    {
        return Queries;
    }

    public void setQueries(UpQueries queries)
    {
        Queries = queries;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

   

    

    
    
    
        
}
