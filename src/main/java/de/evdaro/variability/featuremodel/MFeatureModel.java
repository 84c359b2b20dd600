package de.evdaro.variability.featuremodel;

import de.evdaro.core.datamodel.MNamedEntity;

import org.eclipse.emf.common.util.EList;

/**
 * Corresponding model to e.g. a feature model we have e.g. in FeatureIDE
 * 
 */
public interface MFeatureModel extends MNamedEntity {

  /**
   * The root feature of this feature model
   */
  MFeature getRoot();

  void setRoot(MFeature value);

  /**
   * This is the flat list of all features, while getRoot() gives the entry point of the tree.
   */
  EList<MFeature> getFeatures();

  EList<MConstraint> getConstraints();

  /**
   * provides an extended description for this feature model
   */
  MDescription getDescription();

  void setDescription(MDescription value);

  /**
   * MBindingTimeImpl keeps its side of this containment through MFEATURE_MODEL__BINDING_TIMES.
   */
  EList<MBindingTime> getBindingTimes();

  EList<MFeatureAttribute> getAttributes();

  /**
   * The version of this feature model
   */
  String getVersion();

  void setVersion(String value);
}
