package View;

import Helper.Logger;

import java.util.List;

/**
 * View for the output lines of the verifier.
 */
public class View_ResponseList {
    public View_ResponseList(List<String> response){
        if(response == null)
            return;
        Logger logger = Logger.getInstance();
        for(String line : response){
            logger.writeOutput(Logger.RESULT, line);
        }
    }
}
