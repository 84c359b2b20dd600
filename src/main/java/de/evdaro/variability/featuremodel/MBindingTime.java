/*
 * Named binding time with links to its feature model, to previous and next binding times, and to a
 * description, plus an isDynamic flag.
 */
package de.evdaro.variability.featuremodel;

import de.evdaro.core.datamodel.MNamedEntity;

public interface MBindingTime extends MNamedEntity {
	MFeatureModel getFeatureModel();

	void setFeatureModel(MFeatureModel value);

	MBindingTime getPrevious();

	void setPrevious(MBindingTime value);

	MBindingTime getNext();

	void setNext(MBindingTime value);

	MDescription getDescription();

	void setDescription(MDescription value);

	boolean isIsDynamic();

	void setIsDynamic(boolean value);

}
