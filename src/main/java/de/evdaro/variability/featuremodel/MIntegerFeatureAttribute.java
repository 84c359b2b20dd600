package de.evdaro.variability.featuremodel;

/**
 * MIntegerFeatureAttribute extends MFeatureAttribute with an integer value
 */
public interface MIntegerFeatureAttribute extends MFeatureAttribute {
	/**
	 * A number, which is set for this attribute
	 */
	int getValue();
	/**
	 * This is a plain int with no limits; MRankIntFeatureAttribute adds lower and upper bounds.
	 */
	void setValue(int value);
}
