package de.evdaro.variability.featuremodel;

import de.evdaro.core.datamodel.MNamedEntity;

/**
 * List of possible values belonging to a MEnumFeatureAttribute
 */
public interface MEnumValue extends MNamedEntity {

  /**
   * Previous and next link the enum values into an ordered chain.
   */
  MEnumValue getPrevious();

  void setPrevious(MEnumValue value);

  MEnumValue getNext();

  void setNext(MEnumValue value);
}
