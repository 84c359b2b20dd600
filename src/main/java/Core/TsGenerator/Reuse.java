package Core.TsGenerator;

import Core.StringExtractor;

import Model.Shared.ConfigurationPair;
import Model.Uppaal.Trace.TraceEdge;
import Model.Uppaal.Trace.TraceLocation;
import Model.Uppaal.Trace.TraceProcess;
import Model.Uppaal.Trace.UpTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to optimize the PcG. It stores every satisfied testgoal with a corresponding trace + configuration.
 * It uses this "reuse test suite" to exclude FeatureConfiguration which would cover the same way / enab less probability to cover a new path
 */
public class Reuse {

	/**
	 * gets all saved satisfied configurations for a specific testgoal
	 * 
	 * @param alreadyReachedTestGoals the already satisifed testgoals
	 * @param testgoal the testgoal which you want specific feature configurations from
	 * @return all satisfied configurations
	 */
	public static List<Map<String, Boolean>> getSatisifiedConfigurationsForTestGoal(List<ConfigurationPair> alreadyReachedTestGoals, String testgoal){
		List<Map<String, Boolean>> pathConfigurations = new ArrayList<>();
		for(ConfigurationPair pair: alreadyReachedTestGoals){
			if(pair.getName().equals(testgoal))
				pathConfigurations.add(pair.getFeatures());
			}
		return pathConfigurations;
	}


	/**
	 * Adds configuration pair to reuseTestSuite.
	 * Caution: this saves "input" configurations and saves locations. So in the method, TSGenerator is subject to the limitation that only Locations are possible testgoals
	 * 
	 * @param alreadyReachedTestGoals the already saved reuse test suite
	 * @param trace the trace we want to add into it
	 * @return the array list
	 */
	public static List<ConfigurationPair> addTestGoalsForReuse(List<ConfigurationPair> alreadyReachedTestGoals, UpTrace trace){
		Map<String, Boolean> traceConfiguration = new HashMap<>();
		
        //go through all edges to get variables and check if location was reached
		for(int k = 0; k < trace.getSystem().getProcesses().size(); k++){ 	
			TraceProcess tmpProcess = trace.getSystem().getProcesses().get(k);
            
            if(tmpProcess.getEdges() != null){
                StringExtractor extractor = new StringExtractor();
            	
                for(int j = 0; j < tmpProcess.getEdges().size(); j++){
                    TraceEdge edge = tmpProcess.getEdges().get(j);
                    traceConfiguration.putAll(extractor.getFeaturesFromTraceEgde(edge.getGuard()));
                }
            }

            if(tmpProcess.getLocations() != null){
                //add location to trace
                for (int l = 0; l < tmpProcess.getLocations().size(); l++){
                    TraceLocation tmpTraceLocation = tmpProcess.getLocations().get(l);
                    String location = tmpTraceLocation.getId();
                    alreadyReachedTestGoals.add(new ConfigurationPair(location, new HashMap<String, Boolean>(traceConfiguration)));
                    trace.setTestgoal(trace.getTestgoal() + ", " + tmpTraceLocation.getId());
                }
            }
		}
	    return alreadyReachedTestGoals;
	}
}
