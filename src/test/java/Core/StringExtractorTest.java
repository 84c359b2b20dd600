/*
 * Checks how StringExtractor turns annotation text into an FtaFcc. VARIABILITY annotations become
 * feature mappings whose status records negation. TIME annotations become clock constraints on
 * clock_-prefixed names. A := term becomes a clock reset on a transition but is dropped from a
 * state's invariant. Each test uses a fresh extractor and asserts on the parsed pieces in order.
 */
package Core;

import Model.Fta.FtaFcc;
import Model.Fta.FtaFeatureMapping;
import Model.Fta.FtaTransition;
import Model.Shared.ClockConstraint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Annotation comments of StateCase objects become features, clock constraints and clock resets.
 */
public class StringExtractorTest {

    @Test
    public void transitionCommentGivesFeaturesConstraintsAndResets() {
        // Both annotations sit in one comment string, and the returned transition carries the FCC
        // as well as the clock resets.
        FtaTransition transition = new StringExtractor().defineTransitionCC(new FtaTransition(),
                "<VARIABILITY annotation=\"Sugar && !Small\"/><TIME annotation=\"x >= 2 && y<=5 && x:=0\"/>");
        FtaFcc fcc = transition.getFta_fcc();
        // Spaces are removed before comparing, so the check holds however the feature string
        // spaces its && and ! terms.
        Assert.assertEquals("Sugar&&!Small", fcc.getFeaturestring().replace(" ", ""));
        Assert.assertEquals(2, fcc.getFeatures().size());
        Assert.assertEquals("Sugar", fcc.getFeatures().get(0).getFta_feature().getName());
        // A plain name maps to status true and a name behind ! to false: Sugar gives true, and
        // !Small gives Small with false.
        Assert.assertTrue(fcc.getFeatures().get(0).getStatus());
        Assert.assertEquals("Small", fcc.getFeatures().get(1).getFta_feature().getName());
        Assert.assertFalse(fcc.getFeatures().get(1).getStatus());

        List<ClockConstraint> constraints = fcc.getClockConstraints();
        Assert.assertEquals(2, constraints.size());
        // The bare clock x gets the clock_ prefix; operator and value are split out and joined
        // without spaces, so clock_x, >= and 2 give clock_x>=2.
        Assert.assertEquals("clock_x", constraints.get(0).getClockname());
        Assert.assertEquals(">=", constraints.get(0).getOperator());
        Assert.assertEquals("2", constraints.get(0).getValue());
        Assert.assertEquals("clock_x>=2", constraints.get(0).getClockConstraintString());
        Assert.assertEquals("<=", constraints.get(1).getOperator());
        Assert.assertEquals("clock_y<=5", constraints.get(1).getClockConstraintString());
        // Only two constraints are listed, so x:=0 is not among them; it shows up instead as the
        // single reset clock_x.
        Assert.assertEquals(Arrays.asList("clock_x"), transition.getClockResets());
    }

    @Test
    public void stateCommentDropsResetsFromTheInvariant() {
        FtaFcc fcc = new StringExtractor().defineFCC("<TIME annotation=\"y<=10 && y:=0\"/>");
        // In a state comment, y:=0 yields no constraint, so only y<=10 remains. A comment without
        // VARIABILITY gives an empty feature list.
        Assert.assertEquals(1, fcc.getClockConstraints().size());
        Assert.assertEquals("clock_y<=10", fcc.getClockConstraints().get(0).getClockConstraintString());
        Assert.assertTrue(fcc.getFeatures().isEmpty());
    }

    // x - 2 <= 5: the clock is x, the offset goes to the value
    @Test
    public void clockWithAnOffsetKeepsItsName() {
        ClockConstraint cc = new StringExtractor().defineClockConstraints("x - 2 <= 5").get(0);
        Assert.assertEquals("clock_x", cc.getClockname());
        Assert.assertEquals("clock_x-2<=5", cc.getClockConstraintString());
        // The offset is moved across the operator as text rather than computed: x - 2 <= 5 keeps 5
        // and appends +2, giving 5+2 and not 7.
        Assert.assertEquals("5+2", cc.getValue());
    }

    // an || before an && is split first, in features and in clock constraints
    @Test
    public void expressionsSplitAtTheFirstConnector() {
        StringExtractor extractor = new StringExtractor();
        List<String> parts = new ArrayList<>();
        for (FtaFeatureMapping feature : extractor.defineFeatures("Sugar || Small && !Large")) {
            parts.add(feature.getFta_feature().getName());
        }
        for (ClockConstraint cc : extractor.defineClockConstraints("x>1 || y<2 && x:=0")) {
            parts.add(cc.getClockConstraintString());
        }
        // Both parsers return terms left to right across || and &&. Large loses its !, and
        // defineClockConstraints keeps x:=0 as a term of its own.
        Assert.assertEquals(Arrays.asList("Sugar", "Small", "Large", "clock_x>1", "clock_y<2", "clock_x:=0"), parts);
    }
}
