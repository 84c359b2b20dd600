/*
 * Extends the shared Transition with one FtaFcc, which is null until setFta_fcc is called.
 */
package Model.Fta;

import Model.Shared.Transition;

public class FtaTransition extends Transition {

    private FtaFcc fta_fcc;

    public FtaFcc getFta_fcc() {
        return fta_fcc;
    }

    public void setFta_fcc(FtaFcc fta_fcc) {
        this.fta_fcc = fta_fcc;
    }
}
