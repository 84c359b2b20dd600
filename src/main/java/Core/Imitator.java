/*
 * Starts an external command named in Constants and turns its output into traces. Three entry
 * methods build argument lists and pass them to startDepthSearch or startProcess. Those two start
 * the process with stderr merged into stdout, schedule its destruction after maxTime milliseconds,
 * and read its output line by line. Separately, getStateSpace parses a state-space file and uses
 * getTransition to link states through predecessor and successor indices. Traces are then built by
 * walking predecessors back from states whose locations contain the test goal, and ordered from
 * the initial state. getPathConditionFromState turns feature parameter constraints into a
 * name-to-boolean map.
 */
package Core;

import Helper.Constants;
import Helper.Logger;

import Model.Pta.PtaTrace;
import Model.Pta.PtaTraceState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Imitator {
	
	/**
	 * Shared singleton logger. Many failures are logged here and signalled to callers by null, -1
	 * or an empty list rather than by exceptions.
	 */
	Logger logger = Logger.getInstance();
	 
	/**
	 * Runs the model and parameter valuation without output flags. Returns the depth at which the
	 * violation message first appears, or -1 if it never appears before the process ends or is
	 * killed after maxTime milliseconds.
	 */
	public int findDepthLimit(String imitatorFile, String parameterValuationFile, int maxTime) {
		logger.writeOutput(Logger.DEBUG, "Imitator -> findDepthLimit"); 
		List<String> commandList = new ArrayList<String>();
		commandList.add(Constants.COMMANDIMITATOR);
		commandList.add(imitatorFile); 
		commandList.add(parameterValuationFile);
		commandList.add("-merge");
		commandList.add("-incl");
		commandList.add("-PRP");
		return startDepthSearch(commandList, maxTime);
	}
	
	/**
	 * Unlike executeCommand, this passes a parameter valuation file and the -PRP flag, and leaves
	 * out the EF mode flag.
	 */
	public List<String> executeCommandWithPv(String imitatorfile, String parameterValuationFile, 
			int depthlimit, int maxTime, Boolean fullStateSpace) {
		logger.writeOutput(Logger.DEBUG, "Imitator -> executeCommandWithPv"); 
		List<String> commandList = new ArrayList<String>();
		Boolean isLimited = false;
		commandList.add(Constants.COMMANDIMITATOR);
		commandList.add(imitatorfile); 
		commandList.add(parameterValuationFile);
		commandList.add("-merge");
		commandList.add("-incl");
		commandList.add("-PRP");
		commandList.add("-output-result");
		commandList.add("-output-states");
		// A positive limit is passed one higher than given, so depthlimit 5 yields "-depth-limit
		// 6"; zero or a negative value adds no limit. Setting isLimited makes startProcess return
		// the output even if no violation line appears.
		if(depthlimit > 0) {
			commandList.add("-depth-limit"); 				
			commandList.add("" + (depthlimit + 1));
			isLimited = true;
		}
		return startProcess(commandList, fullStateSpace, maxTime, isLimited);
	}
	
	/**
	 * Runs the model file alone in EF mode. isLimited is false here, so with fullStateSpace false
	 * the output comes back only if a violation is reported.
	 */
	public List<String> executeCommand(String imitatorfile, int maxTime, Boolean fullStateSpace) {
		logger.writeOutput(Logger.DEBUG, "Imitator -> executeCommand"); 
		List<String> commandList = new ArrayList<String>();
		commandList.add(Constants.COMMANDIMITATOR);
		commandList.add(imitatorfile); 
		commandList.add("-merge");
		commandList.add("-incl");
		commandList.add("-output-result"); 
		commandList.add("-output-states"); 
		commandList.add("-mode"); 
		commandList.add("EF");
		return startProcess(commandList, fullStateSpace, maxTime, false);
	}

	/**
	 * The output is returned only when isLimited is set or a violation line ended the read, and
	 * never when an error line is present. Every other case yields null, including a run with
	 * fullStateSpace true and no limit.
	 */
	private List<String> startProcess(List<String> commandList, Boolean fullStateSpace, int maxTime, Boolean isLimited) {
		// The joined string is only logged. ProcessBuilder receives the list itself, so an
		// argument containing spaces stays one argument.
		Iterator<String> it = commandList.iterator();
		String command = "";
		while(it.hasNext()) {
			command += it.next() + " ";
		}
		logger.writeOutput(Logger.VERBOSE, command);
		List<String> response = new ArrayList<String>();
		Boolean propertyIsSatisfied = false;
 		
 		try {
 			final ProcessBuilder pb = new ProcessBuilder(commandList);
			// Merging stderr into stdout lets error messages reach checkResponseForError and
			// leaves a single stream to drain, so the child cannot block on a full stderr pipe.
			pb.redirectErrorStream(true);
			
			final Process proc = pb.start(); 
			// Destroys the process after maxTime milliseconds on a background thread; its output
			// then closes, readLine returns null and the loop below ends.
			CompletableFuture.runAsync(proc::destroy, CompletableFuture.delayedExecutor(maxTime, TimeUnit.MILLISECONDS));
 
			String s;
 
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			
			while((s = stdInput.readLine()) != null){				
				response.add(s);
				
				// The early stop applies only to unlimited, partial runs: the first violation line
				// is enough, so the process is destroyed instead of waiting for it to finish.
				if(!fullStateSpace && !isLimited){
					if(s.contains("Found a state violating the property")) {
						propertyIsSatisfied = true;
						proc.destroy();
						break;
					} 
				}
			}
			stdInput.close(); 
		} catch (IOException e) {
			// A failed start or read is only printed; the method carries on with whatever lines
			// were collected, possibly none.
			e.printStackTrace();
		}

 		// A depth-limited run counts as successful whatever it printed; only the error check below
 		// can still reject it.
 		if(isLimited) {
 			propertyIsSatisfied = true;
 		}
		if(checkResponseForError(response)) {
 			logger.writeOutput(Logger.ERROR, " Stopped parametric test-suite derivation. Found some errors in the "
					+ "model."); 
 			return null;
 		}
		if(propertyIsSatisfied) {
 			return response;
		}else {
 			return null;
		}
	}
 
	/**
	 * Flags output lines containing "*** ERROR" or "unknown option". hasError is never reset, so
	 * from the first such line on, that line and every later line are logged.
	 */
	private boolean checkResponseForError(List<String> response) {
 		boolean hasError = false;
		for(int i = 0; i < response.size(); i++){
			String line = response.get(i);
			if (line.contains("*** ERROR")){
				hasError = true;
 				logger.writeOutput(Logger.ERROR, line);
			} else if (line.contains("unknown option")){
				hasError = true;
			} 
			if(hasError) {
				logger.writeOutput(Logger.ERROR, line);
			}
		}
		return hasError;
	}
	 
	/**
	 * Reads output like startProcess, but keeps the last "Computing post^" counter so that the
	 * violation line can be tied to a depth.
	 */
	private int startDepthSearch(List<String> commandList, int maxTime) {
 
		Iterator<String> it = commandList.iterator();
		String command = "";
		while(it.hasNext()) {
			command += it.next() + " ";
		}
		logger.writeOutput(Logger.VERBOSE, command);
		List<String> response = new ArrayList<String>();
		Boolean propertyIsSatisfied = false;
		int depth = 0;

 		try {
 			final ProcessBuilder pb = new ProcessBuilder(commandList);
			pb.redirectErrorStream(true);
			
			final Process proc = pb.start();
			CompletableFuture.runAsync(proc::destroy, CompletableFuture.delayedExecutor(maxTime, TimeUnit.MILLISECONDS));
 
			String s;
			String postCount = "";
 
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			
			while((s = stdInput.readLine()) != null){				
				response.add(s);
				 
				// Keeps the text after the marker up to its first space, so a line "Computing
				// post^7 rest" leaves "7".
				if(s.contains("Computing post^")) {
					postCount = s.replace("Computing post^", "").trim(); 
					postCount = postCount.substring(0, postCount.indexOf(" "));
				}
				if(s.contains("Found a state violating the property")) {
					propertyIsSatisfied = true; 
					// If the violation comes before any counter line, postCount is empty, parsing
					// fails and depth stays 0, so 0 is returned.
					try {
						depth = Integer.parseInt(postCount);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					proc.destroy();
					break;
				} 
			}

			stdInput.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		// -1 means no violation line was read, whether the process finished, failed to start or
		// was killed by the timer.
		if(propertyIsSatisfied) {
			return depth;
		}else {
			return -1;
		}
	}
 	
    /**
     * Returns every line of the file, or an empty list if it cannot be read; try-with-resources
     * closes the stream opened by Files.lines.
     */
    public List<String> getResults(String resultFilePath) 
    {

        List<String> results =  new ArrayList<>();
        try(Stream<String> stream = Files.lines(Paths.get(resultFilePath))) {
 
            results = stream.collect(Collectors.toList());
        } catch (IOException e) {
          logger.writeOutput(Logger.ERROR, e.toString());
        }    
    	return results;
    } 
 
 
	/**
	 * Parses the file without keeping transitions into state 0 and returns one trace to the goal,
	 * or null if the name is empty or not a regular file. The path condition copied over is the
	 * empty map that getStateSpace creates.
	 */
	public PtaTrace getTraceFromImitator(String filename, String testGoal) {
		logger.writeOutput(Logger.DEBUG, "Imitator -> getTraceFromImitator"); 
		PtaTrace trace = new PtaTrace();
		
		if(filename != null && !filename.equals("")) {
			File file = new File(filename);
			
			if(file.isFile()) { 
				PtaTrace statespace = getStateSpace(file, false);
				trace = getTraceFromStateSpace(statespace, testGoal);
				trace.setPathCondition(statespace.getPathCondition());
			} else {
				logger.writeOutput(Logger.ERROR, "Imitator Trace File not found");
				return null;
			}
		} else {
			logger.writeOutput(Logger.ERROR, "No Filename for ImitatorTrace found");
			return null;
		}
		return trace;
	}

	/**
	 * Returns every trace to the goal. isInitialLocation both keeps transitions into state 0
	 * during parsing and limits the search to the initial state as goal.
	 */
	public List<PtaTrace> getAllTracesFromImitator(String filename, String testGoal, boolean isInitialLocation) {
		logger.writeOutput(Logger.DEBUG, "Imitator -> getTraceFromImitator");

		if(filename != null && !filename.equals("")) {
			File file = new File(filename);

			if(file.isFile()) {
				PtaTrace statespace = getStateSpace(file, isInitialLocation);
				return getAllTracesFromStateSpace(statespace, testGoal, isInitialLocation);
			} else {
				logger.writeOutput(Logger.ERROR, "Imitator Trace File not found");
				return null;
			}
		} else {
			logger.writeOutput(Logger.ERROR, "No Filename for ImitatorTrace found");
			return null;
		}

	}
	
	/**
	 * Parses the file in one pass, driven by flags. A STATE header opens a state and the line
	 * containing "==>" carries its locations. Later lines up to the parameter projection are
	 * parameter constraints (those with PARAMETERPREFIX) or clock constraints, and a separator
	 * line stores the state. After the transitions header, each line goes to getTransition, which
	 * links the stored states by list index.
	 */
	private PtaTrace getStateSpace(File stateSpaceFile, Boolean reachInitial) {
		PtaTrace trace = new PtaTrace();
		try (BufferedReader br = new BufferedReader(new FileReader(stateSpaceFile))) {  
			Boolean isState = false;
			Boolean isLocationDescription = false;
			Boolean islastLocationLine = false;
			Boolean isTransitionDescription = false;
			Boolean isParameterProjection = false;
			Boolean isInitial = false; 
			Boolean isParameterState = false;
			Boolean saveState = false;
			List<String> locations = new ArrayList<String>();
			List<String> clocks = new ArrayList<String>();
			List<String> parameter = new ArrayList<String>();
			List<PtaTraceState> tracesStates = new ArrayList<PtaTraceState>();
			Map<String, Boolean> pathCondition = new HashMap<String, Boolean>();
			if(br == null) {
				logger.writeOutput(Logger.ERROR, "Error while reading the statespace file.");
				return null;
			} else { 
				String line;
				int currentStateNumber = 0;
				int lastStateNumber = 0;
				int countStates = 0;
				int missingStates = 0;
				/* Skipped state numbers up to each state, used to map transition numbers to list indices */
				Map<Integer, Integer> missingStateCount = new HashMap<>();
				
				while ((line = br.readLine()) != null) {
					// A failing line is printed and skipped, and parsing continues with the next
					// line.
					try {
						line = line.trim();
						// The states header must be skipped before the STATE test, which it would
						// otherwise match.
						if(line.startsWith("*") || line.isEmpty() || line.contains("DESCRIPTION OF THE STATES")) {
							continue;
						} else if(line.contains("STATE")) {
							isState = true;
							currentStateNumber = Integer.parseInt(line.replace("STATE", "").replace(":", "")
									.trim());
							// States numbered 0, 1, 3, 4 give missingStates 1 at state 3, so the
							// map holds 3 to 1 and 4 to 1, and getTransition turns state 3 into
							// list index 2.
							if(currentStateNumber > (lastStateNumber + 1)) {
								missingStates+= currentStateNumber - lastStateNumber - 1;
							}
							missingStateCount.put(currentStateNumber, missingStates);
							lastStateNumber = currentStateNumber;
							countStates++;
							if(line.contains("STATE 0")) {
								isInitial = true;
							}
							isLocationDescription = true;
						} else if (line.contains("==>")) {
							islastLocationLine = true;
							isParameterState = true;
						} else if (line.contains("Projection onto the parameters:")) {
							isParameterProjection = true;
							isState = false;
							continue;
						} else if (line.contains("/************************************************************")) {
							if(locations != null && locations.size() > 0) {
								saveState = true;
								isParameterState = false;
								isState = false;
								isParameterProjection = false;
								isLocationDescription = false;
							}
						} else if (line.contains("DESCRIPTION OF THE TRANSITIONS")) {
							isState = false;
							saveState = true;
							isParameterProjection = false;
							isTransitionDescription = true;
						}
						if(isState) {
							if(isLocationDescription) {
								if(islastLocationLine) {
									locations = getListOfLocations(line);
									if(locations == null || locations.size() < 1) {
										logger.writeOutput(Logger.ERROR, "No locations in state found.");
									}
									islastLocationLine = false;
									isLocationDescription = false;
								} 
							} else if (isParameterState && line.contains(Constants.PARAMETERPREFIX)){
								parameter.add(getParameter(line));
							} else if(isParameterState && !line.contains(Constants.PARAMETERPREFIX)) {
								clocks.add(getClockConstraint(line));
							}
						}
						// Transition lines are handled only after the header and while no state is
						// pending; a null result aborts the whole parse with null.
						if(isTransitionDescription & !saveState) {
							tracesStates = getTransition(line, tracesStates, missingStateCount, reachInitial);
							if(tracesStates == null) {
								logger.writeOutput(Logger.ERROR, "Error while getting Transition from Statespace.");
								return null;
							}
						}
						// Copies the lists so the stored state does not share them with the next
						// one, then starts fresh lists.
						if(saveState) {
							PtaTraceState tmpState = new PtaTraceState();
							Iterator<String> itLocs;
							Iterator<String> itClocks;
							Iterator<String> itParas;
							List<String> locs = new ArrayList<String>();
							List<String> clocksTmp = new ArrayList<String>();
							List<String> paras = new ArrayList<String>();
							if(locations != null) {
								itLocs = locations.iterator();
								while(itLocs.hasNext()) {
									locs.add(itLocs.next());
								}
								tmpState.setLocations(locs);
							}
							if(clocks != null) {
								itClocks = clocks.iterator();
								while(itClocks.hasNext()) {
									clocksTmp.add(itClocks.next());
								}
								tmpState.setClocks(clocksTmp);
							}
							if(parameter != null) {
								itParas = parameter.iterator();
								while(itParas.hasNext()) {
									paras.add(itParas.next());
								}
								tmpState.setParameter(paras);
							}
							tracesStates.add(tmpState);
							clocks = new ArrayList<String>();
							locations = new ArrayList<String>();
							parameter = new ArrayList<String>();
							saveState = false;
						} 
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				trace.setPathCondition(pathCondition);
				trace.setPtaStates(tracesStates); 
			}  
		} catch (Exception ex) {
			 ex.printStackTrace();
		}
		return trace;
	}
	
	/**
	 * Collects, scanning from the last state down to state 0, every state whose locations contain
	 * the goal. For each target it walks back through the first predecessor to state 0, giving one
	 * trace per target, ordered from the initial state. Walks that meet a state with no
	 * predecessor, or one already on the path, are dropped.
	 */
	private List<PtaTrace> getAllTracesFromStateSpace(PtaTrace statespace, String testGoal, boolean isInitialLocation) {
		List<PtaTrace> traces = new ArrayList<PtaTrace>();
		// Converts the goal into the "component.location" form built by getListOfLocations, so
		// "[p1 = l1]" becomes "p1.l1".
		String testGoalConverted = testGoal.replace("[", "").replace("]", "").replace(" = ", ".");
		List<PtaTraceState> allStates = statespace.getPtaStates();
		int statespaceSize = allStates.size();
		List<Integer> targetStates = new ArrayList<Integer>();

		for (int i = statespaceSize-1; i>-1; i--) {
			PtaTraceState state = allStates.get(i);
			if(state.getLocations().contains(testGoalConverted)) {
				targetStates.add(i);
			}
		}
		for(Integer sNbr : targetStates) {
			PtaTrace trace = new PtaTrace();
			List<PtaTraceState> states = new ArrayList<PtaTraceState>();
			trace.setTestgoal(testGoal);
			int currentState = sNbr;
			do {
				// In initial mode only a target at index 0 yields output: a one-state trace plus
				// the paths back to it from getTraceForInitial. Any other target is skipped.
				if(isInitialLocation) {
					if (currentState == 0) {
						states.add(allStates.get(currentState));
						trace.setPtaStates(states);
						traces.add(trace);
						traces.addAll(getTraceForInitial(allStates, currentState, testGoal));
					} break;
				}
				// Stops on a missing predecessor or a state already on the path. A trace is kept
				// here only when the walk is still at state 0, that is when the target itself is
				// state 0.
				if (allStates.get(currentState) == null ||
						allStates.get(currentState).getPreviousStates() == null ||
						allStates.get(currentState).getPreviousStates().size() <= 0 || 
						allStates.get(currentState).getPreviousStates().get(0) == null ||
						states.contains(allStates.get(currentState))) {
					if(currentState == 0) {
						Collections.reverse(states);
						trace.setPtaStates(states);
						traces.add(trace);
					} else {
						logger.writeOutput(Logger.VERBOSE, "No next state found. Could be a cyclic path.");
					}
					break;
				} else {
					states.add(allStates.get(currentState));
					// Follows only the first recorded predecessor, as left by getTransition's
					// adding and pruning.
					currentState = allStates.get(currentState).getPreviousStates().get(0);
					if (currentState == 0) {
						states.add(allStates.get(currentState));
						Collections.reverse(states);
						trace.setPtaStates(states);
						traces.add(trace);
						break;
					}
				}
			} while (currentState != 0);
		}
		
		return traces;
	}
 
	/**
	 * For each predecessor of the given state, follows predecessors not yet used on this walk
	 * until state 0 is reached or none is left, then reverses. With predecessors 0 to [4], 4 to
	 * [2] and 2 to [0], the trace is s0, s2, s4, s0. A walk that stops early yields a trace that
	 * does not start at state 0.
	 */
	private List<PtaTrace> getTraceForInitial(List<PtaTraceState> allStates, int currentState, String testgoal) {
		List<PtaTrace> traces = new ArrayList<PtaTrace>();
		if((allStates.get(currentState) != null) &&
				(allStates.get(currentState).getPreviousStates() != null) &&
				(allStates.get(currentState).getPreviousStates().size()) > 0) {
			for(Integer previousState : allStates.get(currentState).getPreviousStates()) {
				List<Integer> traversedStates = new ArrayList<Integer>();
				PtaTrace traceFromInitial = new PtaTrace();
				traceFromInitial.setTestgoal(testgoal);
				List<PtaTraceState> statesFromInitial = new ArrayList<PtaTraceState>();
				statesFromInitial.add(allStates.get(currentState));
				int previousCurrentState = previousState;
				statesFromInitial.add(allStates.get(previousCurrentState));
				traversedStates.add(previousCurrentState);
				while(previousCurrentState != 0) {
					if((allStates.get(previousCurrentState) != null) &&
							(allStates.get(previousCurrentState).getPreviousStates() != null) &&
							(allStates.get(previousCurrentState).getPreviousStates().size()) > 0) {
						int i = 0;
						boolean noNextState = false;
						// Skips predecessors already on this walk; if every one was visited, the
						// walk ends at the current state.
						while(traversedStates.contains(allStates.get(previousCurrentState).getPreviousStates().get(i))) {
							i++;
							if(i > allStates.get(previousCurrentState).getPreviousStates().size()-1) {
								noNextState = true;
								break;
							}
						}
						if(noNextState) break;
						previousCurrentState = allStates.get(previousCurrentState).getPreviousStates().get(i);
						traversedStates.add(previousCurrentState);
						statesFromInitial.add(allStates.get(previousCurrentState));
					} else break;
				}
				Collections.reverse(statesFromInitial);
				traceFromInitial.setPtaStates(statesFromInitial);
				traces.add(traceFromInitial);
			}
		}
		return traces;
	}
	
	/**
	 * Picks the highest index above 0 whose locations contain the goal and walks predecessors back
	 * to state 0. Returns the states ordered from the initial state to the target.
	 */
	private PtaTrace getTraceFromStateSpace(PtaTrace statespace, String testGoal) {
		PtaTrace trace = new PtaTrace(); 
		String testGoalConverted = testGoal.replace("[", "").replace("]", "").replace(" = ", ".");
		List<PtaTraceState> states = new ArrayList<PtaTraceState>();
		List<PtaTraceState> allStates = statespace.getPtaStates();
		int statespaceSize = allStates.size();
		int targetState = 0;
		
		// The scan stops before index 0, so state 0 becomes the target only as a fallback, and the
		// trace is then that single state.
		for (int i = statespaceSize-1; i>0; i--) {
			PtaTraceState state = allStates.get(i);
			if(state.getLocations().contains(testGoalConverted)) {
				targetState = i;
				break;
			}
		}
		states.add(allStates.get(targetState));
		if(targetState == 0) {
			trace.setPtaStates(states);
			return trace; 
		}
		int currentState = targetState; 
		boolean hasLoop = false;
		do {
			if(allStates == null || 
			   allStates.get(currentState) == null ||
			   allStates.get(currentState).getPreviousStates() == null || 
			   allStates.get(currentState).getPreviousStates().size() <= 0 || 
			   allStates.get(currentState).getPreviousStates().get(0) == null) {   
				// Without a predecessor the walk ends early, and the partial trace is still
				// returned.
				logger.writeOutput(Logger.ERROR, "No next state found.");
				break;
			}else { 
				int lastState = currentState;
				currentState = allStates.get(currentState).getPreviousStates().get(0);
				// If the first predecessor is already on the trace, the remaining predecessors of
				// the previous state are tried in order. When all of them are on it, the walk
				// stops and the trace holds only the states gathered so far.
				if(states.contains(allStates.get(currentState))) {
					int i = 1;
					while(states.contains(allStates.get(currentState))) {
						if(allStates.get(lastState).getPreviousStates().size() <= i) {
							logger.writeOutput(Logger.VERBOSE, "No next state found without a loop");
							hasLoop = true;
							break;
						} else {
							currentState = allStates.get(lastState).getPreviousStates().get(i);
							i++;
						} 
					} 
					if(hasLoop) break;
					states.add(allStates.get(currentState)); 
				} else {
					states.add(allStates.get(currentState));   
				}
			}
		} while(currentState != 0);
		Collections.reverse(states); 
		trace.setPtaStates(states); 
		return trace;
	}
	
	/**
	 * Splits comma-separated "component: location" pairs, up to the trailing "==>", into
	 * "component.location" entries. For "p1: l1, p2: l2 ==>" it yields "p1.l1" and then "p2.l2",
	 * after which the rest is "==>" and the list is returned. Returns what was gathered when no
	 * ":" or " ==>" is left, and null on an exception.
	 */
	private List<String> getListOfLocations(String line) {
		logger.writeOutput(Logger.DEBUG, "Imitator -> getListOfLocations");
		List<String> locations = new ArrayList<String>();
		try {
			do {
				if(line.length() <= 0){
					break;
				} else {
					String tmp = "";
					/* Component name */
					int divider = 0;
					if(line.indexOf(":") != -1) {
						divider = line.indexOf(":");
					} else if(line.indexOf(" ==>") != -1) {
						divider = line.indexOf(" ==>");
					} else {
						break;
					}
					tmp += line.substring(0,divider);
					line = line.substring(divider + 1).trim();
					tmp += ".";
					/* Location name */
					if(line.indexOf(",") != -1) {
						divider = line.indexOf(",");
					} else if(line.indexOf(" ==>") != -1) {
						divider = line.indexOf(" ==>");
					} 
					tmp += line.substring(0,divider);
					line = line.substring(divider + 1).trim();
					locations.add(tmp);  
				}
				if (line.trim().equals("==>")) {
					return locations;
				}
			} while (true);
		}catch(Exception ex) {
			this.logger.writeOutput(Logger.ERROR, ex.toString());
			return null;
		}
		return locations;
	}

	/**
	 * Parses one transition line into start and target numbers and converts them to list indices
	 * using the gap map. It then records start as a predecessor of target and target as a
	 * successor of start, and keeps the raw line on the start state. Unparsable numbers leave the
	 * list unchanged.
	 */
	private List<PtaTraceState> getTransition(String line, List<PtaTraceState> states, Map<Integer, Integer> mapMissingStates, 
			Boolean reachInitial) {
		logger.writeOutput(Logger.DEBUG, "Imitator -> getTransition");
		int start = 0;
		int target = 0;
		String transition = "";
		String startNumber = "";
		String targetNumber = ""; 
		try {
			// The start number lies between the third character and "->". The target begins five
			// characters after the start of "->" and runs to "via" or to the end of the line.
			startNumber = line.substring(2,line.indexOf("->")).trim();
		}catch(Exception ex) {
			this.logger.writeOutput(Logger.ERROR, "Transition start finding: " + ex.toString());
		}
		try { 
			int divider = 0; 
			if(line.indexOf("via") > -1) {
				divider = line.indexOf("via");
			} else {
				divider = line.length();
			}
			targetNumber = line.substring(line.indexOf("->") + 5 ,divider).trim(); 
		}catch(Exception ex) {
			this.logger.writeOutput(Logger.ERROR, "Transition target finding: " + ex.toString());
		}
		try {
			start = Integer.parseInt(startNumber);
		}catch(Exception ex) {
			this.logger.writeOutput(Logger.ERROR, "Transition start transforming: " + ex.toString());
			return states;
		}
		try {
			target = Integer.parseInt(targetNumber);
		}catch(Exception ex) {
			this.logger.writeOutput(Logger.ERROR, "Transition target transforming: " + ex.toString());
			return states;
		}
 
		// Subtracting the skipped state numbers turns file numbers into indices into states, which
		// holds only the states actually present.
		start -= mapMissingStates.getOrDefault(start, 0);
		target -= mapMissingStates.getOrDefault(target, 0);
		if(states.size() <= target) {
			logger.writeOutput(Logger.ERROR, "Target: "+target+" is not in statespace."); 
		}
		List<Integer> previousStates;
		if(states.size() > target && states.get(target) != null &&
				states.get(target).getPreviousStates() != null) {
			previousStates = states.get(target).getPreviousStates();
		} else {
			previousStates = new ArrayList<Integer>();
		}
		if(states.size() < start) {
			logger.writeOutput(Logger.ERROR, "Start: "+start+" is not in statespace."); 
		}
		List<Integer> nextStates;
		if(states.size() > start &&  states.get(start) != null &&
				states.get(start).getNextStates() != null) {
			nextStates = states.get(start).getNextStates(); 
		} else {
			nextStates = new ArrayList<Integer>();
		}

		// Start becomes a predecessor when it is lower than target, when target is state 0 and
		// reachInitial is set, or when target has no predecessor yet; duplicates are not added. So
		// an edge from a higher state is kept only as a first predecessor, except into state 0
		// with reachInitial.
		if((start < target || (reachInitial && target == 0) || previousStates.size() == 0) 
				&& (!previousStates.contains(start))) previousStates.add(start);
		// With several predecessors, those above target are removed, stopping once fewer than two
		// remain, so at least one is kept.
		if(previousStates.size() > 1) {
			for(int i = 0;i < previousStates.size(); i++) {
				if (previousStates.get(i) > target) previousStates.remove(i);
				if(previousStates.size() < 2) break;
			}
		}
		// An index past the end throws here, and getStateSpace's per-line catch then skips the
		// line.
		if(states.get(target) != null) {
			states.get(target).setPreviousStates(previousStates);
		}
		if(!nextStates.contains(target)) nextStates.add(target);
		if(states.get(start) != null) {
			states.get(start).setNextStates(nextStates); 
		} 
		try {
			// The raw line is stored on the start state only when start is within the list.
			if(start < states.size()) {
				List<String> transitions = new ArrayList<String>();
				if(states.get(start).getTransitions() != null) {
					transitions = states.get(start).getTransitions();
				}
				transitions.add(line);
				states.get(start).setTransitions(transitions);
			}
		} catch(Exception ex) {
			this.logger.writeOutput(Logger.ERROR,  ex.toString());
		}
		return states;
	}

	/**
	 * Removes a leading "&" and the whitespace after it; other lines are returned as they are.
	 */
	private String getClockConstraint(String line) {
		logger.writeOutput(Logger.DEBUG, "Imitator -> getClock");
		try {
			if(!line.startsWith("&")) return line;
			else 
				return line.substring(1).trim();
		} catch (Exception ex) {
			this.logger.writeOutput(Logger.ERROR, ""+ex); 
			return null;
		}
	}
	
	
	/**
	 * Applies the same stripping as getClockConstraint, here to parameter constraint lines.
	 */
	private String getParameter(String line) {
		logger.writeOutput(Logger.DEBUG, "Imitator -> getParameter");
		try {
			if(!line.startsWith("&")) return line;
			else 
				return line.substring(1).trim();
		} catch (Exception ex) {
			this.logger.writeOutput(Logger.ERROR, ""+ex); 
			return null;
		}
	}
	
	/**
	 * Adds to features, creating the map when it is null, one entry per feature parameter fixed by
	 * equality. After "&" and the feature prefix are stripped, a constraint containing "= 1" maps
	 * the name to true and one containing "= 0" maps it to false. Bounds with ">=" or "<=" are
	 * ignored, and existing keys, including those passed in, are never overwritten. Returns null
	 * only when parameters is null.
	 */
	public Map<String, Boolean> getPathConditionFromState(List<String> parameters, Map<String, Boolean> features) { 
		if(parameters == null) return null;
		if (features == null){
				features = new HashMap<String, Boolean>();
		}	
		for(String parameter : parameters) {
			String name = parameter.replace("&", "");
			if(name.contains(Constants.FEATUREPARAMETERPREFIX) && 
					!(name.contains(">=") || name.contains("<="))) {
				name = name.replace(Constants.FEATUREPARAMETERPREFIX, "").trim();
				if(name.contains("= 1")) { 
					name = name.replace("= 1", "").trim();
					if(!features.containsKey(name)) features.put(name, true);
				} else if(name.contains("= 0")) {
					name = name.replace("= 0", "").trim();
					if(!features.containsKey(name)) features.put(name, false);  
				} 
			} 
		}
		return features;
	}
	
}
