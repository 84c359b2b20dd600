/*
 * Binds one transition element of an UPPAAL template on top of the shared Transition type. The
 * source and target are single child elements, while the label children (guards, updates and the
 * like) are gathered into a list in document order.
 */
package Model.Uppaal;

import Model.Shared.Transition;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Holds the UPPAAL models transition(=edges) and some more stuff like information about source and target etal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UpTransition extends Transition
{
    
    /**
     * The source and target are each expected once per transition, so they are single objects
     * rather than lists.
     */
    @XmlElement(name = "source")
    private UpSource Source;
    @XmlElement(name = "target")
    private UpTarget Target;
    /**
     * Every label child is collected here, whatever its kind, and the list is kept in XML order.
     */
    @XmlElement(name = "label")
    private List<UpLabel> Labels;

  


    //*****************************************************************************
    //**************************PUBLIC GETTER AND SETTER***************************
    //*****************************************************************************
    public UpSource getSource() {
        return Source;
    }

    public void setSource(UpSource Source) {
        this.Source = Source;
    }

    public UpTarget getTarget() {
        return Target;
    }

    public void setTarget(UpTarget Target) {
        this.Target = Target;
    }

    public List<UpLabel> getLabels() {
        return Labels;
    }

    public void setLabels(List<UpLabel> Labels) {
        this.Labels = Labels;
    }

    
}
