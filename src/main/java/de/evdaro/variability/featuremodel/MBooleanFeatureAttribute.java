/*
 * Feature attribute that holds one boolean value.
 */
package de.evdaro.variability.featuremodel;

public interface MBooleanFeatureAttribute extends MFeatureAttribute {
	boolean isValue();

	void setValue(boolean value);

}
