package de.evdaro.variability.maki.dice.core.expression;

import de.evdaro.variability.featuremodel.MConstraint;

/**
 * Interface for converting of expression from EFM to typed constraints based on MConstraint
 *
 */
public interface PlainEFMExpressionDeparser {

	/**
	 * Deparses an <b>exclude</b> statement to a typed constraint.
	 * 
	 * @param feature is the source feature of the dependency (the feature that excludes)
	 * @param excludes is a list of exclude features  
	 * @return the MConstraint that represents the exclude dependency
	 */
	MConstraint deparseExclude(String feature, String... excludes);

	/**
	 * Deparses an <b>require</b> statement to a typed constraint.
	 * 
	 * @param feature is the source feature of the dependency (the feature that requires)
	 * @param requires is a list of require features 
	 * @return the MConstraint that represents the require dependency
	 */
	MConstraint deparseRequire(String feature, String... requires);
}
