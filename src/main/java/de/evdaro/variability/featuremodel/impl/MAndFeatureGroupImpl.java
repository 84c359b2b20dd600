/*
 * An and feature group: it inherits everything from MFeatureGroupImpl and differs only in the
 * metaclass it reports to EMF reflection.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MAndFeatureGroup;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of an and feature group
 */
public class MAndFeatureGroupImpl extends MFeatureGroupImpl
    implements MAndFeatureGroup {
  protected MAndFeatureGroupImpl() {
    }

    @Override
    protected EClass eStaticClass() {
      return FeaturemodelPackage.Literals.MAND_FEATURE_GROUP;
    }

} // MAndFeatureGroupImpl
