package de.evdaro.variability.featuremodel;

import de.evdaro.core.datamodel.MEntity;

/**
 * MDescription provides a way to set an extended description for
 * some elements in the feature model
 */
public interface MDescription extends MEntity {
	/**
	 * The text to describe a feature model element. Due to the nature of this object
	 * it should not be used to write the whole feature model documentation.
	 */
	String getText();

	/**
	 * The same description type is used by constraints, features, attributes, feature models and
	 * binding times.
	 */
	void setText(String value);
}
