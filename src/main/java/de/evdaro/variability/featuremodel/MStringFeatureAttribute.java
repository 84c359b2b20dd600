package de.evdaro.variability.featuremodel;

/**
 * A MStringFeatureAttribute is used to define a simple string
 */
public interface MStringFeatureAttribute extends MFeatureAttribute {
  /**
   * The value which currently has this attribute
   */
  String getValue();

  /**
   * This is the string counterpart of the int value in MIntegerFeatureAttribute.
   */
  void setValue(String value);

}
