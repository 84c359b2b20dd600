package de.evdaro.variability.featuremodel;

import de.evdaro.core.datamodel.MNamedEntity;

import org.eclipse.emf.common.util.EList;

/**
 * MFeatureAttributes are extension of a MFeature, providing non selectable
 * information or variable, which are bound with the feature at the same time
 * 
 */
public interface MFeatureAttribute extends MNamedEntity {
	/**
	 * Reference to the feature this attribute belongs to
	 */
	MFeature getFeature();

	/**
	 * This links the attribute back to its owning feature; from the feature side,
	 * MFeature#getAttributes() lists the attributes.
	 */
	void setFeature(MFeature value);
	
	/**
	 * Reference to a MBindingTime which is a reference point in time where this
	 * attribute of the feature model could be set
	 */
	EList<MBindingTime> getBindingTimes();

	/**
	 * Free definable friendly name or feature description
	 */
	MDescription getDescription();

	/**
	 * Each attribute has its own description object, separate from the one on its feature.
	 */
	void setDescription(MDescription value);

	/**
	 * If this attribute should be set or not. Listing an attribute, which is not
	 * set, is a warning. Thus can be a hint to verify the attribute and finish
	 * this feature model
	 */
	boolean isSetable();

	void setSetable(boolean value);
}
