package de.evdaro.variability.featuremodel;

import de.evdaro.core.datamodel.MEntity;

import org.eclipse.emf.common.util.EList;

/**
   * Definition of a group of features
   * 
   */
  public interface MFeatureGroup extends MEntity {

    /**
     * Reference to the parent feature of this group
     */
    MFeature getParentFeature();

    /**
     * The parent is the feature whose MFeature#getFeatureGroups() lists this group.
     */
    void setParentFeature(MFeature value);

    /**
     * List of features which are part of this group. See
     * MFeatureModel#getFeatures()
     */
    EList<MFeature> getFeatures();
  }
