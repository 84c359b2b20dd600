/*
 * Describes one automaton of a PTA: a name, its Synclabs strings, its locations and its initial
 * location. Unlike FtaSystem, the initial location is held as an object, not an ID. All fields
 * start null until set.
 */
package Model.Pta;

import java.util.List;

public class PtaSystem {
    private String Name;
    private List<String> Synclabs;
    private  List<PtaLocation> Locations;
    /**
     * Nothing here checks that this location is also in Locations.
     */
    private PtaLocation InitalLocation;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<String> getSynclabs() {
        return Synclabs;
    }

    public void setSynclabs(List<String> synclabs) {
        Synclabs = synclabs;
    }

    public List<PtaLocation> getLocations() {
        return Locations;
    }

    public void setLocations(List<PtaLocation> locations) {
        Locations = locations;
    }

    public PtaLocation getInitalLocation() {
        return InitalLocation;
    }

    public void setInitalLocation(PtaLocation initalLocation) {
        InitalLocation = initalLocation;
    }
}
