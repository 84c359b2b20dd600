/*
 * Provides one process-wide logger whose level and file flag are static. It prints each message to
 * standard output if the message level is at least the configured level, in red for errors and
 * yellow for hints. Separately it can append every message, with a timestamp, to retiver.log in
 * the working directory. Each call to createLogger overwrites the level and the file flag, even
 * when the instance already exists. getInstance falls back to RESULT level with no file output.
 */
package Helper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class Logger {

	private static Logger logger;
	private static int LogLevel;
	private static Boolean ToFile;
	
	public static int DEBUG = 0;
	public static int VERBOSE = 1;
	public static int HINT = 2;
	public static int SILENT = 3;
	public static int RESULT = 4;
	public static int ERROR = 5;
	
	private Logger() {
	}
	
	public static Logger createLogger(Boolean toFile, int level) {
		if(toFile != null) {
			ToFile = toFile;
		}else 
		{
			ToFile = false;
		}
		
		// ERROR is not accepted as a configured level and falls back to RESULT, like any other
		// unknown value.
		if(level == DEBUG || level == SILENT || level == VERBOSE || level == RESULT || level == HINT) {
			LogLevel = level;
		}else 
		{
			LogLevel = RESULT;
		}
		
		if(logger == null) {
			logger = new Logger();
		}
		return logger;
	}
	
	public static Logger getInstance() {
		if(logger == null) {
			logger = createLogger(false, RESULT);
		}
		return logger;
	}
	
	/**
	 * Any character other than d, v, h, s or r, including 'e', maps to RESULT.
	 */
	public int getLogLevelForChar(char inputLevel) {
		switch (inputLevel) {

		case 'd':
			return Logger.DEBUG;
		case 'v':
			return Logger.VERBOSE;
		case 'h':
			return Logger.HINT;
		case 's':
			return Logger.SILENT;
		case 'r':
			return Logger.RESULT;
		default:
			return Logger.RESULT;

		}
	}
	
	public void writeOutput(int Level, String output) {
		// For example, at level RESULT (4) the logger prints RESULT and ERROR (5) messages but
		// hides HINT (2).
		if (LogLevel <= Level) {
			if(Level == ERROR) {
				System.out.println(Constants.ANSI_RED + output + Constants.ANSI_RESET);
			}
			else if(Level == HINT) {
				System.out.println(Constants.ANSI_YELLOW + output + Constants.ANSI_RESET);	
			}
			else {
				System.out.println(output);
			}
		}
		// File output ignores the level filter, so DEBUG messages are also written to the file
		// when it is enabled.
		if (ToFile) {
			writeToFile(output);
		}
	}
	
	private void writeToFile(String text) {
		
		File logFile = new File("retiver.log");


		 
	    try{
	         
	        //if file doesnt exists, then create it
	        if(!logFile.exists()){
	            logFile.createNewFile();
	        }
	         
	        //true = append file
	        FileWriter fileWritter = new FileWriter(logFile, true);
	         
	        PrintWriter out = new PrintWriter(fileWritter);
	        out.append( new Date()+ ": \t "+text+"\n");

	        out.close();
	       
	    }catch(IOException e){
	        e.printStackTrace();
	    }
	}
}
