/*
 * Describes one automaton of an FTA: its locations, transitions, input and output actions, clock
 * names, a name and the ID of its starting location. Every list starts empty and the name starts
 * null. The initial location is stored only as an int ID, not as a reference to an FtaLocation.
 */
package Model.Fta;

import Model.Shared.Action;

import java.util.ArrayList;
import java.util.List;

public class FtaSystem {
  private List<FtaLocation> fta_locations = new ArrayList<>();
  private List<FtaTransition> fta_transitions =new ArrayList<>();
  private List <Action> OutActions=new ArrayList<>();
  private List <Action> InActions=new ArrayList<>();
  private List <String> clocks=new ArrayList<>();
  /**
   * Primitive int, so it reads 0 until setInitialLocationID is called, and that default cannot be
   * told apart from a real ID of 0.
   */
  private int initialLocationID;
  private String Name;

    public List<FtaLocation> getFtaLocations() {
        return fta_locations;
    }

    public void setFtaLocations(List<FtaLocation> fta_Locations) {
        this.fta_locations = fta_Locations;
    }

    public List<FtaTransition> getFtaTransitions() {
        return fta_transitions;
    }

    public void setFtaTransitions(List<FtaTransition> fta_transitions) {
        this.fta_transitions = fta_transitions;
    }

    public List <Action> getOutActions() {
        return OutActions;
    }

    public void setOutActions(List <Action> outActions) {
        OutActions = outActions;
    }

    public List <Action> getInActions() {
        return InActions;
    }

    public void setInActions(List <Action> inActions) {
        InActions = inActions;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<String> getClocks() {
        return clocks;
    }

    public void setClocks(List<String> clocks) {
        this.clocks = clocks;
    }

    /**
     * Appends to the current clocks list and keeps duplicates, so adding the same clock twice
     * leaves two entries.
     */
    public void addClock(String clock) {
        this.clocks.add(clock);
    }

    public void setInitialLocationID(int initialLocationID) {
        this.initialLocationID = initialLocationID;
    }

    public int getInitialLocationID() {
        return initialLocationID;
    }
}
