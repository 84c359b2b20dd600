/*
 * Creates instances of the feature model classes and converts the two enumeration data types,
 * MEVariabilityType and MEBoundedType, to and from strings. init first asks the global EMF package
 * registry for a factory registered under the package namespace URI. It constructs a new instance
 * only if that lookup yields null or throws, and it logs the exception. The reflective create,
 * createFromString and convertToString methods switch on the classifier ID and hand off to the
 * typed methods. An ID without a case raises IllegalArgumentException.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.variability.featuremodel.FeaturemodelFactory;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MAlternativeFeatureGroup;
import de.evdaro.variability.featuremodel.MAndFeatureGroup;
import de.evdaro.variability.featuremodel.MBindingTime;
import de.evdaro.variability.featuremodel.MBooleanFeatureAttribute;
import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MDescription;
import de.evdaro.variability.featuremodel.MEBoundedType;
import de.evdaro.variability.featuremodel.MEVariabilityType;
import de.evdaro.variability.featuremodel.MEnumFeatureAttribute;
import de.evdaro.variability.featuremodel.MEnumValue;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.featuremodel.MFeatureModelTransformer;
import de.evdaro.variability.featuremodel.MIntegerFeatureAttribute;
import de.evdaro.variability.featuremodel.MOrFeatureGroup;
import de.evdaro.variability.featuremodel.MRankIntFeatureAttribute;
import de.evdaro.variability.featuremodel.MRule;
import de.evdaro.variability.featuremodel.MStringFeatureAttribute;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class FeaturemodelFactoryImpl extends EFactoryImpl implements FeaturemodelFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static FeaturemodelFactory init() {
		// Any exception from the registry lookup or from the cast is logged and treated like a
		// missing registration, so init still returns a usable factory instead of failing.
		try {
			FeaturemodelFactory theFeaturemodelFactory = (FeaturemodelFactory) EPackage.Registry.INSTANCE
					.getEFactory(FeaturemodelPackage.eNS_URI);
			// A null result means no factory is registered for this namespace URI, so control
			// falls through to constructing one.
			if (theFeaturemodelFactory != null) {
				return theFeaturemodelFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// The instance built here is returned but not put into the registry by this method, so a
		// later init call repeats the lookup.
		return new FeaturemodelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public FeaturemodelFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// The classifier ID must match one of the FeaturemodelPackage constants. For example, an
		// EClass whose ID is MFEATURE yields a new MFeatureImpl. IDs with no case here, such as
		// those of MFeatureGroup or MFeatureAttribute, reach default and throw.
		switch (eClass.getClassifierID()) {
			case FeaturemodelPackage.MRULE:
				return createMRule();
			case FeaturemodelPackage.MENUM_VALUE:
				return createMEnumValue();
			case FeaturemodelPackage.MFEATURE_MODEL:
				return createMFeatureModel();
			case FeaturemodelPackage.MINTEGER_FEATURE_ATTRIBUTE:
				return createMIntegerFeatureAttribute();
			case FeaturemodelPackage.MOR_FEATURE_GROUP:
				return createMOrFeatureGroup();
			case FeaturemodelPackage.MAND_FEATURE_GROUP:
				return createMAndFeatureGroup();
			case FeaturemodelPackage.MSTRING_FEATURE_ATTRIBUTE:
				return createMStringFeatureAttribute();
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE:
				return createMRankIntFeatureAttribute();
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE:
				return createMEnumFeatureAttribute();
			case FeaturemodelPackage.MBOOLEAN_FEATURE_ATTRIBUTE:
				return createMBooleanFeatureAttribute();
			case FeaturemodelPackage.MALTERNATIVE_FEATURE_GROUP:
				return createMAlternativeFeatureGroup();
			case FeaturemodelPackage.MFEATURE:
				return createMFeature();
			case FeaturemodelPackage.MFEATURE_MODEL_TRANSFORMER:
				return createMFeatureModelTransformer();
			case FeaturemodelPackage.MCONSTRAINT:
				return createMConstraint();
			case FeaturemodelPackage.MBINDING_TIME:
				return createMBindingTime();
			case FeaturemodelPackage.MDESCRIPTION:
				return createMDescription();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only the two enumeration data types can be parsed from text; any other data type reaches
	 * default and throws.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case FeaturemodelPackage.ME_VARIABILITY_TYPE:
				return createMEVariabilityTypeFromString(eDataType, initialValue);
			case FeaturemodelPackage.ME_BOUNDED_TYPE:
				return createMEBoundedTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * This mirrors createFromString: the same two enumeration types are accepted and every other
	 * data type throws.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case FeaturemodelPackage.ME_VARIABILITY_TYPE:
				return convertMEVariabilityTypeToString(eDataType, instanceValue);
			case FeaturemodelPackage.ME_BOUNDED_TYPE:
				return convertMEBoundedTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed creator returns a freshly constructed object with no container. The caller must
	 * add it to a containing list or reference for it to become part of a model.
	 */
	public MRule createMRule() {
		MRuleImpl mRule = new MRuleImpl();
		return mRule;
	}

	public MEnumValue createMEnumValue() {
		MEnumValueImpl mEnumValue = new MEnumValueImpl();
		return mEnumValue;
	}

	public MFeatureModel createMFeatureModel() {
		MFeatureModelImpl mFeatureModel = new MFeatureModelImpl();
		return mFeatureModel;
	}

	public MIntegerFeatureAttribute createMIntegerFeatureAttribute() {
		MIntegerFeatureAttributeImpl mIntegerFeatureAttribute = new MIntegerFeatureAttributeImpl();
		return mIntegerFeatureAttribute;
	}

	public MOrFeatureGroup createMOrFeatureGroup() {
		MOrFeatureGroupImpl mOrFeatureGroup = new MOrFeatureGroupImpl();
		return mOrFeatureGroup;
	}

	public MAndFeatureGroup createMAndFeatureGroup() {
		MAndFeatureGroupImpl mAndFeatureGroup = new MAndFeatureGroupImpl();
		return mAndFeatureGroup;
	}

	public MStringFeatureAttribute createMStringFeatureAttribute() {
		MStringFeatureAttributeImpl mStringFeatureAttribute = new MStringFeatureAttributeImpl();
		return mStringFeatureAttribute;
	}

	public MRankIntFeatureAttribute createMRankIntFeatureAttribute() {
		MRankIntFeatureAttributeImpl mRankIntFeatureAttribute = new MRankIntFeatureAttributeImpl();
		return mRankIntFeatureAttribute;
	}

	public MEnumFeatureAttribute createMEnumFeatureAttribute() {
		MEnumFeatureAttributeImpl mEnumFeatureAttribute = new MEnumFeatureAttributeImpl();
		return mEnumFeatureAttribute;
	}

	public MBooleanFeatureAttribute createMBooleanFeatureAttribute() {
		MBooleanFeatureAttributeImpl mBooleanFeatureAttribute = new MBooleanFeatureAttributeImpl();
		return mBooleanFeatureAttribute;
	}

	public MAlternativeFeatureGroup createMAlternativeFeatureGroup() {
		MAlternativeFeatureGroupImpl mAlternativeFeatureGroup = new MAlternativeFeatureGroupImpl();
		return mAlternativeFeatureGroup;
	}

	public MFeature createMFeature() {
		MFeatureImpl mFeature = new MFeatureImpl();
		return mFeature;
	}

	public MFeatureModelTransformer createMFeatureModelTransformer() {
		MFeatureModelTransformerImpl mFeatureModelTransformer = new MFeatureModelTransformerImpl();
		return mFeatureModelTransformer;
	}

	public MConstraint createMConstraint() {
		MConstraintImpl mConstraint = new MConstraintImpl();
		return mConstraint;
	}

	public MBindingTime createMBindingTime() {
		MBindingTimeImpl mBindingTime = new MBindingTimeImpl();
		return mBindingTime;
	}

	public MDescription createMDescription() {
		MDescriptionImpl mDescription = new MDescriptionImpl();
		return mDescription;
	}

	/**
	 * get returns null when the string matches no enumerator, and that null is turned into an
	 * exception naming both the rejected value and the data type.
	 */
	public MEVariabilityType createMEVariabilityTypeFromString(EDataType eDataType, String initialValue) {
		MEVariabilityType result = MEVariabilityType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertMEVariabilityTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value stays null instead of becoming the text "null"; any other value is rendered
		// through its toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same lookup-or-throw pattern as for the variability type, applied to MEBoundedType.
	 */
	public MEBoundedType createMEBoundedTypeFromString(EDataType eDataType, String initialValue) {
		MEBoundedType result = MEBoundedType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertMEBoundedTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * The cast assumes this factory is attached to the feature model package, which getEPackage
	 * reports.
	 */
	public FeaturemodelPackage getFeaturemodelPackage() {
		return (FeaturemodelPackage) getEPackage();
	}

	/**
	 * This static accessor bypasses the factory instance and returns the package singleton
	 * eINSTANCE.
	 */
	@Deprecated
	public static FeaturemodelPackage getPackage() {
		return FeaturemodelPackage.eINSTANCE;
	}

} //FeaturemodelFactoryImpl
