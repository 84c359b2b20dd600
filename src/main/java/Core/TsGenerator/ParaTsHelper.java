/*
 * Helpers for test generation on parametric timed automata with IMITATOR. They build the property
 * line for a goal, normalise file and goal names, read the initial-constraint block and the
 * verdict and feature parameters from IMITATOR output, and strip initial constraints from trace
 * states. They also derive each trace's feature path condition. Feature mappings are accumulated
 * through getFeatureMapping, which hands each state's parameter list to Imitator.
 * removeNotAllowedTraces filters on the path condition that setPathConditions stores.
 */
package Core.TsGenerator;

import Core.Imitator;
import Core.Variability.ConfigurationGenerator;

import Helper.Constants;

import Model.Pta.PtaLocation;
import Model.Pta.PtaModel;
import Model.Pta.PtaTrace;
import Model.Pta.PtaTraceState;
import Model.Shared.ConfigurationPair;
import Model.Shared.SatisfiedPair;

import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ParaTsHelper
{

    /**
     * One map is passed through every state in order, and each location of a state is paired with
     * a copy of the map as it stands after that state, so later states do not change earlier
     * pairs. Appends to the given list and returns it.
     */
    public List<ConfigurationPair> addTestGoalsForReuse(List<ConfigurationPair> alreadySatisfiedTestGoals, PtaTrace trace)
    {
        Map<String, Boolean> featureMapping = new HashMap<>();

        for (PtaTraceState state: trace.getPtaStates()) {
            // extract features
            featureMapping = getFeatureMapping(state.getParameter(), featureMapping);
            // add to the test goals
            for (String location: state.getLocations()) {
                alreadySatisfiedTestGoals.add(new ConfigurationPair(location, new HashMap<>(featureMapping)));
            }
        }

        return alreadySatisfiedTestGoals;
    }

    /**
     * Collects the lines strictly between an exact "(* INITIAL CONSTRAINTS *)" line and the next
     * exact ";" line. Neither marker is included, lines are compared untrimmed, and if there are
     * several such blocks all of them are collected.
     */
    public List<String> getBeginningConstraintsFromImitatorLines(List<String> constraintLines)
    {
        List<String> beginningConstraints = new ArrayList<>();

        boolean read = false;
        for (String s : constraintLines)
        {
            if (s.equals("(* INITIAL CONSTRAINTS *)"))
            {
                read = true;
                continue;
            }
            else if (s.equals(";"))
            {
                read = false;
            }
            if (read)
            {
                beginningConstraints.add(s);
            }
        }

        return beginningConstraints;
    }

    /**
     * Replaces, in place, each state's parameter list with only its non-initial constraints, and
     * returns the same list.
     */
    public List<PtaTrace> cleanAllTraces(List<PtaTrace> traces, List<String> beginningConstraint)
    {
        for (PtaTrace ptaTrace : traces)
        {
            ptaTrace.setPtaStates(cleanStateParameter(ptaTrace.getPtaStates(), beginningConstraint));
        }
        return traces;
    }

    public List<PtaTraceState> cleanStateParameter(List<PtaTraceState> states, List<String> beginningConstraints)
    {
        for (PtaTraceState state : states)
        {
            state.setParameter(removeNonNewParameterConstraints(beginningConstraints, state.getParameter()));
        }

        return states;
    }

    /**
     * A constraint is dropped only if the initial block holds it with a leading "& "; for example,
     * initial ["& p >= 0"] and current ["p >= 0", "q = 1"] give ["q = 1"].
     */
    public List<String> removeNonNewParameterConstraints(List<String> beginningConstraints, List<String> currentConstraints)
    {
        List<String> newConstraints = new ArrayList<>();
        for (String constraint : currentConstraints)
        {
            if (!beginningConstraints.contains("& " + constraint))
            {
                newConstraints.add(constraint);
            }
        }
        return newConstraints;
    }

    /**
     * Each trace gets a fresh mapping, filled from all its states in order, so traces do not share
     * feature values.
     */
    public List<PtaTrace> setPathConditions(List<PtaTrace> traces)
    {
        for (PtaTrace trace : traces)
        {
            Map<String, Boolean> featureMapping = new HashMap<>();
            for (PtaTraceState state : trace.getPtaStates())
            {
                featureMapping = getFeatureMapping(state.getParameter(), featureMapping);
            }
            trace.setPathCondition(featureMapping);
        }
        return traces;
    }

    /**
     * Returns a new list with the traces whose path condition ConfigurationGenerator accepts for
     * fm and conf; the input list is left as it is.
     */
    public List<PtaTrace> removeNotAllowedTraces(List<PtaTrace> traces, MFeatureModel fm, PlainEFMFeatureConfiguration conf)
    {
        List<PtaTrace> allowedTraces = new ArrayList<>();

        ConfigurationGenerator cg = new ConfigurationGenerator();

        for (PtaTrace trace: traces)
        {
            if (cg.checkIfPathConditionSatisfiesFM(trace.getPathCondition(), fm, conf))
            {
                allowedTraces.add(trace);
            }
        }

        return allowedTraces;
    }

    /**
     * Takes the text after the first " = " (for example, "X = Y" gives "Y"), drops the IMITATOR
     * location prefix and compares the result with the names of the model's initial locations.
     * Without " = ", indexOf gives -1, so the cut starts at index 2.
     */
    public Boolean isInitialLocation(PtaModel ptaModel, String location)
    {
        // extract the location from the parameter
        String locationName = location.substring(location.indexOf(" = ") + 3).trim();
        if (locationName.startsWith(Constants.IMITATORLOCATIONPREFIX))
        {
            locationName = locationName.substring(Constants.IMITATORLOCATIONPREFIX.length());
        }

        for (PtaLocation loc : ptaModel.getInitiallocations())
        {
            if (loc.getName().equals(locationName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes square brackets and turns " = " into a dot, so "[P] = q" becomes "P.q". The location
     * prefix is tested on the raw goal but cut from the converted name.
     */
    public String convertPtaTestgoalName(String testgoal) {
        String name = "";
        // strip the brackets and turn " = " into a dot
        name = testgoal.replace("[", "").replace("]", "").replace(" = ", ".").trim();

        if (testgoal.startsWith(Constants.IMITATORLOCATIONPREFIX))
        {
            name = name.substring(Constants.IMITATORLOCATIONPREFIX.length());
        }

        return name;
    }


    public Map<String, Boolean> getFeatureMapping(List<String> parameter, Map<String,Boolean> featureMapping)
    {
        if (featureMapping == null) {
            featureMapping = new HashMap<>();
        }
        Imitator imitator = new Imitator();
        imitator.getPathConditionFromState(parameter, featureMapping);

        return featureMapping;
    }

    /**
     * Reads IMITATOR output lines. Since the goal is posed as unreachable, a "State space nature"
     * line containing "bad" is recorded as satisfied; one containing "good" but not "bad" returns
     * null at once. Feature parameters found between BEGIN CONSTRAINT and END CONSTRAINT become
     * the path configuration.
     */
    public SatisfiedPair getPathCondition(List<String> results)
    {
        boolean isSatisfied = false, beginConstraint = false;
        SatisfiedPair result = new SatisfiedPair();
        Map<String, Boolean> featureConstraints = new HashMap<String, Boolean>();

        String s;
        for (Iterator<String> it = results.iterator(); it.hasNext(); )
        {
            s = it.next();
            if (s.contains("State space nature ") && s.contains("bad"))
            {
                isSatisfied = true;
            }
            else if (s.contains("State space nature ") && s.contains("good"))
            {
                return null;
            }
            else if (s.contains("BEGIN CONSTRAINT"))
            {
                beginConstraint = true;
            }
            else if (s.contains("END CONSTRAINT"))
            {
                beginConstraint = false;
            }

            // The BEGIN CONSTRAINT line itself is parsed, because the flag is set before this
            // check; the END CONSTRAINT line is not.
            if (beginConstraint)
            {
                // fix format
                s = s.replace("&", "").trim();

                if (s.startsWith(Constants.FEATUREPARAMETERPREFIX))
                {
                    if (s.indexOf(" = ") != -1)
                    {
                        // The name is the text between the prefix and the first "=". A "= 0" value
                        // gives false and any other value gives true; for example, prefix+"x = 0"
                        // maps x to false and prefix+"x = 1" maps x to true.
                        String featureName = s.substring(Constants.FEATUREPARAMETERPREFIX.length(), s.indexOf("=")).trim();

                        if (s.contains("= 0"))
                        {
                            featureConstraints.put(featureName, false);
                        }
                        else
                        {
                            featureConstraints.put(featureName, true);
                        }
                    }
                }
            }
        }
        result.setSatisfied(isSatisfied);
        result.setPathConfiguration(featureConstraints);
        return result;
    }

    /**
     * Treats the last four characters as the extension and replaces them. For example, "dir/m.imi"
     * stays "dir/m.imi" and "m.xml" becomes "m.imi". A trailing slash gets the default model name.
     * A null name, or one of four or fewer characters, falls back to the default name with .imi.
     */
    public String getFileName(String filename)
    {
        if (filename != null && filename != "")
        {
            if (filename.contains("/"))
            {
                if (filename.lastIndexOf("/") == filename.length() - 1)
                {
                    // last char is a slash
                    filename = filename + Constants.DEFAULTMODELNAME + ".imi";
                }
            }
            if (filename.length() > 4)
            {
                filename = filename.substring(0, filename.length() - 4);
            }
            else
            {
                filename = Constants.DEFAULTMODELNAME + ".imi";
            }
        }
        else
        {
            filename = Constants.DEFAULTMODELNAME + ".imi";
        }

        if (!filename.contains(".imi"))
        {
            filename += ".imi";
        }

        return filename;
    }

    /**
     * Returns a one-element list holding the IMITATOR property that the goal location is
     * unreachable; for example, goal g gives "property := unreachable loc g ;".
     */
    public List<String> addTestgoalToImitatorFile(String testgoal)
    {
        List<String> response = new ArrayList<String>();
        String property = "property := unreachable loc " + testgoal + " ;";

        response.add(property);

        return response;
    }
}
