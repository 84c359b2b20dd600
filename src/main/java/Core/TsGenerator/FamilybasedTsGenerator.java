/*
 * Builds a family-based test suite for an FTA model. Every location of every FTA system becomes a
 * test goal, and for each goal UPPAAL is queried on product models built from feature
 * configurations that the feature model allows. FamilybasedTsHelper supplies the goal names and
 * turns each trace's edge guards into a feature path condition. That path condition is fed back to
 * ConfigurationGenerator as an exclusion constraint, so the next configuration differs. When reuse
 * is on, Reuse carries goals from earlier traces forward. The result records the collected traces,
 * the goal count and the goals reached in no variant.
 */
package Core.TsGenerator;

import Controller.UppaalController;

import Core.Uppaal;
import Core.Variability.ConfigurationGenerator;

import Helper.Constants;
import Helper.FeatureHelper;
import Helper.Logger;

import Model.Fta.FtaModel;
import Model.Shared.ConfigurationPair;
import Model.Uppaal.Trace.TraceLocation;
import Model.Uppaal.Trace.TraceProcess;
import Model.Uppaal.Trace.TraceResponse;
import Model.Uppaal.Trace.UpTrace;
import Model.Uppaal.UpModel;
import Model.Uppaal.UpTestSuite;

import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FamilybasedTsGenerator
{
    private Logger logger = Logger.getInstance();


    /**
     * Returns null when the feature model does not fit the FTA, when no configuration can be
     * produced without reuse, or when a product model cannot be built. Otherwise it works through
     * the goal list from the front until the list is empty, then returns the filled suite.
     */
    public UpTestSuite createFbTestSuite(FtaModel ftaModel, MFeatureModel fm, List<String> ve_options, Boolean reuse)
    {
        logger.writeOutput(Logger.DEBUG, "FamilyBasedTCG -> createFbTestSuiteWithPreComputingConfigurations");
        FamilybasedTsHelper fbTsHelper = new FamilybasedTsHelper();

        if (!FeatureHelper.checkIfFeatureModelFitsToFTA(ftaModel, fm))
        {
            return null;
        }
        UpTestSuite ts = new UpTestSuite();
        List<UpTrace> traces = new ArrayList<>();
        List<String> failedGoals = new ArrayList<>();
        List<String> failedLocations = new ArrayList<>();
        Uppaal uppaal = new Uppaal();

        // Fixed at the initial goal count. The goal list itself shrinks as goals are handled and
        // may have goals re-queued at its end.
        int countTestGoals = 0;
        int failedGoalsCount = 0;

        UppaalController uppaalController = new UppaalController();
        ConfigurationGenerator confGenerator = new ConfigurationGenerator();

        // extract testgoals from model
        List<String> testGoals = fbTsHelper.getTestGoalsFromModel(ftaModel);

        countTestGoals = testGoals.size();

        // initialize some helper
        int totalTestGoalSize = testGoals.size();
        // Filled only when reuse is true; it holds goal/configuration pairs taken from earlier
        // traces and is queried for each new goal.
        List<ConfigurationPair> alreadySatisfiedTestGoals = new ArrayList<>();


        // until we checked each testgoal do
        while (testGoals.size() > 0)
        {
            Boolean testGoalSatisfiedOnce = false;
            String testgoal = testGoals.get(0);

            // find valid feature configurations
            List<Map<String, Boolean>> pathConfigurations = new ArrayList<>();

            // pathConfigurations holds the feature assignments the generator must steer away from.
            // With reuse it is seeded with assignments under which this goal was already reached,
            // and a non-empty seed already counts the goal as reached.
            if (reuse)
            {
                pathConfigurations = Reuse.getSatisifiedConfigurationsForTestGoal(alreadySatisfiedTestGoals, testgoal);
                if (pathConfigurations.size() > 0)
                {
                    testGoalSatisfiedOnce = true;
                }
            }

            // Asks for one valid configuration of fm outside every mapping in pathConfigurations;
            // a null or empty mapping from it is treated as no configuration left.
            PlainEFMFeatureConfiguration conf = confGenerator.getOneFeatureConfigurationWithConstraint(fm, pathConfigurations, Constants.UPPAALFEATUREREFIX);
            Map<String, Boolean> currentFeatureMapping = confGenerator.getFeatureMappingFromConfiguration(conf);

            // Three cases follow. Without reuse, an empty mapping is an error. A non-empty mapping
            // starts the search. With reuse, an empty mapping means the seeded configurations
            // already leave nothing to try, so the goal is dropped in the last branch.
            if ((currentFeatureMapping == null || currentFeatureMapping.size() < 1) && !reuse)
            {
                logger.writeOutput(Logger.ERROR, "No new FeatureConfiguration created by the FeatureService");
                return null;
            }
            else if ((currentFeatureMapping != null && currentFeatureMapping.size() >= 1) || !reuse)
            {
                // create model of product
                UpModel upModel = uppaalController.getSingleUppaalModelFromFta(ftaModel, true, currentFeatureMapping);
                if (upModel == null)
                {
                    logger.writeOutput(Logger.VERBOSE, "Uppaal Model not found.");
                    return null;
                }

                String file = uppaalController.createXMLFileFromUpModel(upModel, "", "");
                List<String> commandList = uppaalController.BuildExecutionString(ve_options, file);

                String tmpFile = file;

                // Stays true only if the search ends during its first pass, before any further
                // configuration is found; only then is the trace used below to settle other goals.
                Boolean satisfiedByAll = true;
                TraceResponse traceResponse;

                // Each pass asks for a trace to the goal, then widens pathConfigurations with
                // either the trace's path condition (reached) or the tried mapping (not reached),
                // and asks for a configuration outside all of them. It stops on a missing
                // response, on an empty path condition, or when no configuration remains.
                do
                { // create trace for that one testgoal
                    traceResponse = uppaal.createTraceForOneTestGoal(testgoal, commandList, file);

                    if (traceResponse == null)
                    {
                        logger.writeOutput(Logger.ERROR, "There went something wrong, while creating the trace.");
                        break;
                    }
                    else if (traceResponse.getResponse() != null)
                    {
                        // check if the created trace is okay for the formula
                        if (uppaal.propertyIsSatisfied(traceResponse.getResponse()))
                        {
                            testGoalSatisfiedOnce = true;
                            if (traceResponse.getTrace() != null)
                            {
                                traceResponse.getTrace().setTestgoal(testgoal);
                                Map<String, Boolean> currentPathConfiguration = fbTsHelper.getPathCondition(traceResponse.getTrace());

                                traceResponse.getTrace().setPathCondition(currentPathConfiguration);
                                traces.add(traceResponse.getTrace());

                                // An empty path condition means no feature guard restricted the
                                // trace (getPathCondition also gives empty when guard values
                                // clash). The goal then counts as reached for every configuration,
                                // and no further variant is tried.
                                if (currentPathConfiguration != null && currentPathConfiguration.size() == 0)
                                {
                                    break;
                                }
                                else
                                {
                                    // Excluding the path condition steers the next configuration
                                    // away from the feature assignment this trace already covers.
                                    pathConfigurations.add(currentPathConfiguration);

                                }
                            }

                            if (reuse)
                            {
                                alreadySatisfiedTestGoals = Reuse.addTestGoalsForReuse(alreadySatisfiedTestGoals, traceResponse.getTrace());
                            }
                        }
                        else // if not satisfied, add this configuration to the already checked ones
                        {
                            // Excluding the unsatisfied mapping keeps the generator from returning
                            // the same configuration again.
                            pathConfigurations.add(currentFeatureMapping);
                        }

                    }


                    // find the next feature-configuration to check
                    conf = confGenerator.getOneFeatureConfigurationWithConstraint(fm, pathConfigurations, Constants.UPPAALFEATUREREFIX);
                    if (conf == null)
                    {
                        // all possible combinations have been checked
                        break;
                    }
                    else
                    {
                        satisfiedByAll = false;
                    }
                    currentFeatureMapping = confGenerator.getFeatureMappingFromConfiguration(conf);

                    // A null mapping is only logged; the next product model is still built from
                    // it.
                    if (currentFeatureMapping == null)
                    {
                        logger.writeOutput(Logger.ERROR, "Could not convert configuration to FeatureMapping.");
                    }

                    UpModel tmpUpModel = uppaalController.getSingleUppaalModelFromFta(ftaModel, true, currentFeatureMapping);
                    tmpFile = uppaalController.createXMLFileFromUpModel(tmpUpModel, "", "");
                }
                while (conf != null);

                // Goals reached in no configuration go to failedGoals, which the suite reports.
                // failedLocations also receives them and is checked below to spot a goal being
                // re-queued a second time.
                if (!testGoalSatisfiedOnce)
                {
                    // if the testgoal could not be found in any variant
                    failedLocations.add(testgoal);
                    failedGoalsCount++;
                    failedGoals.add(testgoal);
                }

                // testgoal has been found in each variant. Reuse it for all processes which are included in the trace
                if (reuse && satisfiedByAll && traceResponse != null && traceResponse.getTrace() != null)
                {
                    // With reuse and a goal settled on the first pass, each location the trace
                    // passes through is appended to the trace's goal label and removed from the
                    // queue, so it is not searched separately.
                    UpTrace trace = traceResponse.getTrace();
                    for (int k = 0; k < trace.getSystem().getProcesses().size(); k++)
                    {
                        TraceProcess tmpProcess = trace.getSystem().getProcesses().get(k);

                        // process is in trace
                        if (tmpProcess.getLocations() != null)
                        {
                            for (int l = 0; l < tmpProcess.getLocations().size(); l++)
                            {
                                TraceLocation tmpTraceLocation = tmpProcess.getLocations().get(l);
                                trace.setTestgoal(trace.getTestgoal() + ", " + tmpTraceLocation.getId());

                                // remove all testgoals which are contained (reachable) in this trace
                                testGoals.remove(tmpTraceLocation.getId());

                            }
                        }
                        else // process is not in the trace
                        {
                            // move to the end of the array
                            testGoals.remove(testgoal);
                            // A process without locations in the trace sends the current goal to
                            // the back of the queue and ends the scan. If the goal is already in
                            // failedLocations it is dropped after an error instead, so it is
                            // re-queued at most once.
                            testGoals.add(testgoal);

                            // check that the testgoal is not contained many times
                            if (failedLocations.contains(testgoal))
                            {
                                logger.writeOutput(Logger.ERROR, "There went something wrong with checking the Reachability of " + testgoal);
                                testGoals.remove(testgoal);
                            }

                            failedLocations.add(testgoal);
                            k = trace.getSystem().getProcesses().size(); // we found one which is not reachable. So leave the loop
                        }
                    }
                }
                else // no improvement found
                {
                    // Without the reuse shortcut the goal is finished after its own search and
                    // leaves the queue.
                    testGoals.remove(testgoal);
                }
                // Counts goals no longer in the queue; for example, 10 goals with 3 left logs
                // 7/10. Re-queued goals stay in the queue, so they keep the count down.
                logger.writeOutput(Logger.RESULT, "Checked testgoals: " + (totalTestGoalSize - testGoals.size()) + "/" + totalTestGoalSize);
            }
            else
            {   // this location has already been reached in each variant
                testGoals.remove(0);
            }
        }
        // failedGoalsCount equals the size of failedGoals, since both change only together above.
        ts.setCountFailedTestGoals(failedGoalsCount);
        ts.setFailedLocations(failedGoals);
        ts.setUpTraces(traces);
        ts.setCountTestGoals(countTestGoals);

        return ts;
    }

}
