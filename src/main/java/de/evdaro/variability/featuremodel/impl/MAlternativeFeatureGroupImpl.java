/*
 * An alternative feature group: all of its state and behaviour come from MFeatureGroupImpl, and
 * only the metaclass it reports differs.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MAlternativeFeatureGroup;

import org.eclipse.emf.ecore.EClass;

/**
 * Implementation of an alternative feature group
 */
public class MAlternativeFeatureGroupImpl extends MFeatureGroupImpl implements MAlternativeFeatureGroup {
  /**
   * The protected constructor means code outside this package creates instances through the
   * factory.
   */
  protected MAlternativeFeatureGroupImpl() {
    }

    @Override
    protected EClass eStaticClass() {
      return FeaturemodelPackage.Literals.MALTERNATIVE_FEATURE_GROUP;
    }

} // MAlternativeFeatureGroupImpl
