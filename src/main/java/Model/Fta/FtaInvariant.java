/*
 * Extends the shared Invariant with one FtaFcc, which is null until setFta_fcc is called.
 */
package Model.Fta;

import Model.Shared.Invariant;

public class FtaInvariant extends Invariant {


   private FtaFcc fta_fcc;

    public FtaFcc getFta_fcc() {
        return fta_fcc;
    }

    public void setFta_fcc(FtaFcc fta_fcc) {
        this.fta_fcc = fta_fcc;
    }
}
