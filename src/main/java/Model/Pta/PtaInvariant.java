/*
 * Extends the shared Invariant with a parametric clock constraint and the parameter list it can
 * draw on. Both stay null until their setters are called.
 */
package Model.Pta;

import Model.Shared.Invariant;

import java.util.List;

public class PtaInvariant extends Invariant {
  private  List<PtaParameter> AllParameter;
  private PtaPCC Pcc;

    public List<PtaParameter> getAllParameter() {
        return AllParameter;
    }

    public void setAllParameter(List<PtaParameter> allParameter) {
        AllParameter = allParameter;
    }

    public PtaPCC getPcc() {
        return Pcc;
    }

    public void setPcc(PtaPCC pcc) {
        Pcc = pcc;
    }
}
