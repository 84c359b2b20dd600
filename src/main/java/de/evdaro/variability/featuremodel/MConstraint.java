package de.evdaro.variability.featuremodel;

import de.evdaro.core.datamodel.MEntity;

/**
 * MConstraints are used to define statements in a feature model which should always be true
 * 
 */
public interface MConstraint extends MEntity, MRule {
	/**
	 * Reference to the containing feature model
	 */
	MFeatureModel getFeatureModel();

	/**
	 * This only ties the constraint to a model; the rule text itself comes through the inherited
	 * MRule code and language.
	 */
	void setFeatureModel(MFeatureModel value);

	/**
	 * Friendly name which describes the constraint in the feature model
	 */
	MDescription getDescription();

	void setDescription(MDescription value);
}
