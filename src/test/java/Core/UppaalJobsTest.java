package Core;

import Controller.FtaController;
import Controller.InputController;
import Controller.UppaalController;

import Core.TsGenerator.PbpTsGenerator;

import Helper.Constants;
import Helper.EnviromentChecker;

import Model.Fta.FtaModel;
import Model.Uppaal.Trace.TraceEdge;
import Model.Uppaal.Trace.TraceLocation;
import Model.Uppaal.Trace.TraceProcess;
import Model.Uppaal.Trace.UpTrace;
import Model.Uppaal.UpModel;
import Model.Uppaal.UpTestSuite;

import View.View_TestSuite;

import de.evdaro.variability.featuremodel.MFeatureModel;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

/**
 * The UPPAAL jobs, run the way retiver.main runs them (through ./verifyta, the stand-in in target/run),
 * checking the test goals, traces and failed goals that come back.
 */
public class UppaalJobsTest {

    /**
     * Resolved against the working directory the tests run in.
     */
    private static final String EXAMPLES = "../../examples/";

    private final InputController input = new InputController();

    /**
     * A modifiable list whose only entry is the default verifier options.
     */
    private final List<String> verifyoptions = new ArrayList<>(Collections.singletonList(Constants.VERIFYTAOPTIONS));

    private List<File> sources(String... names) {
        List<File> files = new ArrayList<>();
        for (String name : names) {
            files.add(new File(EXAMPLES + name));
        }
        // A project file (.sc_p) is expanded into the files it lists, as the project-file test
        // checks.
        return input.getSourceFiles(files, false);
    }

    private MFeatureModel featureModel() {
        return input.getFeatureModelFromXml(EXAMPLES + "featuremodel.xml");
    }

    /** The first trace whose test goal(s) start with the given goal. */
    private static UpTrace trace(UpTestSuite ts, String goal) {
        // With reuse, a trace's goal is a comma-joined list that starts with its own goal, so the
        // match is by prefix.
        for (UpTrace trace : ts.getUpTraces()) {
            if (trace.getTestgoal().startsWith(goal)) {
                return trace;
            }
        }
        // Assert.fail throws, so the return below is never reached. It is there only for the
        // compiler.
        Assert.fail("no trace for " + goal);
        return null;
    }

    private static TraceProcess process(UpTrace trace, String name) {
        for (TraceProcess process : trace.getSystem().getProcesses()) {
            if (process.getName().equals(name)) {
                return process;
            }
        }
        Assert.fail("no process " + name);
        return null;
    }

    private static List<String> visited(UpTrace trace, String name) {
        List<String> ids = new ArrayList<>();
        for (TraceLocation location : process(trace, name).getLocations()) {
            ids.add(location.getId());
        }
        return ids;
    }

    private static List<String> guards(UpTrace trace, String name) {
        List<String> guards = new ArrayList<>();
        for (TraceEdge edge : process(trace, name).getEdges()) {
            guards.add(edge.getGuard());
        }
        return guards;
    }

    /** Runs the view, deletes the test suites it kept for the method, and returns their file names and contents. */
    static Map<String, String> keptTestSuites(String method, Runnable view) throws IOException {
        FilenameFilter ofMethod = (dir, name) -> name.startsWith("TESTSUITE_" + method);
        // Names are taken before the run, so suites left by earlier runs are neither read nor
        // deleted.
        List<String> before = Arrays.asList(new File(".").list(ofMethod));
        view.run();
        Map<String, String> suites = new HashMap<>();
        for (File kept : new File(".").listFiles((dir, name) -> ofMethod.accept(dir, name) && !before.contains(name))) {
            suites.put(kept.getName(), new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
            // Only the new suites are deleted, so repeated runs don't pile up files. The result of
            // delete is not checked.
            kept.delete();
        }
        return suites;
    }

    // -source panel.escs brewer.escs -ta
    @Test
    public void timedAutomatonReachesEveryLocationThroughTheSynchronisation() {
        FtaModel fta = input.getFtaModelFromStateCase(sources("panel.escs", "brewer.escs"), null);
        UpModel upModel = new UppaalController().getSingleUppaalModelFromFta(fta, null, null);
        // The boolean is the -reuse switch, which is off here, so every goal gets its own trace.
        UpTestSuite ts = new PbpTsGenerator().verifyUppaalModels(verifyoptions, Arrays.asList(upModel), false, null);

        // One goal per location: Idle and Paid for the Panel, plus Waiting, Brewing, Sweetening
        // and Refill for the Brewer, gives 6.
        Assert.assertEquals(6, ts.getCountTestGoals());
        Assert.assertEquals(6, ts.getUpTraces().size());
        Assert.assertEquals(0, ts.getCountFailedTestGoals());
        // without a feature model the feature guards are gone: Refill is reached, and the Brewer only moves
        // after the Panel's coin
        UpTrace refill = trace(ts, "proc_Brewer.Refill");
        Assert.assertEquals("proc_Brewer.Refill", refill.getTestgoal());
        Assert.assertEquals(Arrays.asList("proc_Brewer.Waiting", "proc_Brewer.Brewing", "proc_Brewer.Sweetening",
                "proc_Brewer.Refill"), visited(refill, "proc_Brewer"));
        Assert.assertEquals(Arrays.asList("proc_Panel.Idle", "proc_Panel.Paid"), visited(refill, "proc_Panel"));
        // One guard per edge taken; 1 is UPPAAL's always-true guard. Three edges lead through the
        // four Brewer locations.
        Assert.assertEquals(Arrays.asList("1", "clock_y>=2", "1"), guards(refill, "proc_Brewer"));
    }

    // -source coffee.sc_p -ta -reuse
    @Test
    public void projectFileWithReuseDropsTheGoalsATraceCovers() {
        List<File> files = sources("coffee.sc_p");
        Assert.assertEquals(Arrays.asList("panel.escs", "brewer.escs"),
                Arrays.asList(files.get(0).getName(), files.get(1).getName()));
        Assert.assertTrue(files.get(0).isFile() && files.get(1).isFile());

        FtaModel fta = input.getFtaModelFromStateCase(files, null);
        UpModel upModel = new UppaalController().getSingleUppaalModelFromFta(fta, null, null);
        UpTestSuite ts = new PbpTsGenerator().verifyUppaalModels(verifyoptions, Arrays.asList(upModel), true, null);

        // Covered goals still count as goals but get no trace of their own, so 6 goals give 4
        // traces.
        Assert.assertEquals(6, ts.getCountTestGoals());
        Assert.assertEquals(0, ts.getCountFailedTestGoals());
        List<String> goals = new ArrayList<>();
        for (UpTrace trace : ts.getUpTraces()) {
            // The first entry is the trace's own goal; the rest are the goals it also covers.
            goals.add(trace.getTestgoal().split(",")[0]);
        }
        // Idle's trace covers Waiting, Paid's covers Brewing
        Assert.assertEquals(Arrays.asList("proc_Panel.Idle", "proc_Panel.Paid", "proc_Brewer.Sweetening",
                "proc_Brewer.Refill"), goals);
        // Layout: own goal, then every goal the trace covers, which includes the own goal again.
        Assert.assertEquals("proc_Panel.Idle,proc_Panel.Idle,proc_Brewer.Waiting", ts.getUpTraces().get(0).getTestgoal());
    }

    // -source coffee.sc_p -pbp -fm featuremodel.xml
    @Test
    public void productByProductVerifiesEveryVariant() throws IOException {
        FtaModel fta = input.getFtaModelFromStateCase(sources("coffee.sc_p"), null);
        UpTestSuite ts = new FtaController().verifyFtaModelProductByProduct(fta, featureModel(), verifyoptions, false);

        // Sugar requires Large, Size is Small or Large: three products
        Assert.assertEquals(3, ts.getCountVariants());
        Assert.assertEquals(Constants.PBP, ts.getMethod());
        // Goals are summed over all three products, so the total is higher than the single model's
        // 6.
        Assert.assertEquals(13, ts.getCountTestGoals());
        Assert.assertEquals(13, ts.getUpTraces().size());
        // the Small product without Sugar drops Sweetening and with it Refill, which only Sweetening leads to
        Assert.assertEquals(0, ts.getCountFailedTestGoals());
        Assert.assertTrue(ts.getFailedLocations().isEmpty());
        // Sweetening is only in the product with Sugar
        String configuration = trace(ts, "proc_Brewer.Sweetening").getPathConditionString();
        Assert.assertTrue(configuration, configuration.contains("Sugar") && !configuration.contains("!Sugar"));
        // -keepTraces: the suite's file name holds no colons, which some file systems refuse
        Set<String> kept = keptTestSuites(Constants.PBP, () -> new View_TestSuite(ts, verifyoptions, 0, true, true)).keySet();
        Assert.assertEquals(1, kept.size());
        Assert.assertFalse(kept.toString(), kept.toString().contains(":"));
    }

    // a model without a name goes under the fallback name into the target directory; no path comes back for a
    // directory that is not there
    @Test
    public void modelWithoutANameIsWrittenIntoTheTargetDirectory() {
        // mkdirs makes the test pass whether or not the directory is already there.
        File dir = new File("../uppaal-target");
        dir.mkdirs();
        UppaalController controller = new UppaalController();
        // The directory is given as a prefix ending in a slash. An empty name selects the fallback
        // file name.
        File file = new File(controller.createXMLFileFromUpModel(new UpModel(), dir.getPath() + "/", ""));
        Assert.assertTrue(file.getPath(), file.isFile());
        Assert.assertEquals(dir.getAbsoluteFile(), file.getParentFile());
        // A directory that does not exist gives null rather than an exception.
        Assert.assertNull(controller.createXMLFileFromUpModel(new UpModel(), "../missing/", ""));
    }

    // -source coffee.sc_p -pbp -fm coffeeOrSize.xml: Small with Sugar drops both transitions into Waiting, the
    // Brewer's initial location, which must stay
    @Test
    public void productByProductKeepsTheInitialLocation() {
        FtaModel fta = input.getFtaModelFromStateCase(sources("coffee.sc_p"), null);
        MFeatureModel fm = input.getFeatureModelFromXml("resources/sdmLanguageTestData/in/coffeeOrSize.xml");
        UpTestSuite ts = new FtaController().verifyFtaModelProductByProduct(fta, fm, verifyoptions, false);

        Assert.assertEquals(3, ts.getCountVariants());
        Assert.assertEquals(0, ts.getCountFailedTestGoals());
        List<String> configuration = Arrays.asList(trace(ts, "proc_Brewer.Refill").getPathConditionString().split("&&"));
        // Split on && with no spaces, and matched as whole elements, so !Small or Small with
        // spaces would not count.
        Assert.assertTrue(configuration.toString(), configuration.contains("Small") && configuration.contains("Sugar"));
    }

    // -ve "-t 1" -ve -help: the words of an option go before the model file; -help and the default are not handed on
    @Test
    public void verifyOptionsReachTheCommandBeforeTheModelFile() {
        List<String> options = Arrays.asList("-t 1", "-help", Constants.VERIFYTAOPTIONS);
        // Order: the command, then the fixed words, then each option split at its spaces, with the
        // model file last.
        Assert.assertEquals(Arrays.asList(EnviromentChecker.getVerifytaCommand(), "-t", "0", "-y", "-t", "1", "model.xml"),
                new Uppaal().BuildExecutionString(options, "model.xml"));
    }

    // -source panel.escs brewer.escs -fb -fm featuremodel.xml
    @Test
    public void familyBasedFindsThePathConditions() {
        FtaModel fta = input.getFtaModelFromStateCase(sources("panel.escs", "brewer.escs"), null);
        UpTestSuite ts = new FtaController().createTestSuiteForFtaModelWithFamilyBaseApproach(fta, featureModel(),
                verifyoptions, false);

        Assert.assertEquals(Constants.FB, ts.getMethod());
        Assert.assertEquals(6, ts.getCountTestGoals());
        // Five traces for six goals: Refill is the one that fails.
        Assert.assertEquals(5, ts.getUpTraces().size());
        // Refill needs Sugar and Small, which the feature model excludes
        Assert.assertEquals(Arrays.asList("proc_Brewer.Refill"), ts.getFailedLocations());
        UpTrace sweetening = trace(ts, "proc_Brewer.Sweetening");
        // A path condition maps each feature name to the value the path needs.
        Assert.assertEquals(Collections.singletonMap("Sugar", true), sweetening.getPathCondition());
        // In the family-based model, the feature condition is joined to the clock guard with &&.
        Assert.assertEquals(Arrays.asList("1", "clock_y>=2 && _Sugar"), guards(sweetening, "proc_Brewer"));
        // An empty path condition means the location is reached without any feature condition.
        Assert.assertTrue(trace(ts, "proc_Panel.Paid").getPathCondition().isEmpty());
    }

    // -source door.xml (with UPPAAL's DOCTYPE) -uppaalFile: Open needs the Key's assignment, Jammed a guard that never holds
    @Test
    public void uppaalFileReportsTheGoalThatCannotBeReached() {
        List<File> files = input.getSourceFiles(new ArrayList<>(Arrays.asList(new File(EXAMPLES + "door.xml"))), true);
        UpTestSuite ts = new PbpTsGenerator().verifyUppaalFiles(files, verifyoptions, false, null);

        Assert.assertEquals(5, ts.getCountTestGoals());
        // Traces plus failed goals add up to the goal count: 4 + 1 = 5.
        Assert.assertEquals(4, ts.getUpTraces().size());
        Assert.assertEquals(Arrays.asList("proc_Door.Jammed"), ts.getFailedLocations());
        Assert.assertEquals(1, ts.getCountFailedTestGoals());
        UpTrace open = trace(ts, "proc_Door.Open");
        Assert.assertEquals(Arrays.asList("proc_Key.Out", "proc_Key.Turned"), visited(open, "proc_Key"));
        Assert.assertEquals(Arrays.asList("!locked"), guards(open, "proc_Door"));
    }

    // a model in a folder that is gone: its query file can't be written, and the goal is not tried for ever
    @Test(timeout = 20000)
    public void modelInAMissingFolderEndsTheCheck() {
        // Null means no suite: the query file next to the model could not be written.
        Assert.assertNull(new Uppaal().createTestSuiteForUppaal("missing/model.xml", verifyoptions,
                new ArrayList<>(Arrays.asList("proc_Door.Open")), false, null));
    }
}
