/*
 * JAXB-bound base data of a StateCase object: a numeric ID, a name, a comment and an identifier.
 * Each value comes from an upper-case child element and is filled through field access.
 */
package Model.StateCase;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The common part of every StateCase object. Its comment carries the
 * <VARIABILITY annotation="..."/> and <TIME annotation="..."/> texts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ScSftObject {

    /**
     * Bound to a primitive int, so when the <ID> element is absent the value stays at the default
     * 0.
     */
    @XmlElement(name="ID")
    private int Id;

    @XmlElement(name="NAME")
    private String Name;

    /**
     * Raw comment text with the VARIABILITY and TIME annotations left inside it; no code here
     * splits or parses it, so callers must do that.
     */
    @XmlElement(name="COMMENT")
    private String Comment;

    @XmlElement(name="IDENTIFIER")
    private String Identifier;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }
}
