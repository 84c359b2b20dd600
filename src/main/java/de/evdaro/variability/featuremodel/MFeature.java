package de.evdaro.variability.featuremodel;

import de.evdaro.core.datamodel.MNamedEntity;

import org.eclipse.emf.common.util.EList;

/**
 * MFeatures are the blocks and building parts of feature models. Each MFeature
 * must belong to a MFeatureModel. Features can have subgroups of features and
 * attributes. A feature without any subgroups (leaf) and optional properties
 * can be selected and bound, a feature without a parent element is the root of
 * a feature model feature tree.
 * 
 */
public interface MFeature extends MNamedEntity {

  /**
   * The feature group this feature belongs to
   */
  MFeatureGroup getParentGroup();

  /**
   * The parent group and the parent feature are kept as separate references, and both are exposed
   * for setting.
   */
  void setParentGroup(MFeatureGroup value);

  /**
   * The reference to the feature model, providing the list of features.
   */
  MFeatureModel getFeatureModel();

  void setFeatureModel(MFeatureModel value);

  /**
   * If this refers to another feature, a feature of this model is the direct
   * parent element and this is a element of one of its
   * MFeature#getFeatureGroups() feature groups
   */
  MFeature getParentFeature();

  /**
   * Per the class note, a feature with no parent element is the root of the feature tree.
   */
  void setParentFeature(MFeature value);

  /**
   * Reference to a MBindingTime which is a reference point in time where a
   * feature of the feature model could be bound
   */
  EList<MBindingTime> getBindingTimes();

  /**
   * Free definable friendly name or feature description
   */
  MDescription getDescription();

  void setDescription(MDescription value);

  /**
   * List of feature groups. Each feature group can have zero or multiple
   * subfeatures.
   */
  EList<MFeatureGroup> getFeatureGroups();

  /**
   * These attributes are bound together with this feature; MFeatureAttribute#getFeature() points
   * back to the owner.
   */
  EList<MFeatureAttribute> getAttributes();

  /**
   * Some additional property to give features a product-line friendly
   * descriptor
   */
  MEBoundedType getBoundedType();

  void setBoundedType(MEBoundedType value);

  boolean isDurableBindingTime();

  void setDurableBindingTime(boolean value);

  /**
   * The doubled "Is" comes from an attribute named isAbstract, as with isIsDynamic in
   * MBindingTimeImpl.
   */
  boolean isIsAbstract();

  void setIsAbstract(boolean value);

  MEVariabilityType getVariabilityType();

  void setVariabilityType(MEVariabilityType value);
}
