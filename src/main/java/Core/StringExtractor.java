/*
 * Parses annotation text into feature conditions and clock constraints for the model.
 * defineTransitionCC and defineFCC find the feature section and the time section of a comment by
 * their identifier constants, cut each one at the end identifier, and pass it to defineFeatures or
 * defineClockConstraints. Both parsers strip whitespace and then consume the input term by term,
 * splitting at whichever of && or || comes first, and they do not record which connector joined
 * the terms. Entries using := are treated as clock resets rather than constraints.
 * getFeaturesFromTraceEgde reuses defineFeatures to turn a trace guard into a map from feature
 * name to required status.
 */
package Core;

import Helper.Constants;
import Helper.Logger;

import Model.Fta.FtaFcc;
import Model.Fta.FtaFeature;
import Model.Fta.FtaFeatureMapping;
import Model.Fta.FtaTransition;
import Model.Shared.ClockConstraint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringExtractor {

    Logger logger = Logger.getInstance();

    /**
     * Fills a new FtaFcc from the comment, attaches it to the given transition and returns that
     * same transition object. Only the first occurrence of each identifier is used, and the end
     * identifier must follow it or substring throws. With neither identifier present, an empty
     * FtaFcc is still attached.
     */
    public FtaTransition defineTransitionCC(FtaTransition transiton, String comment) {
        logger.writeOutput(Logger.DEBUG,"StringExtractor -> defineTransitionCC");
        FtaFcc fta_fcc = new FtaFcc();
        if (comment.indexOf(Constants.STRINGEXTRACTORFEATUREIDENTIFIER) != -1) {
            int indexOfVar = comment.indexOf(Constants.STRINGEXTRACTORFEATUREIDENTIFIER);
            String FeatureString = comment.substring(indexOfVar);
            // The search for the end identifier starts at the feature identifier, because
            // FeatureString already begins there; the leading identifier is then cut off by its
            // length.
            FeatureString = FeatureString.substring(Constants.STRINGEXTRACTORFEATUREIDENTIFIER.length(), FeatureString.indexOf(Constants.STRINGEXTRACTORIDENTIFIEREND));
            fta_fcc.setFeatures(defineFeatures(FeatureString));
            fta_fcc.setFeaturestring(FeatureString);
        }
        if (comment.indexOf(Constants.STRINGEXTRACTORTIMEIDENTIFIER) != -1) {
            // The time section starts just after the identifier and is then cut at the first end
            // identifier that follows it.
            String ClockConstraintString = comment.substring(comment.indexOf(Constants.STRINGEXTRACTORTIMEIDENTIFIER) + Constants.STRINGEXTRACTORTIMEIDENTIFIER.length());
            ClockConstraintString = ClockConstraintString.substring(0, ClockConstraintString.indexOf(Constants.STRINGEXTRACTORIDENTIFIEREND));
            List<ClockConstraint> clockConstraints = defineClockConstraints(ClockConstraintString);
            List<String> clockResets = new ArrayList<>();
            List<ClockConstraint> noClockConstraints = new ArrayList<>();
            List<String> clocks = new ArrayList<>();
            // Every clock name, including reset ones, goes into clocks, while := entries also go
            // into clockResets. For "x>=3&&y:=0" the result is constraints [x>=3], clocks
            // [prefix+x, prefix+y] and resets [prefix+y].
            for (int i = 0; i < clockConstraints.size(); i++) {
                clocks.add(clockConstraints.get(i).getClockname());
                if (clockConstraints.get(i).getOperator().equals(":=")) {
                    clockResets.add(clockConstraints.get(i).getClockname());
                    noClockConstraints.add(clockConstraints.get(i));
                }
            }
            // Removing the reset entries leaves only real guard constraints in the FtaFcc.
            clockConstraints.removeAll(noClockConstraints);
            fta_fcc.setClockConstraints(clockConstraints);
            fta_fcc.setClocks(clocks);
            transiton.setClockResets(clockResets);
        }
        transiton.setFta_fcc(fta_fcc);

        return transiton;
    }

    /**
     * Uses the same parsing as defineTransitionCC but returns the FtaFcc on its own. Reset entries
     * are dropped without being recorded anywhere, and the clock list is not set.
     */
    public FtaFcc defineFCC(String comment) {
        logger.writeOutput(Logger.DEBUG, "StringExtractor -> defineFCC");
        FtaFcc fta_fcc = new FtaFcc();
        if (comment.indexOf(Constants.STRINGEXTRACTORFEATUREIDENTIFIER) != -1) {
            int indexOfVar = comment.indexOf(Constants.STRINGEXTRACTORFEATUREIDENTIFIER);
            String FeatureString = comment.substring(indexOfVar);
            FeatureString = FeatureString.substring(Constants.STRINGEXTRACTORFEATUREIDENTIFIER.length(), FeatureString.indexOf(Constants.STRINGEXTRACTORIDENTIFIEREND));
            fta_fcc.setFeatures(defineFeatures(FeatureString));
            fta_fcc.setFeaturestring(FeatureString);
        }
        if (comment.indexOf(Constants.STRINGEXTRACTORTIMEIDENTIFIER) != -1) {
            String ClockConstraintString = comment.substring(comment.indexOf(Constants.STRINGEXTRACTORTIMEIDENTIFIER) + Constants.STRINGEXTRACTORTIMEIDENTIFIER.length());
            ClockConstraintString = ClockConstraintString.substring(0, ClockConstraintString.indexOf(Constants.STRINGEXTRACTORIDENTIFIEREND));
            List<ClockConstraint> clockConstraints = defineClockConstraints(ClockConstraintString);
            List<ClockConstraint> noClockConstraints = new ArrayList<>();
            for (int i = 0; i < clockConstraints.size(); i++) {
                if (clockConstraints.get(i).getOperator().equals(":=")) {
                    noClockConstraints.add(clockConstraints.get(i));
                }
            }
            clockConstraints.removeAll(noClockConstraints);
            fta_fcc.setClockConstraints(clockConstraints);
        }

        return fta_fcc;
    }

    /**
     * Returns one ClockConstraint per term, with CLOCKPREFIX added to the clock name. Any
     * exception ends parsing through the outer catch, which returns the constraints collected so
     * far; a term with no recognised operator reaches this path through substring with index -1.
     */
    public List<ClockConstraint> defineClockConstraints(String clockConstraintSubstring) {
        logger.writeOutput(Logger.DEBUG,"StringExtractor -> defineClockConstraints");
        List<ClockConstraint> clockConstraints = new ArrayList<>();
        try {
            clockConstraintSubstring = clockConstraintSubstring.replaceAll("\\s+", "");
            while (clockConstraintSubstring.length() > 0) {
                String ccStringWithOutPrefix = "";
                int operatorPos = 0;
                int connectorpos = 0;  // position of && or ||
                String TmpClockConstraint = "";
                int orPos = clockConstraintSubstring.indexOf("||");
                // && is chosen only when it comes before any ||. For "x<5||y>2&&z<1" the first
                // term is "x<5", split at ||.
                if ((connectorpos = clockConstraintSubstring.indexOf("&&")) > -1 && (orPos == -1 || connectorpos < orPos)) {
                    TmpClockConstraint = clockConstraintSubstring.substring(0, connectorpos);
                } else if ((connectorpos = orPos) > -1) {
                    TmpClockConstraint = clockConstraintSubstring.substring(0, connectorpos);
                } else {
                    // no && or || found
                    TmpClockConstraint = clockConstraintSubstring;
                }

                int operatorCount = 0;
                int operatorpos = 0;
                ClockConstraint cc = new ClockConstraint();
                cc.setClockConstraintString(TmpClockConstraint);
                // This keeps a copy of the term because TmpClockConstraint is emptied after a
                // successful parse. Its length is what gets cut off the input after the inner
                // loop.
                ccStringWithOutPrefix = TmpClockConstraint;

                // A well-formed term passes through once, since TmpClockConstraint is then set to
                // "". When the left side is a number, the text stays set, so a second pass raises
                // operatorCount above 1, logs the split hint and breaks.
                while (TmpClockConstraint.length() > 0) {
                    operatorCount++;
                    // The order matters. A bare > or < counts only when it is not followed by =,
                    // and then >=, <=, := and == are tried. == is stored as "=".
                    if ((operatorpos = TmpClockConstraint.indexOf(">")) > -1 && TmpClockConstraint.charAt(operatorpos + 1) != '=') {
                        cc.setOperator(">");
                    } else if ((operatorpos = TmpClockConstraint.indexOf("<")) > -1 && TmpClockConstraint.charAt(operatorpos + 1) != '=') {
                        cc.setOperator("<");
                    } else if ((operatorpos = TmpClockConstraint.indexOf(">=")) > -1) {
                        cc.setOperator(">=");
                    } else if ((operatorpos = TmpClockConstraint.indexOf("<=")) > -1) {
                        cc.setOperator("<=");
                    } else if ((operatorpos = TmpClockConstraint.indexOf(":=")) > -1) {
                        cc.setOperator(":=");
                    } else if ((operatorpos = TmpClockConstraint.indexOf("==")) > -1) {
                        cc.setOperator("=");
                    }

                    if (operatorCount > 1) {
                        logger.writeOutput(Logger.ERROR, "You have to split up the ClockConstraint: " + TmpClockConstraint);
                        logger.writeOutput(Logger.HINT, "You can connect them with &&");
                        break;
                    }

                    // If the text left of the operator parses as an integer, the term is written
                    // value-first and no clock name is assigned.
                    String firstPart = TmpClockConstraint.substring(0, operatorpos);
                    Boolean IsInteger = false;
                    try {
                        Integer.parseInt(firstPart);
                        IsInteger = true;
                    } catch (Exception ex) {
                        // not a number, so the clock comes first
                    }

                    if (!IsInteger) {
                        // The value is the text after the operator, so "x>=3" gives "3".
                        cc.setValue(TmpClockConstraint.substring(operatorpos + cc.getOperator().length()));
                        int clockOperator = 0;
                        // A difference such as "x-y<5" yields clock prefix+x and value "5+y".
                        // Every occurrence of "x" in the stored string gets the prefix.
                        if ((clockOperator = firstPart.indexOf("-")) > -1) {
                            try {
                                String clockName = firstPart.substring(0, clockOperator).trim();
                                cc.setClockname(Constants.CLOCKPREFIX + clockName);
                                cc.setClockConstraintString(cc.getClockConstraintString().replace(clockName, Constants.CLOCKPREFIX + clockName));
                                cc.setValue(cc.getValue() + "+" + firstPart.substring(clockOperator + 1).trim());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            cc.setClockname(Constants.CLOCKPREFIX + firstPart);
                            cc.setClockConstraintString(cc.getClockConstraintString().replace(firstPart, Constants.CLOCKPREFIX + firstPart));
                        }
                        TmpClockConstraint = "";
                    } else {
                        System.out.println("Sorry there is something wrong with your clock constraint: " + TmpClockConstraint);
                        System.out.println("Maybe you need to switch the position of value and clock");
                    }

                    clockConstraints.add(cc);
                }
                // maybe we find more on string !
                clockConstraintSubstring = clockConstraintSubstring.substring(ccStringWithOutPrefix.length());
                // A connector was found, so its two characters are skipped. Without one, the input
                // is now empty and the outer loop ends.
                if (connectorpos > -1) {
                    clockConstraintSubstring = clockConstraintSubstring.substring(2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clockConstraints;
    }

    /**
     * Example: "!a && b||c" becomes "!a&&b||c" and yields [a:false, b:true, c:true]. A leading !
     * sets the status to false, and every other term sets it to true.
     */
    public List<FtaFeatureMapping> defineFeatures(String FeatureSubstring) {
        logger.writeOutput(Logger.DEBUG,"StringExtractor -> defineFeatures");
        List<FtaFeatureMapping> features = new ArrayList<>();
        FeatureSubstring = FeatureSubstring.replaceAll("\\s+", "");

        while (FeatureSubstring.length() > 0) {
            FtaFeature fta_feature = new FtaFeature();
            FtaFeatureMapping fta_featureMapping = new FtaFeatureMapping();
            int connectorPos = 0;
            String tmpFeatureSubstring = "";
            //bereite FeatureSubstring so auf, dass maximal ein  Feature vorkommt
            int orPos = FeatureSubstring.indexOf("||");
            if ((connectorPos = FeatureSubstring.indexOf("&&")) > -1 && (orPos == -1 || connectorPos < orPos)) {
                tmpFeatureSubstring = FeatureSubstring.substring(0, connectorPos);
            } else if ((connectorPos = orPos) > -1) {
                tmpFeatureSubstring = FeatureSubstring.substring(0, connectorPos);
            } else {
                tmpFeatureSubstring = FeatureSubstring;
            }

            // An empty term, such as the input "&&b", stops parsing and returns the features
            // collected so far.
            if (tmpFeatureSubstring == null || tmpFeatureSubstring.isEmpty()) {
                break;
            }
            logger.writeOutput(Logger.DEBUG,"\t" + tmpFeatureSubstring);
            int exclamationMark = 0;
            if (tmpFeatureSubstring.charAt(0) == '!') {
                fta_featureMapping.setStatus(false);
                exclamationMark = 1;
                tmpFeatureSubstring = tmpFeatureSubstring.substring(1);
            } else {
                fta_featureMapping.setStatus(true);
            }

            fta_feature.setName(tmpFeatureSubstring);
            fta_featureMapping.setFta_feature(fta_feature);
            features.add(fta_featureMapping);

            // The stripped ! is added back to the length so the whole term is removed from the
            // input.
            FeatureSubstring = FeatureSubstring.substring(tmpFeatureSubstring.length() + exclamationMark);
            if (connectorPos > -1) {
                FeatureSubstring = FeatureSubstring.substring(2);
            }
        }
        return features;
    }

    /**
     * Maps each feature name in the guard to its status. If a name repeats, the later status
     * overwrites the earlier one.
     */
    public Map<String, Boolean> getFeaturesFromTraceEgde(String guard)
    {
        Map<String, Boolean> features = new HashMap<>();
        String featureString = getFeatureStringFromGuard(guard);
        List<FtaFeatureMapping> mapping = defineFeatures(featureString);
        if (mapping == null)
            return null;
        for (int i = 0; i < mapping.size(); i++)
        {
            features.put(mapping.get(i).getFta_feature().getName(), mapping.get(i).getStatus());
        }
        return features;
    }

    /**
     * Keeps the &&-parts of the guard that contain no <, > or = and are not exactly "1", then
     * rejoins them with " && ". For "x<5 && a && !b" the result is "a && !b". If the last part is
     * dropped, a trailing " && " remains, and defineFeatures ends cleanly on it.
     */
    private String getFeatureStringFromGuard(String guard)
    {
        String response = "";
        String guards[] = guard.split("&&");
        for (int i = 0; i < guards.length; i++)
        {
            if (!guards[i].contains("<") && !guards[i].contains(">") && !guards[i].contains("=") && !guards[i].equals("1"))
            {
                response += guards[i].trim();
                if (i < guards.length - 1)
                    response += " && ";
            }
        }
        logger.writeOutput(Logger.DEBUG,"Features: " + response);
        return response;
    }
}
