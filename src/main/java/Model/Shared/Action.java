package Model.Shared;

/**
 * An event received (in-action) or an action sent (out-action) by a transition.
 */
public class Action {

    private int ID;

    private String Name;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
