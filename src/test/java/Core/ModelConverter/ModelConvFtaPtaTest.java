/*
 * Builds FTA models by hand and converts them with ModelConvFtaPta, checking the parameters it
 * adds and the IMITATOR text that ImitatorFile writes from the result. The helpers fcc, location
 * and transition assemble guards, invariants and edges. A null feature gives an FCC with only a
 * clock constraint, and a null reset gives an empty reset list. createPtaFromFta is called with
 * (false, true) to combine transitions and with (true, false) for parameters only. The guard
 * helper reads back the parametric clock constraint string of a PTA transition.
 */
package Core.ModelConverter;

import Core.ImitatorFile;

import Model.Fta.FtaFcc;
import Model.Fta.FtaFeature;
import Model.Fta.FtaFeatureMapping;
import Model.Fta.FtaInvariant;
import Model.Fta.FtaLocation;
import Model.Fta.FtaModel;
import Model.Fta.FtaSystem;
import Model.Fta.FtaTransition;
import Model.Pta.PtaModel;
import Model.Pta.PtaTransition;
import Model.Shared.Action;
import Model.Shared.ClockConstraint;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * A small FTA through ModelConvFtaPta (-combineTransitions) and ImitatorFile: the IMITATOR lines and the
 * parameter valuation that ./imitator reads.
 */
public class ModelConvFtaPtaTest {

    private static FtaFcc fcc(String feature, boolean status, String clock, String operator, String value) {
        FtaFcc fcc = new FtaFcc();
        if (feature != null) {
            FtaFeature f = new FtaFeature();
            f.setName(feature);
            FtaFeatureMapping mapping = new FtaFeatureMapping();
            mapping.setFta_feature(f);
            mapping.setStatus(status);
            fcc.getFeatures().add(mapping);
        }
        ClockConstraint cc = new ClockConstraint();
        cc.setClockname(clock);
        cc.setOperator(operator);
        cc.setValue(value);
        // The constraint string is the clock, operator and value with no spaces, for example
        // clock_y<=3. It is kept separate from the fields, so a test can overwrite it with a
        // different order.
        cc.setClockConstraintString(clock + operator + value);
        fcc.setClockConstraints(new ArrayList<>(Arrays.asList(cc)));
        fcc.setClocks(new ArrayList<>(Arrays.asList(clock)));
        return fcc;
    }

    private static FtaLocation location(int id, String name, boolean initial, FtaFcc invariant) {
        FtaLocation location = new FtaLocation();
        location.setID(id);
        location.setName(name);
        location.setInitial(initial);
        if (invariant != null) {
            FtaInvariant inv = new FtaInvariant();
            inv.setFta_fcc(invariant);
            location.setFta_invariant(inv);
        }
        return location;
    }

    private static FtaTransition transition(int from, int to, String target, FtaFcc fcc, Action in, String reset) {
        FtaTransition t = new FtaTransition();
        t.setStartLocationId(from);
        t.setTargetLocationId(to);
        t.setTargetName(target);
        t.setFta_fcc(fcc);
        t.setInAction(in);
        t.setClockResets(reset == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(reset)));
        return t;
    }

    private static String guard(PtaTransition t) {
        return t.getTransitionGuard().getParametricClockConstraints().getTransitionGuardString();
    }

    @Test
    public void combinedTransitionsShareOneParameterInTheImitatorModel() throws Exception {
        Action coin = new Action();
        coin.setName("coin");
        FtaSystem brewer = new FtaSystem();
        brewer.setName("Brewer");
        brewer.getFtaLocations().add(location(1, "Waiting", true, null));
        brewer.getFtaLocations().add(location(2, "Brewing", false, fcc(null, false, "clock_y", "<=", "10")));
        // two ways from Waiting to Brewing, differing in feature and bound: -combineTransitions gives them one parameter
        brewer.getFtaTransitions().add(transition(1, 2, "Brewing", fcc("Small", true, "clock_y", "<=", "3"), null, "clock_y"));
        brewer.getFtaTransitions().add(transition(1, 2, "Brewing", fcc("Large", true, "clock_y", "<=", "5"), null, "clock_y"));
        brewer.getFtaTransitions().add(transition(2, 1, "Waiting", null, coin, null));
        FtaModel fta = new FtaModel();
        fta.setName("Cups");
        fta.setFta_systems(new ArrayList<>(Arrays.asList(brewer)));
        fta.setInActions(new ArrayList<>(Arrays.asList(coin)));
        fta.setOutActions(new ArrayList<>(Arrays.asList(coin)));

        PtaModel pta = new ModelConvFtaPta().createPtaFromFta(fta, false, true);
        // The two Waiting-to-Brewing edges share one parameter and the coin edge has no clock
        // bound, so exactly one parameter results.
        Assert.assertEquals(1, pta.getParameter().size());
        String para = pta.getParameter().get(0).getName();
        Assert.assertTrue(para.startsWith("para_"));

        ImitatorFile iFile = new ImitatorFile();
        List<List<String>> lines = iFile.createImitatorStringList(pta);
        // The result has three line groups; the last one ends with the word end.
        Assert.assertEquals(3, lines.size());
        List<String> model = lines.get(0);
        String text = String.join("\n", model);
        // Feature parameters are named f_para_ plus the feature name, and they are declared after
        // the timing parameter, in feature order.
        Assert.assertTrue(text, text.contains("var\n(** CLOCKS **)\nclock_y\n: clock;\n(** PARAMETERS **)\n"
                + para + ", f_para_Small, f_para_Large\n: parameter;"));
        Assert.assertTrue(text, text.contains("automaton Brewer\n(****************************************)\n"
                + "synclabs: sync_coin ;\ninitially l_Waiting;\n\n"
                + "loc l_Waiting: while True wait {}\n"
                + "when f_para_Small=1&clock_y<=" + para + " do {clock_y' = 0} goto l_Brewing;\n"
                + "when f_para_Large=1&clock_y<=" + para + " do {clock_y' = 0} goto l_Brewing;\n\n"
                + "loc l_Brewing: while clock_y<=10 wait {}\n"
                + "when True  sync sync_coin do {} goto l_Waiting;\n\nend (*machine*)"));
        // Each feature parameter is bounded between 0 and 1 in the initial constraints, so it acts
        // as a boolean; the timing parameter only has to be non-negative.
        Assert.assertTrue(text, text.contains("init := True\n(* INITIAL LOCATIONS *)\n& loc[Brewer] = l_Waiting\n"
                + "(* INITIAL CLOCKS *)\n& clock_y = 0\n(* INITIAL CONSTRAINTS *)\n& " + para + " >= 0\n"
                + "& f_para_Small >= 0\n& 1 >= f_para_Small\n& f_para_Large >= 0\n& 1 >= f_para_Large\n;"));
        Assert.assertEquals("end", lines.get(2).get(lines.get(2).size() - 1));

        // the valuation for one configuration: the parameter's first value, the features as 0/1
        File dir = new File("../imitator-convert");
        dir.mkdirs();
        Map<String, Boolean> configuration = new HashMap<>();
        configuration.put("Small", true);
        configuration.put("Large", false);
        String pi0 = iFile.createImitatorParameterValuationFile(pta, dir.getPath() + "/Cups.pi0", configuration);
        // The combined edges carried the bounds 3 and 5, and the parameter takes 3, the first one.
        // Small maps to 1 and Large to 0, and each line starts with & and has no spaces.
        Assert.assertEquals(Arrays.asList("&" + para + "=3", "&f_para_Small=1", "&f_para_Large=0"),
                Files.readAllLines(new File(pi0).toPath()));
    }

    // -combineTransitions: the second location's pair of transitions gets a parameter of its own as well
    @Test
    public void combineTransitionsCombinesThePairsOfEveryLocation() {
        FtaSystem brewer = new FtaSystem();
        brewer.setName("Brewer");
        brewer.getFtaLocations().add(location(1, "Waiting", true, null));
        brewer.getFtaLocations().add(location(2, "Brewing", false, null));
        brewer.getFtaLocations().add(location(3, "Done", false, null));
        brewer.getFtaTransitions().add(transition(1, 2, "Brewing", fcc("Small", true, "clock_y", "<=", "3"), null, null));
        brewer.getFtaTransitions().add(transition(1, 2, "Brewing", fcc("Large", true, "clock_y", "<=", "5"), null, null));
        brewer.getFtaTransitions().add(transition(2, 3, "Done", fcc("Small", true, "clock_y", ">=", "1"), null, null));
        brewer.getFtaTransitions().add(transition(2, 3, "Done", fcc("Large", true, "clock_y", ">=", "2"), null, null));
        FtaModel fta = new FtaModel();
        fta.getFta_systems().add(brewer);

        PtaModel pta = new ModelConvFtaPta().createPtaFromFta(fta, false, true);
        // Index 1 is the parameter made for the pair of edges that leave Brewing.
        Assert.assertEquals(2, pta.getParameter().size());
        String para = pta.getParameter().get(1).getName();
        List<PtaTransition> fromBrewing = pta.getAutomata().get(0).getLocations().get(1).getTransitions();
        // The original bounds 1 and 2 both become the shared parameter, while each edge keeps its
        // own feature guard as an f_para_X=1 conjunct.
        Assert.assertEquals("f_para_Small=1&clock_y>=" + para, guard(fromBrewing.get(0)));
        Assert.assertEquals("f_para_Large=1&clock_y>=" + para, guard(fromBrewing.get(1)));
    }

    // -onlyParameter: a bound written before its clock, and a bound that also occurs in the clock's name
    @Test
    public void onlyParameterReplacesTheBoundNextToTheClock() {
        FtaFcc valueFirst = fcc(null, false, "clock_y", "<=", "3");
        // After this overwrite only the string shows the bound written first; the clockname,
        // operator and value fields still describe clock_y<=3.
        valueFirst.getClockConstraints().get(0).setClockConstraintString("3<=clock_y");
        FtaSystem brewer = new FtaSystem();
        brewer.setName("Brewer");
        brewer.getFtaLocations().add(location(1, "Waiting", true, null));
        brewer.getFtaLocations().add(location(2, "Brewing", false, null));
        brewer.getFtaTransitions().add(transition(1, 2, "Brewing", valueFirst, null, null));
        // The clock name clock_y1 contains the bound 1, so replacing the text 1 anywhere in the
        // string would change the name.
        brewer.getFtaTransitions().add(transition(1, 2, "Brewing", fcc(null, false, "clock_y1", "<=", "1"), null, null));
        FtaModel fta = new FtaModel();
        fta.getFta_systems().add(brewer);

        PtaModel pta = new ModelConvFtaPta().createPtaFromFta(fta, true, false);
        List<PtaTransition> fromWaiting = pta.getAutomata().get(0).getLocations().get(0).getTransitions();
        // The regular expressions check that the clock name and operator are kept, and that only
        // the bound became a para_ parameter, on whichever side the bound stands.
        Assert.assertTrue(guard(fromWaiting.get(0)), guard(fromWaiting.get(0)).matches("para_[a-z]+<=clock_y"));
        Assert.assertTrue(guard(fromWaiting.get(1)), guard(fromWaiting.get(1)).matches("clock_y1<=para_[a-z]+"));
    }
}
