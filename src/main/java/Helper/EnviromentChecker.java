package Helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EnviromentChecker {

    /**
     * Check if {@param command} has a response.
     *
     * @param command
     * @return True - if {@param command} is installed
     * False - if {@param command} is not installed
     */
    public static Boolean checkIfToolIsInstalled(String command) {

        Logger logger = Logger.getInstance();
        logger.writeOutput(Logger.DEBUG, "InputController -> checkIfToolIsRecognized");
        List<String> commandList = new ArrayList<String>();

        commandList.add(command);

        try {
            ProcessBuilder pb = new ProcessBuilder(commandList);
            pb.redirectErrorStream(true);
            Process proc = pb.start();

            try (BufferedReader stdInput = new BufferedReader(new
                    InputStreamReader(proc.getInputStream()));) {


                String line;

                while ((line = stdInput.readLine()) != null) {
                    if (line.contains("No such file or directory")) {
                        return false;
                    }
                }
                stdInput.close();


            } catch (Exception ex) {
                return false;
            }

        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * Check if the current OS is a linux OS.
     *
     * @return True - if the OS is linux based
     * False - if the OS is not linux based
     */
    public static Boolean checkIfOSIsLinux() {
        String OS = System.getProperty("os.name").toLowerCase();
        if (OS == null) {
            return false;
        }
        return (OS.indexOf("nix") >= 0 || OS.indexOf("nux") >= 0 || OS.indexOf("aix") >= 0);
    }

    /**
     * Check if the current OS is a mac OS.
     *
     * @return True - if the OS is mac based
     * False - if the OS is not mac based
     */
    public static Boolean checkIfOsIsMac() {

        String OS = System.getProperty("os.name").toLowerCase();
        if (OS == null) {
            return false;
        }
        return (OS.indexOf("mac") >= 0);
    }

    /**
     * Get the correct console call for verifyta based on the current OS used.
     *
     * @return String - call for verifyta
     */
    public static String getVerifytaCommand() {

        if (checkIfOSIsLinux()) {
            return Constants.COMMANDVERIFYTALINUX;
        }
        if (checkIfOsIsMac()) {
            return Constants.COMMANDVERIFYTAMACOS;
        }
        return Constants.COMMANDVERIFYTAWIN;
    }

}
