package Helper;

import Model.Fta.FtaFeature;
import Model.Pta.PtaParameter;
import Model.Shared.Action;
import Model.StateCase.ScEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DuplicateChecker {




    /**
     * Remove all involved duplicate Strings from a list.
     *
     * @return A list of Strings without any duplicates.
     */
    public static List<String> removeDuplicateStrings(List<String> strings) {

        List<String> response = new ArrayList<String>();

        for (int i = 0, stringsize = strings.size(); i < stringsize; i++) {

            Boolean add = true;
            if (strings.get(i).equals("")) {
                add = false;
            } else {
                for (int j = 0, responsesize = response.size(); j < responsesize; j++) {
                    if (strings.get(i).equals(response.get(j))) {
                        add = false;
                    }
                }
            }
            if (add) {
                response.add(strings.get(i));
            }
        }
        return response;
    }

    /**
     * Remove all involved duplicate features from a list.
     *
     * @return A list of features without any duplicates.
     */
    public static List<FtaFeature> removeDuplicatesFeatures(List<FtaFeature> features) {

        List<FtaFeature> response = new ArrayList<FtaFeature>();

        for (int i = 0; i < features.size(); i++) {

            Boolean add = true;
            for (int j = 0; j < response.size(); j++) {
                if (features.get(i).getName().equals(response.get(j).getName())) {
                    add = false;
                }
            }
            if (add) {
                response.add(features.get(i));
            }
        }
        return response;
    }

    /**
     * Remove all involved duplicate events from a list.
     *
     * @return A list of events without any duplicates.
     */
    public static List<ScEvent> removeDuplicatedEvents(List<ScEvent> events) {

        List<ScEvent> response = new ArrayList<ScEvent>();
        for (int i = 0, eventsize = events.size(); i < eventsize; i++) {
            Boolean add = true;

            // Events whose name contains "Event #" are dropped entirely, not just deduplicated.
            if (events.get(i).getObject().getName().contains(Constants.STATECASEEVENTIDENTIFIER)) {
                add = false;
            } else {
                for (int j = 0, responsesize = response.size(); j < responsesize; j++) {
                    if (events.get(i).getObject().getName().equals(response.get(j).getObject().getName())) {
                        add = false;
                    }
                }
            }
            if (add) {
                response.add(events.get(i));
            }
        }
        return response;

    }

    /**
     * Remove all involved duplicate action from a list.
     *
     * @return A list of actions without any duplicates.
     */
    public static List<Action> removeDuplicatesAction(List<Action> actions) {

        List<Action> response = new ArrayList<Action>();

        for (int i = 0, actionsize = actions.size(); i < actionsize; i++) {
            Boolean add = true;
            for (int j = 0, responsesize = response.size(); j < responsesize; j++) {
                if (actions.get(i).getName().equals(response.get(j).getName())) {
                    add = false;
                }
            }
            if (add) {
                response.add(actions.get(i));
            }
        }
        return response;
    }

    /**
     * Check if a certain action is already in the list
     *
     * @return true if action is in the list
     */
    public static Boolean actionExists(List<Action> actions, Action action) {

        if (actions != null && action != null) {
            for (int i = 0; i < actions.size(); i++) {
                if (actions.get(i).getName().equals(action.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the given list with removed duplicates.
     * @param parameters
     * @return
     */
    public static List<PtaParameter> removeDuplicateParameter(List<PtaParameter> parameters) {
        List<PtaParameter> result = new ArrayList<PtaParameter>();
        List<String> featureNames = new ArrayList<String>();
        Iterator<PtaParameter> iterator = parameters.iterator();
        while(iterator.hasNext()) {
            PtaParameter tmp = iterator.next();
            if(featureNames.contains(tmp.getName())){
                continue;
            }
            result.add(tmp);
            featureNames.add(tmp.getName());
        }

        return result;
    }

    /**
     * Removes duplicated members of a String list
     * @param pathconditions
     * @return
     */
    public static List<String> removeDuplicatePathConditions(List<String> pathconditions){
        List<String> resultingPathConditions  = new ArrayList<String>();
        for (String pathCondition:
             pathconditions) {
            if(!resultingPathConditions.contains(pathCondition) && !"".equals(pathCondition)){
                resultingPathConditions.add(pathCondition);
            }
        }
        return resultingPathConditions;
    }

    /**
     * Removes a parameter from a parameter list by name.
     * @param parameters
     * @param parameterName
     * @return
     */
    public static List<PtaParameter> removeParameterByName(List<PtaParameter> parameters, String parameterName){
        // The input list itself is changed and returned. Only the first parameter with that name
        // is removed. The break is required because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException on the next step.
        for (PtaParameter p:
             parameters) {
            if(p.getName().equals(parameterName)){
                parameters.remove(p);
                break;
            }
        }
        return parameters;
    }
}
