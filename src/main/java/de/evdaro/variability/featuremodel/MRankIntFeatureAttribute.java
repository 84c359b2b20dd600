package de.evdaro.variability.featuremodel;

/**
 * A MRankIntFeatureAttribute is used to define a number value which is limited between an upper and a lower rank 
 */
public interface MRankIntFeatureAttribute extends MFeatureAttribute {

  /**
   * The value which currently has this attribute
   */
  int getValue();

  /**
   * Value, lower and upper are separate ints; keep lower <= value <= upper, e.g. lower 1, upper 5,
   * value 3.
   */
  void setValue(int value);

  /**
   * An upper limit which applies for the value
   */
  int getUpper();

  void setUpper(int value);

  /**
   * A lower limit which applies for the value
   */
  int getLower();

  void setLower(int value);
} // MRankIntFeatureAttribute
