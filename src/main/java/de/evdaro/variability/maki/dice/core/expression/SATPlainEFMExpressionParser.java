/*
 * Reads SAT constraint codes back into their kind and their feature names. The kind checks only
 * test the prefix of the code against the keywords and the "!(" prefix defined in
 * SATPlainEFMExpressionDeparser. getFeatureNames accepts either the bracketed, comma-separated
 * form or an arrow form, and keeps the names in order so the source feature stays first.
 */
package de.evdaro.variability.maki.dice.core.expression;

import de.evdaro.variability.featuremodel.MConstraint;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SATPlainEFMExpressionParser implements PlainEFMExpressionParser {

	private static Logger logger = LoggerFactory.getLogger(SATPlainEFMExpressionParser.class);

	@Override
	public boolean isExclude(MConstraint c) {
		String expression = c.getCode();
		return expression.startsWith(SATPlainEFMExpressionDeparser.EXCLUDE);
	}

	@Override
	public boolean isRequire(MConstraint c) {
		String expression = c.getCode();
		return expression.startsWith(SATPlainEFMExpressionDeparser.REQUIRE);
	}
	
	/**
	 * A code such as "!(A,B)" counts as an additional condition; exclude and require codes do not
	 * start with "!(" and so fall outside it.
	 */
	@Override
	public boolean isAdditionalCondition(MConstraint c) {
		String expression = c.getCode();
		return expression.startsWith(SATPlainEFMExpressionDeparser.ADDITIONALCONDITION);
	}


	@Override
	public List<String> getFeatureNames(MConstraint c) {
		String expression = c.getCode();
		List<String> affectedFeatureNames = new ArrayList<String>();
		// The bracketed form is checked first, so a code holding both "(" and "->" is read as
		// bracketed.
		if(expression.indexOf("(")>-1){
			// strip everything up to the opening and the closing bracket
			expression = expression.substring(expression.indexOf("("));
			// Drops the opening bracket and the last character, which is taken to be the closing
			// bracket: "exclude(A, B,C)" becomes "(A, B,C)" and then "A, B,C", which splits to [A,
			// B, C] after trimming.
			expression = expression.substring(1, expression.length()-1);
			logger.debug("handle expression: {}", expression);

			String[] featureNames = expression.split(SATPlainEFMExpressionDeparser.SEPARATOR);
			for(String featureName: featureNames){
				// Blank pieces, as from "exclude(A,,B)", are skipped rather than added as empty
				// names.
				if(!featureName.trim().isEmpty()){
					affectedFeatureNames.add(featureName.trim());
				}
			}
		}else if(expression.indexOf("->")>-1){
			// Arrow form, for example "A -> B" gives [A, B]; a code with neither a bracket nor an
			// arrow yields an empty list.
			String[] featureNames = expression.split("->");
			for(String featureName: featureNames){
				if(!featureName.trim().isEmpty()){
					affectedFeatureNames.add(featureName.trim());
				}
			}
		}
		return affectedFeatureNames;
	}
}
