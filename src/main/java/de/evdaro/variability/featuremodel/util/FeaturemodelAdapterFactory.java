/*
 * Builds EMF adapters for objects of the feature-model package. createAdapter hands the target to
 * a FeaturemodelSwitch whose case methods each call one matching create method. In an EMF switch,
 * a null from a case passes on to the cases for the object's supertypes and finally to
 * defaultCase. Every create method as written returns null, so adapters come only from subclasses
 * that override the ones they need. isFactoryForType limits the factory to the package object and
 * to objects whose EClass belongs to it.
 */
package de.evdaro.variability.featuremodel.util;

import de.evdaro.core.datamodel.MEntity;
import de.evdaro.core.datamodel.MNamedEntity;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MAlternativeFeatureGroup;
import de.evdaro.variability.featuremodel.MAndFeatureGroup;
import de.evdaro.variability.featuremodel.MBindingTime;
import de.evdaro.variability.featuremodel.MBooleanFeatureAttribute;
import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MDescription;
import de.evdaro.variability.featuremodel.MEnumFeatureAttribute;
import de.evdaro.variability.featuremodel.MEnumValue;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureAttribute;
import de.evdaro.variability.featuremodel.MFeatureGroup;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.featuremodel.MFeatureModelTransformer;
import de.evdaro.variability.featuremodel.MIntegerFeatureAttribute;
import de.evdaro.variability.featuremodel.MOrFeatureGroup;
import de.evdaro.variability.featuremodel.MRankIntFeatureAttribute;
import de.evdaro.variability.featuremodel.MRule;
import de.evdaro.variability.featuremodel.MStringFeatureAttribute;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class FeaturemodelAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Shared by all instances; set once from the package singleton by the first constructor call
	 * and compared by identity in isFactoryForType.
	 */
	protected static FeaturemodelPackage modelPackage;

	public FeaturemodelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = FeaturemodelPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		// Passing the package object itself asks whether this factory serves the whole package.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Only EObjects whose EClass lies in this package match; objects from other packages,
			// including the core data model, return false.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Each case delegates to one create method. Because a null result lets the switch try the
	 * next, more general case, overriding createMFeatureGroupAdapter also covers OR groups unless
	 * createMOrFeatureGroupAdapter is overridden too.
	 */
	protected FeaturemodelSwitch<Adapter> modelSwitch =
		new FeaturemodelSwitch<Adapter>() {
			@Override
			public Adapter caseMRule(MRule object) {
				return createMRuleAdapter();
			}
			@Override
			public Adapter caseMFeatureAttribute(MFeatureAttribute object) {
				return createMFeatureAttributeAdapter();
			}
			@Override
			public Adapter caseMEnumValue(MEnumValue object) {
				return createMEnumValueAdapter();
			}
			@Override
			public Adapter caseMFeatureModel(MFeatureModel object) {
				return createMFeatureModelAdapter();
			}
			@Override
			public Adapter caseMIntegerFeatureAttribute(MIntegerFeatureAttribute object) {
				return createMIntegerFeatureAttributeAdapter();
			}
			@Override
			public Adapter caseMOrFeatureGroup(MOrFeatureGroup object) {
				return createMOrFeatureGroupAdapter();
			}
			@Override
			public Adapter caseMAndFeatureGroup(MAndFeatureGroup object) {
				return createMAndFeatureGroupAdapter();
			}
			@Override
			public Adapter caseMStringFeatureAttribute(MStringFeatureAttribute object) {
				return createMStringFeatureAttributeAdapter();
			}
			@Override
			public Adapter caseMRankIntFeatureAttribute(MRankIntFeatureAttribute object) {
				return createMRankIntFeatureAttributeAdapter();
			}
			@Override
			public Adapter caseMEnumFeatureAttribute(MEnumFeatureAttribute object) {
				return createMEnumFeatureAttributeAdapter();
			}
			@Override
			public Adapter caseMBooleanFeatureAttribute(MBooleanFeatureAttribute object) {
				return createMBooleanFeatureAttributeAdapter();
			}
			@Override
			public Adapter caseMAlternativeFeatureGroup(MAlternativeFeatureGroup object) {
				return createMAlternativeFeatureGroupAdapter();
			}
			@Override
			public Adapter caseMFeature(MFeature object) {
				return createMFeatureAdapter();
			}
			@Override
			public Adapter caseMFeatureModelTransformer(MFeatureModelTransformer object) {
				return createMFeatureModelTransformerAdapter();
			}
			@Override
			public Adapter caseMFeatureGroup(MFeatureGroup object) {
				return createMFeatureGroupAdapter();
			}
			@Override
			public Adapter caseMConstraint(MConstraint object) {
				return createMConstraintAdapter();
			}
			@Override
			public Adapter caseMBindingTime(MBindingTime object) {
				return createMBindingTimeAdapter();
			}
			@Override
			public Adapter caseMDescription(MDescription object) {
				return createMDescriptionAdapter();
			}
			@Override
			public Adapter caseMEntity(MEntity object) {
				return createMEntityAdapter();
			}
			@Override
			public Adapter caseMNamedEntity(MNamedEntity object) {
				return createMNamedEntityAdapter();
			}
			// Reached for objects with no matching case, or when every case for the object's types
			// returned null.
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast requires target to be an EObject; any other Notifier raises ClassCastException.
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Returns null so the switch moves on to more general cases; override it to supply an adapter
	 * for MRule objects.
	 */
	public Adapter createMRuleAdapter() {
		return null;
	}

	public Adapter createMFeatureAttributeAdapter() {
		return null;
	}

	public Adapter createMEnumValueAdapter() {
		return null;
	}

	public Adapter createMFeatureModelAdapter() {
		return null;
	}

	public Adapter createMIntegerFeatureAttributeAdapter() {
		return null;
	}

	public Adapter createMOrFeatureGroupAdapter() {
		return null;
	}

	public Adapter createMAndFeatureGroupAdapter() {
		return null;
	}

	public Adapter createMStringFeatureAttributeAdapter() {
		return null;
	}

	public Adapter createMRankIntFeatureAttributeAdapter() {
		return null;
	}

	public Adapter createMEnumFeatureAttributeAdapter() {
		return null;
	}

	public Adapter createMBooleanFeatureAttributeAdapter() {
		return null;
	}

	public Adapter createMAlternativeFeatureGroupAdapter() {
		return null;
	}

	/**
	 * An override point for features; like every create method here, it returns null as written.
	 */
	public Adapter createMFeatureAdapter() {
		return null;
	}

	public Adapter createMFeatureModelTransformerAdapter() {
		return null;
	}

	public Adapter createMFeatureGroupAdapter() {
		return null;
	}

	public Adapter createMConstraintAdapter() {
		return null;
	}

	public Adapter createMBindingTimeAdapter() {
		return null;
	}

	public Adapter createMDescriptionAdapter() {
		return null;
	}

	public Adapter createMEntityAdapter() {
		return null;
	}

	public Adapter createMNamedEntityAdapter() {
		return null;
	}

	/**
	 * The last resort for any object; null here makes createAdapter return null.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //FeaturemodelAdapterFactory
