/*
 * Describes the feature-model metamodel to EMF by giving each classifier a numeric ID and each
 * structural feature an index within its class, and by declaring accessors that return the
 * matching EClass, EAttribute, EReference and EEnum objects. The eINSTANCE singleton comes from
 * FeaturemodelPackageImpl.init(), and the nested Literals interface copies the accessor results
 * into static constants. Classes that share a layout repeat the same leading slots and append
 * their own features. For example, MBOOLEAN_FEATURE_ATTRIBUTE, whose interface extends
 * MFeatureAttribute, keeps slots 0–5 of MFEATURE_ATTRIBUTE and adds VALUE at 6. Each
 * *_FEATURE_COUNT is one past the last index.
 */
package de.evdaro.variability.featuremodel;

import de.evdaro.variability.featuremodel.impl.FeaturemodelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface FeaturemodelPackage extends EPackage {
	/**
	 * Package name, one of the three values (with eNS_URI and eNS_PREFIX) that identify the
	 * package when models are saved and loaded.
	 */
	String eNAME = "featuremodel";

	/**
	 * Namespace URI written into serialized models and used as the key for the package in EMF's
	 * package registry, so changing it stops models saved with the old value from resolving.
	 */
	String eNS_URI = "platform:/plugin/de.evdaro.variability.featuremodel/model/Featuremodel.ecore";

	/**
	 * Prefix used for the namespace declaration in serialized XML.
	 */
	String eNS_PREFIX = "de.evdaro.variability";

	/**
	 * The singleton instance of the Package in the registry.
	 *
	 */
	FeaturemodelPackage eINSTANCE = FeaturemodelPackageImpl
			.init();

	/**
	 * Classifier ID 0; MRULE__CODE and MRULE__LANGUAGE index its two attributes, and
	 * MRULE_FEATURE_COUNT is 2.
	 */
	int MRULE = 0;

	int MRULE__CODE = 0;

	int MRULE__LANGUAGE = 1;

	int MRULE_FEATURE_COUNT = 2;

	/**
	 * Defines the six slots that every typed attribute class below repeats unchanged. ID and NAME
	 * at 0 and 1 have no accessor in this interface, so they are inherited; FEATURE,
	 * BINDING_TIMES, DESCRIPTION and SETABLE at 2–5 are its own.
	 */
	int MFEATURE_ATTRIBUTE = 1;

	int MFEATURE_ATTRIBUTE__ID = 0;

	int MFEATURE_ATTRIBUTE__NAME = 1;

	int MFEATURE_ATTRIBUTE__FEATURE = 2;

	int MFEATURE_ATTRIBUTE__BINDING_TIMES = 3;

	int MFEATURE_ATTRIBUTE__DESCRIPTION = 4;

	int MFEATURE_ATTRIBUTE__SETABLE = 5;

	int MFEATURE_ATTRIBUTE_FEATURE_COUNT = 6;

	/**
	 * Besides ID and NAME, MEnumValue has only PREVIOUS and NEXT references, the same pair
	 * MBINDING_TIME has, where the interface types them as MBindingTime.
	 */
	int MENUM_VALUE = 2;

	int MENUM_VALUE__ID = 0;

	int MENUM_VALUE__NAME = 1;

	int MENUM_VALUE__PREVIOUS = 2;

	int MENUM_VALUE__NEXT = 3;

	int MENUM_VALUE_FEATURE_COUNT = 4;

	/**
	 * Of its own slots 2–8, all are references except VERSION, its only own attribute, as the
	 * accessor return types below show.
	 */
	int MFEATURE_MODEL = 3;

	int MFEATURE_MODEL__ID = 0;

	int MFEATURE_MODEL__NAME = 1;

	int MFEATURE_MODEL__ROOT = 2;

	int MFEATURE_MODEL__FEATURES = 3;

	int MFEATURE_MODEL__CONSTRAINTS = 4;

	int MFEATURE_MODEL__DESCRIPTION = 5;

	int MFEATURE_MODEL__BINDING_TIMES = 6;

	int MFEATURE_MODEL__ATTRIBUTES = 7;

	int MFEATURE_MODEL__VERSION = 8;

	int MFEATURE_MODEL_FEATURE_COUNT = 9;

	/**
	 * VALUE takes slot 6, the first index after the six shared attribute slots, so the count
	 * becomes 7.
	 */
	int MINTEGER_FEATURE_ATTRIBUTE = 4;

	int MINTEGER_FEATURE_ATTRIBUTE__ID = 0;

	int MINTEGER_FEATURE_ATTRIBUTE__NAME = 1;

	int MINTEGER_FEATURE_ATTRIBUTE__FEATURE = 2;

	int MINTEGER_FEATURE_ATTRIBUTE__BINDING_TIMES = 3;

	int MINTEGER_FEATURE_ATTRIBUTE__DESCRIPTION = 4;

	int MINTEGER_FEATURE_ATTRIBUTE__SETABLE = 5;

	int MINTEGER_FEATURE_ATTRIBUTE__VALUE = 6;

	int MINTEGER_FEATURE_ATTRIBUTE_FEATURE_COUNT = 7;

	/**
	 * Classifier IDs do not follow declaration order: MFEATURE_GROUP is 14 although it is declared
	 * before its group kinds 5, 6 and 11. Only the ID identifies a classifier.
	 */
	int MFEATURE_GROUP = 14;

	int MFEATURE_GROUP__ID = 0;

	int MFEATURE_GROUP__PARENT_FEATURE = 1;

	int MFEATURE_GROUP__FEATURES = 2;

	int MFEATURE_GROUP_FEATURE_COUNT = 3;

	/**
	 * The Or, And and Alternative groups repeat MFEATURE_GROUP's three slots and add none,
	 * matching their empty interfaces. The group kind is carried only by the class an object has.
	 */
	int MOR_FEATURE_GROUP = 5;

	int MOR_FEATURE_GROUP__ID = 0;

	int MOR_FEATURE_GROUP__PARENT_FEATURE = 1;

	int MOR_FEATURE_GROUP__FEATURES = 2;

	int MOR_FEATURE_GROUP_FEATURE_COUNT = 3;

	int MAND_FEATURE_GROUP = 6;

	int MAND_FEATURE_GROUP__ID = 0;

	int MAND_FEATURE_GROUP__PARENT_FEATURE = 1;

	int MAND_FEATURE_GROUP__FEATURES = 2;

	int MAND_FEATURE_GROUP_FEATURE_COUNT = 3;

	/**
	 * VALUE at 6 is an EAttribute here, per getMStringFeatureAttribute_Value; count 7.
	 */
	int MSTRING_FEATURE_ATTRIBUTE = 7;

	int MSTRING_FEATURE_ATTRIBUTE__ID = 0;

	int MSTRING_FEATURE_ATTRIBUTE__NAME = 1;

	int MSTRING_FEATURE_ATTRIBUTE__FEATURE = 2;

	int MSTRING_FEATURE_ATTRIBUTE__BINDING_TIMES = 3;

	int MSTRING_FEATURE_ATTRIBUTE__DESCRIPTION = 4;

	int MSTRING_FEATURE_ATTRIBUTE__SETABLE = 5;

	int MSTRING_FEATURE_ATTRIBUTE__VALUE = 6;

	int MSTRING_FEATURE_ATTRIBUTE_FEATURE_COUNT = 7;

	/**
	 * Extends the shared layout with VALUE, UPPER and LOWER at 6–8, all EAttributes, giving a
	 * count of 9.
	 */
	int MRANK_INT_FEATURE_ATTRIBUTE = 8;

	int MRANK_INT_FEATURE_ATTRIBUTE__ID = 0;

	int MRANK_INT_FEATURE_ATTRIBUTE__NAME = 1;

	int MRANK_INT_FEATURE_ATTRIBUTE__FEATURE = 2;

	int MRANK_INT_FEATURE_ATTRIBUTE__BINDING_TIMES = 3;

	int MRANK_INT_FEATURE_ATTRIBUTE__DESCRIPTION = 4;

	int MRANK_INT_FEATURE_ATTRIBUTE__SETABLE = 5;

	int MRANK_INT_FEATURE_ATTRIBUTE__VALUE = 6;

	int MRANK_INT_FEATURE_ATTRIBUTE__UPPER = 7;

	int MRANK_INT_FEATURE_ATTRIBUTE__LOWER = 8;

	int MRANK_INT_FEATURE_ATTRIBUTE_FEATURE_COUNT = 9;

	/**
	 * VALUE at 6 is an EReference here, per getMEnumFeatureAttribute_Value, unlike the
	 * attribute-typed VALUE of the integer, string, rank and boolean kinds; LIST at 7 is also a
	 * reference.
	 */
	int MENUM_FEATURE_ATTRIBUTE = 9;

	int MENUM_FEATURE_ATTRIBUTE__ID = 0;

	int MENUM_FEATURE_ATTRIBUTE__NAME = 1;

	int MENUM_FEATURE_ATTRIBUTE__FEATURE = 2;

	int MENUM_FEATURE_ATTRIBUTE__BINDING_TIMES = 3;

	int MENUM_FEATURE_ATTRIBUTE__DESCRIPTION = 4;

	int MENUM_FEATURE_ATTRIBUTE__SETABLE = 5;

	int MENUM_FEATURE_ATTRIBUTE__VALUE = 6;

	int MENUM_FEATURE_ATTRIBUTE__LIST = 7;

	int MENUM_FEATURE_ATTRIBUTE_FEATURE_COUNT = 8;

	/**
	 * VALUE at 6 with count 7, exposed by MBooleanFeatureAttribute as isValue/setValue.
	 */
	int MBOOLEAN_FEATURE_ATTRIBUTE = 10;

	int MBOOLEAN_FEATURE_ATTRIBUTE__ID = 0;

	int MBOOLEAN_FEATURE_ATTRIBUTE__NAME = 1;

	int MBOOLEAN_FEATURE_ATTRIBUTE__FEATURE = 2;

	int MBOOLEAN_FEATURE_ATTRIBUTE__BINDING_TIMES = 3;

	int MBOOLEAN_FEATURE_ATTRIBUTE__DESCRIPTION = 4;

	int MBOOLEAN_FEATURE_ATTRIBUTE__SETABLE = 5;

	int MBOOLEAN_FEATURE_ATTRIBUTE__VALUE = 6;

	int MBOOLEAN_FEATURE_ATTRIBUTE_FEATURE_COUNT = 7;

	int MALTERNATIVE_FEATURE_GROUP = 11;

	int MALTERNATIVE_FEATURE_GROUP__ID = 0;

	int MALTERNATIVE_FEATURE_GROUP__PARENT_FEATURE = 1;

	int MALTERNATIVE_FEATURE_GROUP__FEATURES = 2;

	int MALTERNATIVE_FEATURE_GROUP_FEATURE_COUNT = 3;

	/**
	 * The widest class, with 13 slots. After ID and NAME come seven references, PARENT_GROUP
	 * through ATTRIBUTES at 2–8, then four attributes, BOUNDED_TYPE through VARIABILITY_TYPE at
	 * 9–12.
	 */
	int MFEATURE = 12;

	int MFEATURE__ID = 0;

	int MFEATURE__NAME = 1;

	int MFEATURE__PARENT_GROUP = 2;

	int MFEATURE__FEATURE_MODEL = 3;

	int MFEATURE__PARENT_FEATURE = 4;

	int MFEATURE__BINDING_TIMES = 5;

	int MFEATURE__DESCRIPTION = 6;

	int MFEATURE__FEATURE_GROUPS = 7;

	int MFEATURE__ATTRIBUTES = 8;

	int MFEATURE__BOUNDED_TYPE = 9;

	int MFEATURE__DURABLE_BINDING_TIME = 10;

	int MFEATURE__IS_ABSTRACT = 11;

	int MFEATURE__VARIABILITY_TYPE = 12;

	int MFEATURE_FEATURE_COUNT = 13;

	/**
	 * No structural features at all, so the count is 0 and no index constants or feature accessors
	 * exist for this class.
	 */
	int MFEATURE_MODEL_TRANSFORMER = 13;

	int MFEATURE_MODEL_TRANSFORMER_FEATURE_COUNT = 0;

	/**
	 * CODE and LANGUAGE sit at 1 and 2 here, while MRULE, which has no ID slot, keeps them at 0
	 * and 1. The same feature name can therefore map to different indices in different classes.
	 */
	int MCONSTRAINT = 15;

	int MCONSTRAINT__ID = 0;

	int MCONSTRAINT__CODE = 1;

	int MCONSTRAINT__LANGUAGE = 2;

	int MCONSTRAINT__FEATURE_MODEL = 3;

	int MCONSTRAINT__DESCRIPTION = 4;

	int MCONSTRAINT_FEATURE_COUNT = 5;

	/**
	 * After ID and NAME come FEATURE_MODEL, PREVIOUS, NEXT, DESCRIPTION and IS_DYNAMIC at 2–6,
	 * count 7, matching the getter/setter pairs of MBindingTime.
	 */
	int MBINDING_TIME = 16;

	int MBINDING_TIME__ID = 0;

	int MBINDING_TIME__NAME = 1;

	int MBINDING_TIME__FEATURE_MODEL = 2;

	int MBINDING_TIME__PREVIOUS = 3;

	int MBINDING_TIME__NEXT = 4;

	int MBINDING_TIME__DESCRIPTION = 5;

	int MBINDING_TIME__IS_DYNAMIC = 6;

	int MBINDING_TIME_FEATURE_COUNT = 7;

	/**
	 * Has no NAME slot, so TEXT sits at 1 right after ID.
	 */
	int MDESCRIPTION = 17;

	int MDESCRIPTION__ID = 0;

	int MDESCRIPTION__TEXT = 1;

	int MDESCRIPTION_FEATURE_COUNT = 2;

	/**
	 * Enum classifiers follow the eighteen classes (IDs 0–17) and have no index or count
	 * constants, since an EEnum holds literals rather than structural features.
	 */
	int ME_VARIABILITY_TYPE = 18;

	int ME_BOUNDED_TYPE = 19;

	/**
	 * Each get<Class>() returns a classifier's EClass, and each get<Class>_<Feature>() returns one
	 * of its features. The return type tells whether a slot is an attribute or a reference. Only
	 * features a class introduces get an accessor, so inherited ID and NAME have none.
	 */
	EClass getMRule();

	EAttribute getMRule_Code();

	EAttribute getMRule_Language();

	/**
	 * Has accessors for its four own features but no create method in FeaturemodelFactory, unlike
	 * its typed subtypes.
	 */
	EClass getMFeatureAttribute();

	EReference getMFeatureAttribute_Feature();

	EReference getMFeatureAttribute_BindingTimes();

	EReference getMFeatureAttribute_Description();

	EAttribute getMFeatureAttribute_Setable();

	EClass getMEnumValue();

	EReference getMEnumValue_Previous();

	EReference getMEnumValue_Next();

	EClass getMFeatureModel();

	EReference getMFeatureModel_Root();

	EReference getMFeatureModel_Features();

	EReference getMFeatureModel_Constraints();

	EReference getMFeatureModel_Description();

	EReference getMFeatureModel_BindingTimes();

	EReference getMFeatureModel_Attributes();

	EAttribute getMFeatureModel_Version();

	EClass getMIntegerFeatureAttribute();

	EAttribute getMIntegerFeatureAttribute_Value();

	EClass getMOrFeatureGroup();

	EClass getMAndFeatureGroup();

	EClass getMStringFeatureAttribute();

	EAttribute getMStringFeatureAttribute_Value();

	EClass getMRankIntFeatureAttribute();

	EAttribute getMRankIntFeatureAttribute_Value();

	EAttribute getMRankIntFeatureAttribute_Upper();

	EAttribute getMRankIntFeatureAttribute_Lower();

	EClass getMEnumFeatureAttribute();

	/**
	 * Returns an EReference, so the enum attribute's current value is stored as a link to another
	 * model object rather than as a plain data value.
	 */
	EReference getMEnumFeatureAttribute_Value();

	EReference getMEnumFeatureAttribute_List();

	EClass getMBooleanFeatureAttribute();

	EAttribute getMBooleanFeatureAttribute_Value();

	EClass getMAlternativeFeatureGroup();

	EClass getMFeature();

	EReference getMFeature_ParentGroup();

	EReference getMFeature_FeatureModel();

	EReference getMFeature_ParentFeature();

	EReference getMFeature_BindingTimes();

	EReference getMFeature_Description();

	EReference getMFeature_FeatureGroups();

	EReference getMFeature_Attributes();

	EAttribute getMFeature_BoundedType();

	EAttribute getMFeature_DurableBindingTime();

	EAttribute getMFeature_IsAbstract();

	EAttribute getMFeature_VariabilityType();

	EClass getMFeatureModelTransformer();

	/**
	 * Like MFeatureAttribute, this class has accessors here but no create method in the factory;
	 * instances come from the Or, And and Alternative kinds.
	 */
	EClass getMFeatureGroup();

	EReference getMFeatureGroup_ParentFeature();

	EReference getMFeatureGroup_Features();

	EClass getMConstraint();

	EReference getMConstraint_FeatureModel();

	EReference getMConstraint_Description();

	EClass getMBindingTime();

	EReference getMBindingTime_FeatureModel();

	EReference getMBindingTime_Previous();

	EReference getMBindingTime_Next();

	EReference getMBindingTime_Description();

	EAttribute getMBindingTime_IsDynamic();

	EClass getMDescription();

	EAttribute getMDescription_Text();

	/**
	 * Returns the EEnum with classifier ID ME_VARIABILITY_TYPE; getMEBoundedType below does the
	 * same for ME_BOUNDED_TYPE.
	 */
	EEnum getMEVariabilityType();

	EEnum getMEBoundedType();

	/**
	 * Returns the factory paired with this package, the counterpart of
	 * FeaturemodelFactory.getFeaturemodelPackage.
	 */
	FeaturemodelFactory getFeaturemodelFactory();

	/**
	 * Each constant is read from eINSTANCE when Literals is first used, so package initialization
	 * must be able to complete at that point. The fields hold the values the accessors returned
	 * then, giving static handles to classes and features.
	 */
	interface Literals {
		EClass MRULE = FeaturemodelPackage.eINSTANCE.getMRule();

		EAttribute MRULE__CODE = FeaturemodelPackage.eINSTANCE.getMRule_Code();

		EAttribute MRULE__LANGUAGE = FeaturemodelPackage.eINSTANCE
				.getMRule_Language();

		EClass MFEATURE_ATTRIBUTE = FeaturemodelPackage.eINSTANCE
				.getMFeatureAttribute();

		EReference MFEATURE_ATTRIBUTE__FEATURE = FeaturemodelPackage.eINSTANCE
				.getMFeatureAttribute_Feature();

		EReference MFEATURE_ATTRIBUTE__BINDING_TIMES = FeaturemodelPackage.eINSTANCE
				.getMFeatureAttribute_BindingTimes();

		EReference MFEATURE_ATTRIBUTE__DESCRIPTION = FeaturemodelPackage.eINSTANCE
				.getMFeatureAttribute_Description();

		EAttribute MFEATURE_ATTRIBUTE__SETABLE = FeaturemodelPackage.eINSTANCE
				.getMFeatureAttribute_Setable();

		EClass MENUM_VALUE = FeaturemodelPackage.eINSTANCE.getMEnumValue();

		EReference MENUM_VALUE__PREVIOUS = FeaturemodelPackage.eINSTANCE
				.getMEnumValue_Previous();

		EReference MENUM_VALUE__NEXT = FeaturemodelPackage.eINSTANCE
				.getMEnumValue_Next();

		EClass MFEATURE_MODEL = FeaturemodelPackage.eINSTANCE
				.getMFeatureModel();

		EReference MFEATURE_MODEL__ROOT = FeaturemodelPackage.eINSTANCE
				.getMFeatureModel_Root();

		EReference MFEATURE_MODEL__FEATURES = FeaturemodelPackage.eINSTANCE
				.getMFeatureModel_Features();

		EReference MFEATURE_MODEL__CONSTRAINTS = FeaturemodelPackage.eINSTANCE
				.getMFeatureModel_Constraints();

		EReference MFEATURE_MODEL__DESCRIPTION = FeaturemodelPackage.eINSTANCE
				.getMFeatureModel_Description();

		EReference MFEATURE_MODEL__BINDING_TIMES = FeaturemodelPackage.eINSTANCE
				.getMFeatureModel_BindingTimes();

		EReference MFEATURE_MODEL__ATTRIBUTES = FeaturemodelPackage.eINSTANCE
				.getMFeatureModel_Attributes();

		EAttribute MFEATURE_MODEL__VERSION = FeaturemodelPackage.eINSTANCE
				.getMFeatureModel_Version();

		EClass MINTEGER_FEATURE_ATTRIBUTE = FeaturemodelPackage.eINSTANCE
				.getMIntegerFeatureAttribute();

		EAttribute MINTEGER_FEATURE_ATTRIBUTE__VALUE = FeaturemodelPackage.eINSTANCE
				.getMIntegerFeatureAttribute_Value();

		EClass MOR_FEATURE_GROUP = FeaturemodelPackage.eINSTANCE
				.getMOrFeatureGroup();

		EClass MAND_FEATURE_GROUP = FeaturemodelPackage.eINSTANCE
				.getMAndFeatureGroup();

		EClass MSTRING_FEATURE_ATTRIBUTE = FeaturemodelPackage.eINSTANCE
				.getMStringFeatureAttribute();

		EAttribute MSTRING_FEATURE_ATTRIBUTE__VALUE = FeaturemodelPackage.eINSTANCE
				.getMStringFeatureAttribute_Value();

		EClass MRANK_INT_FEATURE_ATTRIBUTE = FeaturemodelPackage.eINSTANCE
				.getMRankIntFeatureAttribute();

		EAttribute MRANK_INT_FEATURE_ATTRIBUTE__VALUE = FeaturemodelPackage.eINSTANCE
				.getMRankIntFeatureAttribute_Value();

		EAttribute MRANK_INT_FEATURE_ATTRIBUTE__UPPER = FeaturemodelPackage.eINSTANCE
				.getMRankIntFeatureAttribute_Upper();

		EAttribute MRANK_INT_FEATURE_ATTRIBUTE__LOWER = FeaturemodelPackage.eINSTANCE
				.getMRankIntFeatureAttribute_Lower();

		EClass MENUM_FEATURE_ATTRIBUTE = FeaturemodelPackage.eINSTANCE
				.getMEnumFeatureAttribute();

		EReference MENUM_FEATURE_ATTRIBUTE__VALUE = FeaturemodelPackage.eINSTANCE
				.getMEnumFeatureAttribute_Value();

		EReference MENUM_FEATURE_ATTRIBUTE__LIST = FeaturemodelPackage.eINSTANCE
				.getMEnumFeatureAttribute_List();

		EClass MBOOLEAN_FEATURE_ATTRIBUTE = FeaturemodelPackage.eINSTANCE
				.getMBooleanFeatureAttribute();

		EAttribute MBOOLEAN_FEATURE_ATTRIBUTE__VALUE = FeaturemodelPackage.eINSTANCE
				.getMBooleanFeatureAttribute_Value();

		EClass MALTERNATIVE_FEATURE_GROUP = FeaturemodelPackage.eINSTANCE
				.getMAlternativeFeatureGroup();

		/**
		 * Feature handles for MFeature follow its class handle in the same order as the
		 * MFEATURE__* indices, from PARENT_GROUP to VARIABILITY_TYPE.
		 */
		EClass MFEATURE = FeaturemodelPackage.eINSTANCE.getMFeature();

		EReference MFEATURE__PARENT_GROUP = FeaturemodelPackage.eINSTANCE
				.getMFeature_ParentGroup();

		EReference MFEATURE__FEATURE_MODEL = FeaturemodelPackage.eINSTANCE
				.getMFeature_FeatureModel();

		EReference MFEATURE__PARENT_FEATURE = FeaturemodelPackage.eINSTANCE
				.getMFeature_ParentFeature();

		EReference MFEATURE__BINDING_TIMES = FeaturemodelPackage.eINSTANCE
				.getMFeature_BindingTimes();

		EReference MFEATURE__DESCRIPTION = FeaturemodelPackage.eINSTANCE
				.getMFeature_Description();

		EReference MFEATURE__FEATURE_GROUPS = FeaturemodelPackage.eINSTANCE
				.getMFeature_FeatureGroups();

		EReference MFEATURE__ATTRIBUTES = FeaturemodelPackage.eINSTANCE
				.getMFeature_Attributes();

		EAttribute MFEATURE__BOUNDED_TYPE = FeaturemodelPackage.eINSTANCE
				.getMFeature_BoundedType();

		EAttribute MFEATURE__DURABLE_BINDING_TIME = FeaturemodelPackage.eINSTANCE
				.getMFeature_DurableBindingTime();

		EAttribute MFEATURE__IS_ABSTRACT = FeaturemodelPackage.eINSTANCE
				.getMFeature_IsAbstract();

		EAttribute MFEATURE__VARIABILITY_TYPE = FeaturemodelPackage.eINSTANCE
				.getMFeature_VariabilityType();

		EClass MFEATURE_MODEL_TRANSFORMER = FeaturemodelPackage.eINSTANCE
				.getMFeatureModelTransformer();

		EClass MFEATURE_GROUP = FeaturemodelPackage.eINSTANCE.getMFeatureGroup();

		EReference MFEATURE_GROUP__PARENT_FEATURE = FeaturemodelPackage.eINSTANCE
				.getMFeatureGroup_ParentFeature();

		EReference MFEATURE_GROUP__FEATURES = FeaturemodelPackage.eINSTANCE
				.getMFeatureGroup_Features();

		EClass MCONSTRAINT = FeaturemodelPackage.eINSTANCE.getMConstraint();

		EReference MCONSTRAINT__FEATURE_MODEL = FeaturemodelPackage.eINSTANCE
				.getMConstraint_FeatureModel();

		EReference MCONSTRAINT__DESCRIPTION = FeaturemodelPackage.eINSTANCE
				.getMConstraint_Description();

		EClass MBINDING_TIME = FeaturemodelPackage.eINSTANCE.getMBindingTime();

		EReference MBINDING_TIME__FEATURE_MODEL = FeaturemodelPackage.eINSTANCE
				.getMBindingTime_FeatureModel();

		EReference MBINDING_TIME__PREVIOUS = FeaturemodelPackage.eINSTANCE
				.getMBindingTime_Previous();

		EReference MBINDING_TIME__NEXT = FeaturemodelPackage.eINSTANCE
				.getMBindingTime_Next();

		EReference MBINDING_TIME__DESCRIPTION = FeaturemodelPackage.eINSTANCE
				.getMBindingTime_Description();

		EAttribute MBINDING_TIME__IS_DYNAMIC = FeaturemodelPackage.eINSTANCE
				.getMBindingTime_IsDynamic();

		EClass MDESCRIPTION = FeaturemodelPackage.eINSTANCE.getMDescription();

		EAttribute MDESCRIPTION__TEXT = FeaturemodelPackage.eINSTANCE
				.getMDescription_Text();

		EEnum ME_VARIABILITY_TYPE = FeaturemodelPackage.eINSTANCE
				.getMEVariabilityType();

		EEnum ME_BOUNDED_TYPE = FeaturemodelPackage.eINSTANCE.getMEBoundedType();

	}

}
