/*
 * Runs the IMITATOR-based test suite jobs end to end, on the coffee example and on a hand-written
 * state space. The tests check goals, failed goals, traces, path conditions and the files left
 * behind. Each test builds the PTA through ptaModel, which also fills the files field that
 * getTargetFileNameFromProject reads, so ptaModel must run before the name is taken. The trace and
 * locations helpers turn a suite into per-goal lists of location lists, which the assertions
 * compare against the START, BREWING and SWEETENING steps.
 */
package Core;

import Controller.InputController;
import Controller.PtaController;

import Core.ModelConverter.ModelConvFtaPta;
import Core.TsGenerator.ParaTsHelper;

import Helper.Constants;

import Model.Fta.FtaModel;
import Model.Pta.PtaModel;
import Model.Pta.PtaTestSuite;
import Model.Pta.PtaTrace;
import Model.Pta.PtaTraceState;

import View.View_ParametricTestSuite;

import de.evdaro.variability.featuremodel.MFeatureModel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * The IMITATOR jobs (-pta, -stateSpace), run the way retiver.main runs them (through ./imitator, the stand-in in
 * target/run), checking the traces, path conditions and failed goals that come back. In the feature model Sugar
 * needs Large, so the Brewer's Refill (Sugar, then Small) is reachable in the model but in no product.
 */
public class ImitatorJobsTest {

    /**
     * This is a relative path, so the tests depend on the working directory the test runner uses.
     */
    private static final String EXAMPLES = "../../examples/";

    private final InputController input = new InputController();

    /**
     * Set as a side effect of ptaModel and read afterwards to get the project's file name; it
     * stays null until ptaModel has run.
     */
    private List<File> files;

    private PtaModel ptaModel() {
        files = input.getSourceFiles(new ArrayList<>(Arrays.asList(new File(EXAMPLES + "coffee.sc_p"))), false);
        FtaModel fta = input.getFtaModelFromStateCase(files, null);
        return new ModelConvFtaPta().createPtaFromFta(fta, false, false);
    }

    private MFeatureModel featureModel() {
        return input.getFeatureModelFromXml(EXAMPLES + "featuremodel.xml");
    }

    /**
     * mkdirs returning false for an existing directory is ignored, so repeated runs reuse the same
     * folder one level above the working directory.
     */
    private static String target(String name) {
        File dir = new File("../" + name);
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * Returns the first trace whose test goal equals goal exactly. When none matches the test
     * fails, and Assert.fail throws, so the null return is not reached.
     */
    private static PtaTrace trace(PtaTestSuite ts, String goal) {
        for (PtaTrace trace : ts.getPtaTraces()) {
            if (trace.getTestgoal().equals(goal)) {
                return trace;
            }
        }
        Assert.fail("no trace for " + goal);
        return null;
    }

    /**
     * Gives one entry per trace state, each being the list of active locations, so a whole path
     * can be compared with a single equals.
     */
    private static List<List<String>> locations(PtaTrace trace) {
        List<List<String>> locations = new ArrayList<>();
        for (PtaTraceState state : trace.getPtaStates()) {
            locations.add(state.getLocations());
        }
        return locations;
    }

    /**
     * The assertions compare whole lists, so the order with Panel before Brewer has to match what
     * getLocations returns.
     */
    private static final List<String> START = Arrays.asList("Panel.l_Idle", "Brewer.l_Waiting");
    private static final List<String> BREWING = Arrays.asList("Panel.l_Paid", "Brewer.l_Brewing");
    private static final List<String> SWEETENING = Arrays.asList("Panel.l_Paid", "Brewer.l_Sweetening");

    // -source coffee.sc_p -fm featuremodel.xml -pta -target ../imitator-pta
    @Test
    public void parametricJobFindsPathConditionsAndFailsTheGoalNoProductReaches() {
        PtaModel pta = ptaModel();
        String name = input.getTargetFileNameFromProject(files);
        String dir = target("imitator-pta");
        PtaTestSuite ts = new PtaController().createParametricTestSuite(pta, name, dir, featureModel(), false);

        // Of the six goals, Refill is reached by no product, which leaves five traces; the .imi
        // file named after the project must also exist.
        Assert.assertEquals(6, ts.getCountTestGoals());
        Assert.assertEquals(Arrays.asList("[Brewer] = l_Refill"), ts.getFailedLocations());
        Assert.assertEquals(5, ts.getPtaTraces().size());
        Assert.assertTrue(new File(dir, name + ".imi").isFile());

        PtaTrace sweetening = trace(ts, "[Brewer] = l_Sweetening");
        Assert.assertEquals(Arrays.asList(START, BREWING, SWEETENING), locations(sweetening));
        // Sugar is the only feature fixed on this path, and it must be true.
        Assert.assertEquals(Collections.singletonMap("Sugar", true), sweetening.getPathCondition());
        // the initial constraints are cleaned off; the feature guard taken stays
        Assert.assertEquals(Arrays.asList("f_para_Sugar = 1"), sweetening.getPtaStates().get(2).getParameter());
        Assert.assertTrue(sweetening.getPtaStates().get(2).getClocks().contains("clock_y >= 2"));

        PtaTrace paid = trace(ts, "[Panel] = l_Paid");
        Assert.assertEquals(Arrays.asList(START, BREWING), locations(paid));
        // Paid is reached in one step with no feature guard, so no feature is fixed.
        Assert.assertTrue(paid.getPathCondition().isEmpty());
    }

    // -source coffee.sc_p -fm featuremodel.xml -stateSpace -target ../imitator-statespace
    @Test
    public void stateSpaceJobDropsTracesNoProductCanTake() {
        PtaModel pta = ptaModel();
        String dir = target("imitator-statespace");
        // A null name makes the job write the RetiverModel-statespace.states file that is checked
        // below.
        PtaTestSuite ts = new PtaController().createParametricTestSuiteWithFullStateSpace(pta, null, dir,
                featureModel(), false);

        Assert.assertEquals(6, ts.getCountTestGoals());
        Assert.assertEquals(Arrays.asList("[Brewer] = l_Refill"), ts.getFailedLocations());
        Assert.assertTrue(new File(dir, "RetiverModel-statespace.states").isFile());
        for (PtaTrace trace : ts.getPtaTraces()) {
            // Turns a goal such as "[Brewer] = l_Sweetening" into "Brewer.l_Sweetening", the form
            // used in the location lists, so the last state can be checked against the goal.
            String goal = trace.getTestgoal().replace("[", "").replace("]", "").replace(" = ", ".");
            List<List<String>> locations = locations(trace);
            Assert.assertEquals(START, locations.get(0));
            Assert.assertTrue(trace.getTestgoal(), locations.get(locations.size() - 1).contains(goal));
            // Sugar and Small together is no product: the trace through Refill is gone from every goal
            Assert.assertFalse(locations.contains(Arrays.asList("Panel.l_Paid", "Brewer.l_Refill")));
        }
        PtaTrace sweetening = trace(ts, "[Brewer] = l_Sweetening");
        Assert.assertEquals(Arrays.asList(START, BREWING, SWEETENING), locations(sweetening));
        Assert.assertEquals(Collections.singletonMap("Sugar", true), sweetening.getPathCondition());
    }

    // Brewing is one post away; a run cut off after 1 ms finds no depth instead of waiting for the tool
    @Test
    public void depthSearchEndsAtTheMaximumTime() {
        PtaModel pta = ptaModel();
        String file = target("imitator-time") + "/RetiverModel";
        ImitatorFile iFile = new ImitatorFile();
        List<List<String>> lines = iFile.createImitatorStringList(pta);
        // The entry at index 1 is replaced with the goal lines for Brewing, so the written model
        // asks about that location only.
        lines.set(1, new ParaTsHelper().addTestgoalToImitatorFile("[Brewer] = l_Brewing"));
        String imi = iFile.writeImitatorFile(lines, file + ".imi");
        // Every feature is given a value, so the valuation file names one concrete parameter
        // point.
        String pv = iFile.createParameterValuation(pta, file + ".pi0", Map.of("Sugar", false, "Small", true, "Large", false));
        // With the normal time limit the depth found is 1; the 1 ms run must return -1 instead.
        Assert.assertEquals(1, new Imitator().findDepthLimit(imi, pv, Constants.MAXEXECUTIONTIME));
        Assert.assertEquals(-1, new Imitator().findDepthLimit(imi, pv, 1));
    }

    // 0 -> 3 -> 1 <-> 2, listed so that the first predecessors of l_B and l_C are each other: the walks back
    // from l_C end instead of going round
    @Test(timeout = 20000)
    public void backwardWalksEndOnACycle() throws IOException {
        Path file = Paths.get(target("imitator-cycle"), "cycle-statespace.states");
        Files.writeString(file, """
                STATE 0:
                A: l_A ==>
                /************************************************************/
                STATE 1:
                A: l_B ==>
                /************************************************************/
                STATE 2:
                A: l_C ==>
                /************************************************************/
                STATE 3:
                A: l_D ==>
                DESCRIPTION OF THE TRANSITIONS
                s_0 -> s_3 via "a"
                s_2 -> s_1 via "a"
                s_1 -> s_2 via "a"
                s_3 -> s_1 via "a"
                """);
        Imitator imitator = new Imitator();
        // Asking for all traces to l_C returns an empty list here; the timeout on the test makes
        // sure the call returns at all.
        Assert.assertTrue(imitator.getAllTracesFromImitator(file.toString(), "[A] = l_C", false).isEmpty());
        List<List<String>> locations = locations(imitator.getTraceFromImitator(file.toString(), "[A] = l_C"));
        // A list and its set having the same size means no state's locations repeat, so the single
        // trace did not go round between l_B and l_C.
        Assert.assertEquals(locations.size(), new HashSet<>(locations).size());
        Assert.assertEquals(Arrays.asList("A.l_C"), locations.get(locations.size() - 1));
    }

    // -source coffee.sc_p -fm featuremodel.xml -stateSpace -target ../imitator-named -keepTraces: the model takes the
    // project's name; the kept suite, with its traces, a file name without colons
    @Test
    public void stateSpaceJobNamesItsFilesAndKeepsItsTraces() throws IOException {
        PtaModel pta = ptaModel();
        String name = input.getTargetFileNameFromProject(files);
        String dir = target("imitator-named");
        File states = new File(dir, name + "-statespace.states");
        // The file is deleted first, so the isFile check below proves that this run wrote it.
        states.delete();
        PtaTestSuite ts = new PtaController().createParametricTestSuiteWithFullStateSpace(pta, name, dir,
                featureModel(), false);

        Assert.assertTrue(states.isFile());
        // The method is set before the view is built so that the kept suite is filed under SP, the
        // key that keptTestSuites is given.
        ts.setMethod(Constants.SP);
        Map<String, String> kept = UppaalJobsTest.keptTestSuites(Constants.SP, () -> new View_ParametricTestSuite(ts, 0, true, true));
        Assert.assertEquals(1, kept.size());
        Assert.assertFalse(kept.keySet().toString(), kept.keySet().toString().contains(":"));
        // Splitting on the tag yields one more piece than there are tags, so the piece count minus
        // one is the number of saved traces.
        Assert.assertEquals(ts.getPtaTraces().size(), kept.values().iterator().next().split("<ptaTrace>").length - 1);
    }
}
