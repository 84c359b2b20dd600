/*
 * Represents the guard of a PTA transition: one parametric clock constraint and a parameter list.
 * Both stay null until set. This list is separate from the one inside PtaPCC, and nothing here
 * keeps them aligned.
 */
package Model.Pta;

import java.util.List;

public class PtaTransitionGuard {
   private PtaPCC ParametricClockConstraints;
    private List<PtaParameter> AllParameter;

    public PtaPCC getParametricClockConstraints() {
        return ParametricClockConstraints;
    }

    public void setParametricClockConstraints(PtaPCC parametricClockConstraints) {
        ParametricClockConstraints = parametricClockConstraints;
    }

    public List<PtaParameter> getAllParameter() {
        return AllParameter;
    }

    public void setAllParameter(List<PtaParameter> allParameter) {
        AllParameter = allParameter;
    }
}
