/*
 * Runs retiver.main with various arguments and checks what it prints, by redirecting System.out
 * into a UTF-8 buffer for each call.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

/**
 * Starting the program: the messages for missing, unknown and incomplete arguments, and the help.
 */
public class RetiverTest {

    /**
     * The finally block restores the real stream even when main throws, so later tests do not
     * print into a discarded buffer.
     */
    private String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on, so every println reaches the buffer before it is decoded.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            retiver.main(args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString("UTF-8");
    }

    @Test
    public void startPrintsItsMessages() throws Exception {
        // No arguments means an empty args array. Each run gets its own buffer, so the messages of
        // separate calls do not mix.
        Assert.assertTrue(run().contains("No arguments"));
        Assert.assertTrue(run("-nonsense").contains("Argument 0 -nonsense is an unknown command."));
        Assert.assertTrue(run("-source", "../../examples/panel.escs").contains("No Testcase Generation approach choosen"));
        String help = run("-help");
        Assert.assertTrue(help.contains("-pbp Testsuites will be created product by product."));
        Assert.assertTrue(help.contains("-stateSpace"));
    }

    @Test
    public void verifyOptionHelpPrintsTheVerifiersOptions() throws Exception {
        // With -ve -help, the verifier's own usage text is expected in the output, not the
        // program's help.
        String printed = run("-ve", "-help");
        Assert.assertTrue(printed, printed.contains("Usage: verifyta"));
        Assert.assertTrue(printed, printed.contains("-X <prefix>"));
    }

    // -ta needs no -fm
    @Test
    public void timedAutomatonRunsWithoutAFeatureModel() throws Exception {
        // -ta comes before -source, and no -fm is given, yet a test suite is still created.
        String printed = run("-ta", "-source", "../../examples/panel.escs", "../../examples/brewer.escs");
        Assert.assertTrue(printed, printed.contains("Created TestSuite with approach: Only Timed Automaton"));
    }
}
