/*
 * Plain data holder for an automaton location: a numeric ID, a name and a flag marking the initial
 * location.
 */
package Model.Shared;

/**
 * A location of an automaton.
 */
public class Location {

    private int ID;

    private String Name;

    /**
     * Boxed Boolean starting at false, so isInitial returns false until setInitial is called;
     * setInitial(null) makes isInitial return null.
     */
    private Boolean Initial = false;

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

    public Boolean isInitial() {
        return Initial;
    }

    public void setInitial(Boolean initial) {
        Initial = initial;
    }
}
