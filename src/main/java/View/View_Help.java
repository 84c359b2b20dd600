/*
 * Prints the command-line usage text of the tool in a single call. The text is built as one string
 * literal, prefixed with the tool name from Constants. It lists the source and target options, the
 * generation approaches, log settings, trace keeping, verifier passthrough, feature models and the
 * display options. When a command-line option is added, this text has to be edited separately.
 */
package View;

import Helper.Constants;

/**
 * View for help messages
 *
 */
public class View_Help
{
    /**
     * Writes the whole help text to standard output as one block. Any exception is caught and only
     * its stack trace is printed, so this method never throws to its caller.
     */
    public void printHelp()
    {
        try
        {
            // Each option starts on its own line through an embedded newline. The split literals
            // are only concatenation and do not change the output, so an entry can be edited in
            // place without reflowing the others.
            System.out.println(
                    Constants.TOOLNAME + " Options: \n"
                            + "   -source <StateCasefile(s)> " + "(mandatory).\n"
                            + " " + "      if only one file: guessing if its Projektfile or a statemachine file." + " \n"
                            + "       if multiple " + "files: taking multiple statemachines which interacts. \n"
                            + "   " + "-target <Targetdir> for created files " + "(optional). \n"
                            + "   -pbp Testsuites will be created " + "product by product. \n"
                            + "   -fb Testsuites will " + "be created with family-based approach. \n"
                            + "   -pta Testsuite will be created with parametric " + "constraints.\n"
                            + "   -ta Files will be "
                            + "treated like an simple Timed Automata and Testsuite will be "
                            + "created for this.\n "
                            + "   "
                            + "-logLevel <levelNumber> possible choices are: \n"
                            + "       s - silent \n"
                            + "       d - debug \n"
                            + "       v - verbose \n"
                            + "       r - result \n"
                            + "   -logFile enables Logging " + "in en external " + "file.\n"
                            + "   -keepTraces - the created Traces will be saved in XML Files. \n"
                            + "   -ve" + " " + "<Options> Add all options possible for verifyta in quotes \" \" .\n"
                            + "   -ve -help Show Help for " + "Uppaal Verifier \n"
                            + "   -reuse Enables Reusing of Traces for other Testgoasl.\n"
                            + "   -fm "
                            + "<FeatureModel> Add a fmFeature-Model for Product-By-Product and family-based "
                            + "Verification. "
                            + "fmFeature-Model must be .xml format like in FeatureIDE, the extension for ecplise.\n"
                            + "   " + "-uppaalFile "
                            + "Enable this options if the sourcefile(s) is(are) an UPPAAL XML file(s) and "
                            + "ReTiVer should verify " + "this(them).\n"
                            + "-stateSpace with this approach, all traces from the parametric state space get created. \n"
                            + "-onlyParameter with this option every Clockconstraint will get a parameter.\n"
                            + "-combineTransitions with this option similiar transitions will get the same parameter\n"
                            + "-tabView this shows the results of the Test-Suite in a table format. But it's only useful for very small examples.\n"
                            + "   -help will display this text.\n"
                           
            );

        } catch (Exception ex)
        {
            // A failure to print is reported only as a stack trace, and the program goes on.
            ex.printStackTrace();
        }

    }
}
