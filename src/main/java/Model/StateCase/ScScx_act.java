/*
 * Binds a scx_act element holding a list of integer ids taken from repeated actid children.
 */
package Model.StateCase;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ScScx_act {

    /**
     * Each actid element adds one Integer, in document order, and duplicates are kept.
     */
    @XmlElement(name="actid")
    private List<Integer> ActionIds;

    public List<Integer> getActionIds() {
        return ActionIds;
    }

    public void setActionIds(List<Integer> actionIds) {
        ActionIds = actionIds;
    }
}
