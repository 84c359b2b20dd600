package de.evdaro.variability.featuremodel;

import org.eclipse.emf.common.util.EList;

/**
 * An MEnumFeatureAttribute is used to define an enumeration
 */
public interface MEnumFeatureAttribute extends MFeatureAttribute {

  /**
   * The single chosen value; getList() holds the possible MEnumValue entries.
   */
  MEnumValue getValue();

  void setValue(MEnumValue value);

  EList<MEnumValue> getList();
}
