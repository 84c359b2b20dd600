/*
 * Extends the shared Transition with a guard, parameters, a target location name and a comment. It
 * overrides the target-name accessors to use its own field.
 */
package Model.Pta;

import Model.Shared.Transition;

import java.util.List;

public class PtaTransition extends Transition {
    private PtaTransitionGuard TransitionGuard;
    /**
     * Separate from the parameter list inside TransitionGuard; nothing here aligns them.
     */
    private List<PtaParameter> Parameters;
    private String TargetLocationName;
    private String Comment;

    public PtaTransitionGuard getTransitionGuard() {
        return TransitionGuard;
    }

    public void setTransitionGuard(PtaTransitionGuard transitionGuard) {
        TransitionGuard = transitionGuard;
    }

    public List<PtaParameter> getParameters() {
        return Parameters;
    }

    public void setParameters(List<PtaParameter> parameters) {
        Parameters = parameters;
    }

    /**
     * Calls made through a Transition reference still reach this override by dynamic dispatch, so
     * target names are read from TargetLocationName.
     */
    @Override
    public String getTargetName() {
        return TargetLocationName;
    }

    @Override
    public void setTargetName(String targetName) {
        TargetLocationName = targetName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }
}
