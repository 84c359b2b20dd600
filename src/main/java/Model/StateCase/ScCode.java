/*
 * Binds a CODE element: an SFTOBJECT child mapped to ScSftObject and a SOURCE child kept as raw
 * text.
 */
package Model.StateCase;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ScCode {

    @XmlElement(name="SFTOBJECT")
    private ScSftObject Object;

    /**
     * The source text is stored exactly as read, with no parsing done here.
     */
    @XmlElement(name="SOURCE")
    private String Source;


    public ScSftObject getObject() {
        return Object;
    }

    public void setObject(ScSftObject object) {
        Object = object;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }
}
