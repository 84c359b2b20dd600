/*
 * Extends the shared Location with a list of PtaTransition objects and a PtaInvariant. Unlike the
 * FTA classes, both fields start null, so code reading a location must expect a null list.
 */
package Model.Pta;

import Model.Shared.Location;

import java.util.List;

public class PtaLocation extends Location {
    private  List<PtaTransition> Transitions;
    private PtaInvariant Invariant;

    public List<PtaTransition> getTransitions() {
        return Transitions;
    }

    public void setTransitions(List<PtaTransition> transitions) {
        Transitions = transitions;
    }

    public PtaInvariant getInvariant() {
        return Invariant;
    }

    public void setInvariant(PtaInvariant invariant) {
        Invariant = invariant;
    }
}
