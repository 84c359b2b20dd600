/*
 * EMF model class for an OR feature group; it adds nothing to the feature-group implementation it
 * extends except its own EClass.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MOrFeatureGroup;

import org.eclipse.emf.ecore.EClass;

public class MOrFeatureGroupImpl extends MFeatureGroupImpl implements MOrFeatureGroup {

	protected MOrFeatureGroupImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MOR_FEATURE_GROUP;
	}

} //MOrFeatureGroupImpl
