/*
 * Declares one create method per concrete class of the feature-model metamodel; MFeatureAttribute
 * and MFeatureGroup, which the package also describes, have no create method, so only their
 * subtypes can be made through it.
 */
package de.evdaro.variability.featuremodel;

import de.evdaro.variability.featuremodel.impl.FeaturemodelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface FeaturemodelFactory extends EFactory {
	/**
	 * The shared factory is obtained once from FeaturemodelFactoryImpl.init() when this
	 * interface's fields are first initialized.
	 */
	FeaturemodelFactory eINSTANCE = FeaturemodelFactoryImpl
			.init();

	MRule createMRule();

	MEnumValue createMEnumValue();

	MFeatureModel createMFeatureModel();

	MIntegerFeatureAttribute createMIntegerFeatureAttribute();

	MOrFeatureGroup createMOrFeatureGroup();

	MAndFeatureGroup createMAndFeatureGroup();

	MStringFeatureAttribute createMStringFeatureAttribute();

	MRankIntFeatureAttribute createMRankIntFeatureAttribute();

	MEnumFeatureAttribute createMEnumFeatureAttribute();

	MBooleanFeatureAttribute createMBooleanFeatureAttribute();

	MAlternativeFeatureGroup createMAlternativeFeatureGroup();

	MFeature createMFeature();

	MFeatureModelTransformer createMFeatureModelTransformer();

	MConstraint createMConstraint();

	MBindingTime createMBindingTime();

	MDescription createMDescription();

	FeaturemodelPackage getFeaturemodelPackage();

}
