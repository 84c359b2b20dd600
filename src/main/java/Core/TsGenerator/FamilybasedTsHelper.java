/*
 * Derives test-goal names from an FTA model and reduces a UPPAAL trace to the feature assignment
 * its edge guards require. getPathCondition gathers features from every edge guard with
 * StringExtractor. simplifyTraceConfiguration then merges prefixed and unprefixed spellings of a
 * feature into one key. FamilybasedTsGenerator uses the goal names as its queue and the returned
 * map as a constraint for choosing the next configuration.
 */
package Core.TsGenerator;

import Core.StringExtractor;

import Helper.Constants;
import Helper.Logger;

import Model.Fta.FtaLocation;
import Model.Fta.FtaModel;
import Model.Uppaal.Trace.TraceEdge;
import Model.Uppaal.Trace.TraceProcess;
import Model.Uppaal.Trace.UpTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FamilybasedTsHelper
{
    private Logger logger = Logger.getInstance();

    /**
     * Builds one goal per location, in system order; for example, system S with locations a and b
     * yields the process prefix followed by S.a and then S.b.
     */
    public List<String> getTestGoalsFromModel(FtaModel ftaModel)
    {
        List<String> testGoals = new ArrayList<>();

        for (int i = 0; i < ftaModel.getFta_systems().size(); i++)
        {
            for (Iterator<FtaLocation> locationIterator = ftaModel.getFta_systems().get(i).getFtaLocations().iterator(); locationIterator.hasNext(); )
            {
                testGoals.add(Constants.UPPAALPROCESSPREFIX + ftaModel.getFta_systems().get(i).getName() + "." + locationIterator.next().getName());
            }
        }
        return testGoals;
    }

    public Map<String, Boolean> getPathCondition(UpTrace trace)
    {
        Map<String, Boolean> features = new HashMap<>();
        for (int i = 0; i < trace.getSystem().getProcesses().size(); i++)
        {
            TraceProcess proc = trace.getSystem().getProcesses().get(i);
            if (proc.getLocations() != null)
            {
                for (int j = 0; j < proc.getLocations().size(); j++)
                {
                }
            }
            // traverse edges
            if (proc.getEdges() != null)
            {
                StringExtractor extractor = new StringExtractor();


                for (int j = 0; j < proc.getEdges().size(); j++)
                {
                    TraceEdge edge = proc.getEdges().get(j);
                    // putAll lets a later guard overwrite an earlier entry with the same key, so
                    // only differently spelled keys for one feature reach the conflict check in
                    // simplifyTraceConfiguration.
                    features.putAll(extractor.getFeaturesFromTraceEgde(edge.getGuard()));
                }
            }
        }

        // Simplify the trace
        features = simplifyTraceConfiguration(features);

        // Both a trace without feature guards and one whose values clash (null from simplify)
        // yield an empty map, never null; the generator treats an empty map as reached for every
        // configuration.
        if (features != null && features.size() >= 1)
        {
            return features;
        }
        else
        {
            logger.writeOutput(Logger.VERBOSE, "No Features found in the Trace");
            logger.writeOutput(Logger.VERBOSE, "Test-Goal reached for all feature-combinations");
            return new HashMap<>();
        }
    }

    /**
     * Consumes the given map entry by entry, stripping the feature prefix from each key; for
     * example, {prefix+A=true, B=false} becomes {A=true, B=false}. Returns null when a stripped
     * key is met again with the other value. The argument map is emptied in the process.
     */
    private Map<String, Boolean> simplifyTraceConfiguration(Map<String, Boolean> traceConfiguration)
    {
        logger.writeOutput(Logger.DEBUG, "FamilybasedTsGenerator -> simplifyTraceConfiguration");

        Map<String, Boolean> tmpConfiguration = new HashMap<>();

        while (traceConfiguration.entrySet().size() > 0)
        {
            Iterator<Map.Entry<String, Boolean>> it = traceConfiguration.entrySet().iterator();
            Map.Entry<String, Boolean> tmpFeature = it.next();
            String key;
            key = tmpFeature.getKey();

            if (key.startsWith(Constants.UPPAALFEATUREREFIX))
            {
                key = key.substring(Constants.UPPAALFEATUREREFIX.length());
            }

            boolean value = tmpFeature.getValue();
            // Check if the tmpconfiguration contains already the feature
            if (tmpConfiguration.containsKey(key))
            {
                // check if the value is equal
                if (value != tmpConfiguration.get(key))
                {
                    // conflicting values are not allowed
                    logger.writeOutput(Logger.VERBOSE, "This traces does not satisfy the feature constraints. Checking next one.");
                    return null;
                }
                else
                {
                    // is okay. Therefore delete it
                    traceConfiguration.remove(key);
                }
            }
            else
            {
                // put it to new map and remove it
                tmpConfiguration.put(key, value);
                // Removal here uses the prefixed spelling. An unprefixed entry therefore stays in
                // the map and is removed on its second visit, by the equal-value branch above,
                // which removes by the stripped key.
                traceConfiguration.remove(Constants.UPPAALFEATUREREFIX + key);
            }
        }

        return tmpConfiguration;
    }


}
