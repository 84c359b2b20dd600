/*
 * Holds the tool's shared settings as mutable statics: prefixes for generated model, process,
 * channel, parameter and clock names, external tool commands and options, limits, markers used to
 * pick annotations out of input text, mode labels and ANSI colour codes. It also hands out a
 * running sequence of parameter names. getParameterName advances the private CurrentParameterName
 * on every call, so the name returned depends on how many calls came before it.
 * getFeatureParameterName just puts a fixed prefix before the given feature name.
 */
package Helper;

public class Constants {

    // General Setting Constants
    public static String TOOLNAME = "ReTiVer";
    public static String UPPAALFILEPREFIX = "UpModel_";
    public static String FILENAMEDATEFORMAT = "yyyy-MM-dd_HH-mm-ss";   // no colons or spaces in file names
    public static String UPPAALPROCESSPREFIX = "proc_";
    public static String UPPAALTEMPLATEPREFIX = "Up_Template";
    public static String UPPAALTRACEPREFIX = "Trace";
    public static String UPPAALCHANNELPREFIX = "_";
    public static String UPPAALFEATUREREFIX = "_";
    public static String UPPAALIDPRREFIX = "id";
    public static String PARAMETERPREFIX = "para_";
    public static String FEATUREPARAMETERPREFIX = "f_para_";
    public static String CLOCKPREFIX = "clock_";
    public static String IMITATORSYNCPREFIX = "sync_";
    public static String IMITATORLOCATIONPREFIX = "l_";
    public static int MAXEXECUTIONTIME = 20000;
    public static int LIMITFORDEPTHFINDING = 40;
    public static String STATECASEFEATUREIDENTIFIER = "<VARIABILITY";
    public static String STATECASETIMEIDENTIFIER = "<TIME";
    public static String STRINGEXTRACTORFEATUREIDENTIFIER = "<VARIABILITY annotation=\"";
    public static String STRINGEXTRACTORIDENTIFIEREND ="\"/>";
    public static String STRINGEXTRACTORTIMEIDENTIFIER = "<TIME annotation=\"";
    public static String STATECASEEVENTIDENTIFIER = "Event #";
    public static String PROJECTNAMEPREFIX = "Project_";
    public static String DEFAULTMODELNAME = "RetiverModel";
    public static String COMMANDIMITATOR = "./imitator";
    public static String COMMANDVERIFYTALINUX = "./verifyta";
    public static String COMMANDVERIFYTAMACOS = "verifyta";
    public static String COMMANDVERIFYTAWIN = "./verifyta";
    /**
     * The value includes literal double quotes around the verifyta flags.
     */
    public static String VERIFYTAOPTIONS ="\"-t 0 -y\"";
    public static String PBP = "Product by Product";
    public static String FB = "Family-based";
    public static String PTA = "Parametric constraints";
    public static String TA = "Only Timed Automaton";
    public static String SP = "Full Statespace";
    public static int FMPRECONSTRAINTCOUNT=0;


    // Helping Constants for logging;
    public static final String ANSI_RESET = "\u001B[0m";
    public static final String ANSI_RED = "\u001B[31m";
    public static final String ANSI_GREEN = "\u001B[32m";
    public static final String ANSI_YELLOW = "\u001B[33m";


    /**
     * Shared by the whole program for getParameterName's sequence; no shown code resets it, so
     * names keep advancing across calls.
     */
    private static String CurrentParameterName = "";


    /**
	 * Returns the next unused Parameter name.
	 * @return
	 */
	public static String getParameterName() {
		Logger logger = Logger.getInstance();
		logger.writeOutput(Logger.DEBUG, "ModelConvFtaPta -> getNextParameterName");
		// A null or empty current name restarts the sequence, so the first call returns "para_a".
		if(CurrentParameterName == null || CurrentParameterName.toLowerCase().equals("")) {
			CurrentParameterName = "a";
        } else {
			// There is no carry: a trailing 'z' gets an 'a' appended. The order runs a, b, …, z,
			// then za, zb, …, zz, then zza, and so on.
			if(CurrentParameterName.charAt(CurrentParameterName.length()-1) == 'z') {
				CurrentParameterName = CurrentParameterName+"a";

			} else {
				// Otherwise the last character is bumped by one and the prefix is kept: "zb"
				// becomes "zc", and "c" becomes "d".
				char lastChar = CurrentParameterName.charAt(CurrentParameterName.length()-1);
				lastChar++;
				if(CurrentParameterName.length() > 1) {
					CurrentParameterName = CurrentParameterName.substring(0,
							CurrentParameterName.length() - 1) + "" + lastChar;
				}else {
					CurrentParameterName = ""+lastChar;
				}
			}
		}
		return Constants.PARAMETERPREFIX + CurrentParameterName;
	}
	
	public static String getFeatureParameterName(String featureName) {
		return Constants.FEATUREPARAMETERPREFIX + featureName;
	}
}
