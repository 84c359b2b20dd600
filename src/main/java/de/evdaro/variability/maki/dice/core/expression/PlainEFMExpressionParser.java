package de.evdaro.variability.maki.dice.core.expression;

import de.evdaro.variability.featuremodel.MConstraint;

import java.util.List;

/**
 * Interface for converting of expressions from a typed constraint based on the defined metamodel
 *
 */
public interface PlainEFMExpressionParser {

	/**
	 * Get an ordered list of feature names from a constraint. The feature node has always the first position in the list. For exclude and require the
	 * semantic of the constraint depends on the type of the first feature of the list.
	 * @param constraint is the source constraint which is a typed expression.
	 * @return a list of feature names which are affected by the constraint.
	 */
	List<String> getFeatureNames(MConstraint constraint);
	
	/**
	 * Check if given constraint represents a require dependency.
	 * 
	 * @param constraint is the source constraint which is a typed expression.
	 * @return true if given constraint is a require dependency
	 */
	boolean isRequire(MConstraint constraint);

	/**
	 * Check if given constraint represents an exclude dependency.
	 * 
	 * @param constraint is the source constraint which is a typed expression.
	 * @return true if given constraint is a exclude dependency
	 */
	boolean isExclude(MConstraint constraint);
	
	/**
	 * Check if given constraint represents an additional condition.
	 * 
	 * @param constraint is the source constraint which is a typed expression.
	 * @return true if given constraint is a condition
	 */
	boolean isAdditionalCondition(MConstraint constraint);
}
