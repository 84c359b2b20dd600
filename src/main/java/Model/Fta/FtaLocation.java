/*
 * Extends the shared Location with an FtaInvariant reference that is null until set, so readers
 * must allow for a location without one.
 */
package Model.Fta;

import Model.Shared.Location;

public class FtaLocation extends Location {
   private FtaInvariant fta_invariant;

    public FtaInvariant getFta_invariant() {
        return fta_invariant;
    }

    public void setFta_invariant(FtaInvariant fta_invariant) {
        this.fta_invariant = fta_invariant;
    }
}
