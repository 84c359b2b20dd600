/*
 * Builds and registers the runtime Ecore metamodel for feature models: eighteen classes and two
 * enums for features, feature groups, typed feature attributes, constraints, binding times and
 * descriptions. init() is the entry point. It reuses or creates the single package instance, runs
 * createPackageContents on this package and on the core datamodel package, then runs
 * initializePackageContents on both. It then freezes this package and puts it in the global
 * EPackage registry under eNS_URI. Creation must finish on both packages before either is
 * initialized, because initialization links supertypes and reference types across them. The
 * getters read the handles set during creation and pick structural features by position, so they
 * depend on the creation order.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.core.datamodel.DatamodelPackage;
import de.evdaro.core.datamodel.impl.DatamodelPackageImpl;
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
import de.evdaro.variability.featuremodel.MFeatureAttribute;
import de.evdaro.variability.featuremodel.MFeatureGroup;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.featuremodel.MFeatureModelTransformer;
import de.evdaro.variability.featuremodel.MIntegerFeatureAttribute;
import de.evdaro.variability.featuremodel.MOrFeatureGroup;
import de.evdaro.variability.featuremodel.MRankIntFeatureAttribute;
import de.evdaro.variability.featuremodel.MRule;
import de.evdaro.variability.featuremodel.MStringFeatureAttribute;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds one EClass or EEnum handle per metamodel type. The handles stay null until
 * createPackageContents runs, and the types they point to are configured only by
 * initializePackageContents.
 */
public class FeaturemodelPackageImpl extends EPackageImpl implements FeaturemodelPackage {
	/**
	 * Each handle is assigned once by createPackageContents and then read by the getters and by
	 * initializePackageContents. Before creation, the class getters return null and the feature
	 * getters throw a NullPointerException.
	 */
	private EClass mRuleEClass = null;
	private EClass mFeatureAttributeEClass = null;
	private EClass mEnumValueEClass = null;
	private EClass mFeatureModelEClass = null;
	private EClass mIntegerFeatureAttributeEClass = null;
	private EClass mOrFeatureGroupEClass = null;
	private EClass mAndFeatureGroupEClass = null;
	private EClass mStringFeatureAttributeEClass = null;
	private EClass mRankIntFeatureAttributeEClass = null;
	private EClass mEnumFeatureAttributeEClass = null;
	private EClass mBooleanFeatureAttributeEClass = null;
	private EClass mAlternativeFeatureGroupEClass = null;
	private EClass mFeatureEClass = null;
	private EClass mFeatureModelTransformerEClass = null;
	private EClass mFeatureGroupEClass = null;
	private EClass mConstraintEClass = null;
	private EClass mBindingTimeEClass = null;
	private EClass mDescriptionEClass = null;
	private EEnum meVariabilityTypeEEnum = null;
	private EEnum meBoundedTypeEEnum = null;

	/**
	 * Private, so outside code gets the package only through init(). The superclass receives the
	 * namespace URI and the factory instance used to create model objects of these classes.
	 */
	private FeaturemodelPackageImpl() {
		super(eNS_URI,
				FeaturemodelFactory.eINSTANCE);
	}

	/**
	 * Static flag: once init() has started, later calls skip the whole build and look the package
	 * up in the global registry instead.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered instance of this package and builds it on the first call. Example:
	 * the first call finds no FeaturemodelPackageImpl in the registry, constructs one, builds both
	 * packages' contents, freezes it and registers it. A second call sees isInited and answers
	 * straight from the registry.
	 */
	public static FeaturemodelPackage init() {
		if (isInited) {
			return (FeaturemodelPackage) EPackage.Registry.INSTANCE
					.getEPackage(FeaturemodelPackage.eNS_URI);
		}

		// Reuses an instance already stored in the registry under this URI. Any other entry, such
		// as a registry descriptor or nothing at all, leads to a fresh instance.
		FeaturemodelPackageImpl theFeaturemodelPackage = (FeaturemodelPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof FeaturemodelPackageImpl
						? EPackage.Registry.INSTANCE
								.get(eNS_URI)
						: new FeaturemodelPackageImpl());

		// The flag is raised before the datamodel package is touched and before contents are
		// built, so any call back into init() from that work takes the early-return branch.
		isInited = true;

		// Takes the registered datamodel package if it is already an impl instance, and otherwise
		// its eINSTANCE. Either way the result is cast to DatamodelPackageImpl so that its content
		// methods can be called directly here.
		DatamodelPackageImpl theDatamodelPackage = (DatamodelPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(DatamodelPackage.eNS_URI) instanceof DatamodelPackageImpl
						? EPackage.Registry.INSTANCE
								.getEPackage(DatamodelPackage.eNS_URI)
						: DatamodelPackage.eINSTANCE);

		// Both packages create their classes and features before either is initialized.
		// Initialization here looks up MNamedEntity and MEntity from the datamodel package, so
		// those must already exist.
		theFeaturemodelPackage.createPackageContents();

		theDatamodelPackage.createPackageContents();

		// Initialization sets names, supertypes, types, bounds and opposites. It reads the
		// datamodel package back from the global registry, so that package must be registered by
		// this point.
		theFeaturemodelPackage.initializePackageContents();

		theDatamodelPackage.initializePackageContents();

		// Freezing comes only after both initialization steps, once the metamodel is complete. The
		// datamodel package is not frozen here.
		theFeaturemodelPackage.freeze();

		// Registration comes last, so the registry holds this instance only after it is fully
		// built. The put replaces whatever entry was stored under the URI.
		EPackage.Registry.INSTANCE.put(
				FeaturemodelPackage.eNS_URI,
				theFeaturemodelPackage);
		return theFeaturemodelPackage;
	}

	@Override
	public EClass getMRule() {
		return mRuleEClass;
	}

	/**
	 * Feature getters pick by position in the class's own feature list, which is filled in the
	 * order of the create calls in createPackageContents: code first, language second. Reordering
	 * those calls without changing the indices would make a getter return the wrong feature or
	 * fail on its cast.
	 */
	@Override
	public EAttribute getMRule_Code() {
		return (EAttribute) mRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMRule_Language() {
		return (EAttribute) mRuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMFeatureAttribute() {
		return mFeatureAttributeEClass;
	}

	/**
	 * Positions 0 to 3 follow the creation order feature, bindingTimes, description, setable. The
	 * first three are references and the last is an attribute, which is why the casts differ.
	 */
	@Override
	public EReference getMFeatureAttribute_Feature() {
		return (EReference) mFeatureAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMFeatureAttribute_BindingTimes() {
		return (EReference) mFeatureAttributeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMFeatureAttribute_Description() {
		return (EReference) mFeatureAttributeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getMFeatureAttribute_Setable() {
		return (EAttribute) mFeatureAttributeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getMEnumValue() {
		return mEnumValueEClass;
	}

	/**
	 * Previous and next are the two references at positions 0 and 1, and both point to other
	 * MEnumValue objects.
	 */
	@Override
	public EReference getMEnumValue_Previous() {
		return (EReference) mEnumValueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMEnumValue_Next() {
		return (EReference) mEnumValueEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMFeatureModel() {
		return mFeatureModelEClass;
	}

	/**
	 * MFeatureModel has seven local features: six references at positions 0 to 5 and the version
	 * attribute at position 6, matching the order of the create calls.
	 */
	@Override
	public EReference getMFeatureModel_Root() {
		return (EReference) mFeatureModelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMFeatureModel_Features() {
		return (EReference) mFeatureModelEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMFeatureModel_Constraints() {
		return (EReference) mFeatureModelEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getMFeatureModel_Description() {
		return (EReference) mFeatureModelEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getMFeatureModel_BindingTimes() {
		return (EReference) mFeatureModelEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getMFeatureModel_Attributes() {
		return (EReference) mFeatureModelEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getMFeatureModel_Version() {
		return (EAttribute) mFeatureModelEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getMIntegerFeatureAttribute() {
		return mIntegerFeatureAttributeEClass;
	}

	/**
	 * Value is the only local feature here. Features inherited from MFeatureAttribute are not in
	 * this list, so the index starts at 0 again.
	 */
	@Override
	public EAttribute getMIntegerFeatureAttribute_Value() {
		return (EAttribute) mIntegerFeatureAttributeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The Or, And and Alternative group classes have no features of their own, so only a class
	 * getter exists for each of them.
	 */
	@Override
	public EClass getMOrFeatureGroup() {
		return mOrFeatureGroupEClass;
	}

	@Override
	public EClass getMAndFeatureGroup() {
		return mAndFeatureGroupEClass;
	}

	@Override
	public EClass getMStringFeatureAttribute() {
		return mStringFeatureAttributeEClass;
	}

	@Override
	public EAttribute getMStringFeatureAttribute_Value() {
		return (EAttribute) mStringFeatureAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMRankIntFeatureAttribute() {
		return mRankIntFeatureAttributeEClass;
	}

	/**
	 * Value, upper and lower sit at positions 0, 1 and 2, in creation order.
	 */
	@Override
	public EAttribute getMRankIntFeatureAttribute_Value() {
		return (EAttribute) mRankIntFeatureAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMRankIntFeatureAttribute_Upper() {
		return (EAttribute) mRankIntFeatureAttributeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMRankIntFeatureAttribute_Lower() {
		return (EAttribute) mRankIntFeatureAttributeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMEnumFeatureAttribute() {
		return mEnumFeatureAttributeEClass;
	}

	/**
	 * Value and list are both references to MEnumValue, at positions 0 and 1.
	 */
	@Override
	public EReference getMEnumFeatureAttribute_Value() {
		return (EReference) mEnumFeatureAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMEnumFeatureAttribute_List() {
		return (EReference) mEnumFeatureAttributeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMBooleanFeatureAttribute() {
		return mBooleanFeatureAttributeEClass;
	}

	@Override
	public EAttribute getMBooleanFeatureAttribute_Value() {
		return (EAttribute) mBooleanFeatureAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMAlternativeFeatureGroup() {
		return mAlternativeFeatureGroupEClass;
	}

	@Override
	public EClass getMFeature() {
		return mFeatureEClass;
	}

	/**
	 * MFeature carries eleven local features: seven references at positions 0 to 6, then four
	 * attributes at positions 7 to 10.
	 */
	@Override
	public EReference getMFeature_ParentGroup() {
		return (EReference) mFeatureEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMFeature_FeatureModel() {
		return (EReference) mFeatureEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMFeature_ParentFeature() {
		return (EReference) mFeatureEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getMFeature_BindingTimes() {
		return (EReference) mFeatureEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getMFeature_Description() {
		return (EReference) mFeatureEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getMFeature_FeatureGroups() {
		return (EReference) mFeatureEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getMFeature_Attributes() {
		return (EReference) mFeatureEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getMFeature_BoundedType() {
		return (EAttribute) mFeatureEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getMFeature_DurableBindingTime() {
		return (EAttribute) mFeatureEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getMFeature_IsAbstract() {
		return (EAttribute) mFeatureEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getMFeature_VariabilityType() {
		return (EAttribute) mFeatureEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * The transformer has no structural features; it is described only by the operations added
	 * during initialization.
	 */
	@Override
	public EClass getMFeatureModelTransformer() {
		return mFeatureModelTransformerEClass;
	}

	@Override
	public EClass getMFeatureGroup() {
		return mFeatureGroupEClass;
	}

	/**
	 * ParentFeature is at position 0 and features at position 1.
	 */
	@Override
	public EReference getMFeatureGroup_ParentFeature() {
		return (EReference) mFeatureGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMFeatureGroup_Features() {
		return (EReference) mFeatureGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMConstraint() {
		return mConstraintEClass;
	}

	/**
	 * Although MConstraint also extends MRule, only its own two references count here, so the
	 * positions are 0 and 1.
	 */
	@Override
	public EReference getMConstraint_FeatureModel() {
		return (EReference) mConstraintEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMConstraint_Description() {
		return (EReference) mConstraintEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMBindingTime() {
		return mBindingTimeEClass;
	}

	/**
	 * MBindingTime lists four references at positions 0 to 3 and the isDynamic attribute at
	 * position 4.
	 */
	@Override
	public EReference getMBindingTime_FeatureModel() {
		return (EReference) mBindingTimeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMBindingTime_Previous() {
		return (EReference) mBindingTimeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMBindingTime_Next() {
		return (EReference) mBindingTimeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getMBindingTime_Description() {
		return (EReference) mBindingTimeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getMBindingTime_IsDynamic() {
		return (EAttribute) mBindingTimeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getMDescription() {
		return mDescriptionEClass;
	}

	@Override
	public EAttribute getMDescription_Text() {
		return (EAttribute) mDescriptionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The enum handles come from createEEnum and receive their literals only in
	 * initializePackageContents.
	 */
	@Override
	public EEnum getMEVariabilityType() {
		return meVariabilityTypeEEnum;
	}

	@Override
	public EEnum getMEBoundedType() {
		return meBoundedTypeEEnum;
	}

	@Override
	public FeaturemodelFactory getFeaturemodelFactory() {
		// The constructor set FeaturemodelFactory.eINSTANCE as this package's factory, so the cast
		// holds as long as that factory is kept.
		return (FeaturemodelFactory) getEFactoryInstance();
	}

	/**
	 * Instance flag that makes createPackageContents run at most once per package object.
	 */
	private boolean isCreated = false;

	/**
	 * Creates every class, feature and enum handle with its ID, but sets no names, types or
	 * supertypes. Each createEClass is followed by the create calls for that class's own features,
	 * and that order fixes the positions the getters read.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		// The flag is set before any work, so a second call returns at once.
		isCreated = true;

		// Classifier IDs such as MRULE come from the package interface, and createEClass adds the
		// new class to the package's classifier list.
		mRuleEClass = createEClass(MRULE);
		createEAttribute(mRuleEClass, MRULE__CODE);
		createEAttribute(mRuleEClass, MRULE__LANGUAGE);

		mFeatureAttributeEClass = createEClass(MFEATURE_ATTRIBUTE);
		createEReference(mFeatureAttributeEClass, MFEATURE_ATTRIBUTE__FEATURE);
		createEReference(mFeatureAttributeEClass, MFEATURE_ATTRIBUTE__BINDING_TIMES);
		createEReference(mFeatureAttributeEClass, MFEATURE_ATTRIBUTE__DESCRIPTION);
		createEAttribute(mFeatureAttributeEClass, MFEATURE_ATTRIBUTE__SETABLE);

		mEnumValueEClass = createEClass(MENUM_VALUE);
		createEReference(mEnumValueEClass, MENUM_VALUE__PREVIOUS);
		createEReference(mEnumValueEClass, MENUM_VALUE__NEXT);

		// Six references are created before the version attribute, and getMFeatureModel_Version
		// relies on that attribute being seventh.
		mFeatureModelEClass = createEClass(MFEATURE_MODEL);
		createEReference(mFeatureModelEClass, MFEATURE_MODEL__ROOT);
		createEReference(mFeatureModelEClass, MFEATURE_MODEL__FEATURES);
		createEReference(mFeatureModelEClass, MFEATURE_MODEL__CONSTRAINTS);
		createEReference(mFeatureModelEClass, MFEATURE_MODEL__DESCRIPTION);
		createEReference(mFeatureModelEClass, MFEATURE_MODEL__BINDING_TIMES);
		createEReference(mFeatureModelEClass, MFEATURE_MODEL__ATTRIBUTES);
		createEAttribute(mFeatureModelEClass, MFEATURE_MODEL__VERSION);

		mIntegerFeatureAttributeEClass = createEClass(MINTEGER_FEATURE_ATTRIBUTE);
		createEAttribute(mIntegerFeatureAttributeEClass, MINTEGER_FEATURE_ATTRIBUTE__VALUE);

		// The group variants get no features of their own; they only gain the MFeatureGroup
		// supertype during initialization.
		mOrFeatureGroupEClass = createEClass(MOR_FEATURE_GROUP);

		mAndFeatureGroupEClass = createEClass(MAND_FEATURE_GROUP);

		mStringFeatureAttributeEClass = createEClass(MSTRING_FEATURE_ATTRIBUTE);
		createEAttribute(mStringFeatureAttributeEClass, MSTRING_FEATURE_ATTRIBUTE__VALUE);

		mRankIntFeatureAttributeEClass = createEClass(MRANK_INT_FEATURE_ATTRIBUTE);
		createEAttribute(mRankIntFeatureAttributeEClass, MRANK_INT_FEATURE_ATTRIBUTE__VALUE);
		createEAttribute(mRankIntFeatureAttributeEClass, MRANK_INT_FEATURE_ATTRIBUTE__UPPER);
		createEAttribute(mRankIntFeatureAttributeEClass, MRANK_INT_FEATURE_ATTRIBUTE__LOWER);

		mEnumFeatureAttributeEClass = createEClass(MENUM_FEATURE_ATTRIBUTE);
		createEReference(mEnumFeatureAttributeEClass, MENUM_FEATURE_ATTRIBUTE__VALUE);
		createEReference(mEnumFeatureAttributeEClass, MENUM_FEATURE_ATTRIBUTE__LIST);

		mBooleanFeatureAttributeEClass = createEClass(MBOOLEAN_FEATURE_ATTRIBUTE);
		createEAttribute(mBooleanFeatureAttributeEClass, MBOOLEAN_FEATURE_ATTRIBUTE__VALUE);

		mAlternativeFeatureGroupEClass = createEClass(MALTERNATIVE_FEATURE_GROUP);

		// References come first and attributes after, because the getters expect boundedType at
		// position 7 and variabilityType at position 10.
		mFeatureEClass = createEClass(MFEATURE);
		createEReference(mFeatureEClass, MFEATURE__PARENT_GROUP);
		createEReference(mFeatureEClass, MFEATURE__FEATURE_MODEL);
		createEReference(mFeatureEClass, MFEATURE__PARENT_FEATURE);
		createEReference(mFeatureEClass, MFEATURE__BINDING_TIMES);
		createEReference(mFeatureEClass, MFEATURE__DESCRIPTION);
		createEReference(mFeatureEClass, MFEATURE__FEATURE_GROUPS);
		createEReference(mFeatureEClass, MFEATURE__ATTRIBUTES);
		createEAttribute(mFeatureEClass, MFEATURE__BOUNDED_TYPE);
		createEAttribute(mFeatureEClass, MFEATURE__DURABLE_BINDING_TIME);
		createEAttribute(mFeatureEClass, MFEATURE__IS_ABSTRACT);
		createEAttribute(mFeatureEClass, MFEATURE__VARIABILITY_TYPE);

		// The transformer class gets no features here; its operations are added during
		// initialization.
		mFeatureModelTransformerEClass = createEClass(MFEATURE_MODEL_TRANSFORMER);

		mFeatureGroupEClass = createEClass(MFEATURE_GROUP);
		createEReference(mFeatureGroupEClass, MFEATURE_GROUP__PARENT_FEATURE);
		createEReference(mFeatureGroupEClass, MFEATURE_GROUP__FEATURES);

		mConstraintEClass = createEClass(MCONSTRAINT);
		createEReference(mConstraintEClass, MCONSTRAINT__FEATURE_MODEL);
		createEReference(mConstraintEClass, MCONSTRAINT__DESCRIPTION);

		mBindingTimeEClass = createEClass(MBINDING_TIME);
		createEReference(mBindingTimeEClass, MBINDING_TIME__FEATURE_MODEL);
		createEReference(mBindingTimeEClass, MBINDING_TIME__PREVIOUS);
		createEReference(mBindingTimeEClass, MBINDING_TIME__NEXT);
		createEReference(mBindingTimeEClass, MBINDING_TIME__DESCRIPTION);
		createEAttribute(mBindingTimeEClass, MBINDING_TIME__IS_DYNAMIC);

		mDescriptionEClass = createEClass(MDESCRIPTION);
		createEAttribute(mDescriptionEClass, MDESCRIPTION__TEXT);

		// Enums are created last, after every class, and their literals are added in
		// initializePackageContents.
		meVariabilityTypeEEnum = createEEnum(ME_VARIABILITY_TYPE);
		meBoundedTypeEEnum = createEEnum(ME_BOUNDED_TYPE);
	}

	/**
	 * Instance flag that makes initializePackageContents run at most once per package object.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in the handles made by createPackageContents. It sets the package identity and links
	 * supertypes, then gives each class its Java interface, name and abstractness, and each
	 * feature its type, name, default, bounds and flags. Finally it adds operations and enum
	 * literals. It must follow createPackageContents, since the getters it calls on this package
	 * read handles created there.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Name, prefix and namespace URI are set from the constants of the package interface.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// The datamodel package is read from the global registry rather than passed in, so it must
		// be registered under its URI and have its contents created before this runs.
		DatamodelPackage theDatamodelPackage = (DatamodelPackage) EPackage.Registry.INSTANCE
				.getEPackage(DatamodelPackage.eNS_URI);

		// Supertypes from the datamodel package: MNamedEntity for feature attributes, enum values,
		// the feature model, features and binding times, and MEntity for feature groups,
		// constraints and descriptions.
		mFeatureAttributeEClass.getESuperTypes()
				.add(theDatamodelPackage.getMNamedEntity());
		mEnumValueEClass.getESuperTypes()
				.add(theDatamodelPackage.getMNamedEntity());
		mFeatureModelEClass.getESuperTypes()
				.add(theDatamodelPackage.getMNamedEntity());
		// The five concrete attribute kinds extend MFeatureAttribute, and the three group kinds
		// extend MFeatureGroup, within this package.
		mIntegerFeatureAttributeEClass.getESuperTypes().add(getMFeatureAttribute());
		mOrFeatureGroupEClass.getESuperTypes().add(getMFeatureGroup());
		mAndFeatureGroupEClass.getESuperTypes().add(getMFeatureGroup());
		mStringFeatureAttributeEClass.getESuperTypes().add(getMFeatureAttribute());
		mRankIntFeatureAttributeEClass.getESuperTypes().add(getMFeatureAttribute());
		mEnumFeatureAttributeEClass.getESuperTypes().add(getMFeatureAttribute());
		mBooleanFeatureAttributeEClass.getESuperTypes().add(getMFeatureAttribute());
		mAlternativeFeatureGroupEClass.getESuperTypes().add(getMFeatureGroup());
		mFeatureEClass.getESuperTypes()
				.add(theDatamodelPackage.getMNamedEntity());
		mFeatureGroupEClass.getESuperTypes()
				.add(theDatamodelPackage.getMEntity());
		// MConstraint gets two supertypes, MEntity first and MRule second, so it inherits the code
		// and language attributes of MRule.
		mConstraintEClass.getESuperTypes()
				.add(theDatamodelPackage.getMEntity());
		mConstraintEClass.getESuperTypes()
				.add(getMRule());
		mBindingTimeEClass.getESuperTypes()
				.add(theDatamodelPackage.getMNamedEntity());
		mDescriptionEClass.getESuperTypes()
				.add(theDatamodelPackage.getMEntity());

		// The initEClass arguments are the handle, its Java interface, its name, whether it is
		// abstract, whether it is an interface, and the instance-class flag. MRule is concrete.
		initEClass(mRuleEClass, MRule.class,
				"MRule",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The attribute arguments are the feature, its data type, name, default literal, lower and
		// upper bound and owning Java class, followed by the transient, volatile, changeable,
		// unsettable, ID, unique, derived and ordered flags. Bounds of 1 and 1 make code a
		// required single string.
		initEAttribute(getMRule_Code(),
				this.ecorePackage.getEString(),
				"code",
				null,
				1, 1, MRule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getMRule_Language(),
				this.ecorePackage.getEString(),
				"language",
				null,
				1, 1, MRule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		// MFeatureAttribute is abstract, so only its subclasses can be instantiated.
		initEClass(mFeatureAttributeEClass, MFeatureAttribute.class,
				"MFeatureAttribute",
				IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The reference arguments are the feature, target type, opposite, name, default, bounds
		// and owning class, followed by the transient, volatile, changeable, containment,
		// resolve-proxies, unsettable, unique, derived and ordered flags. Feature is the required
		// opposite of MFeature.attributes, so setting one end keeps the other in step.
		initEReference(getMFeatureAttribute_Feature(),
				getMFeature(),
				getMFeature_Attributes(),
				"feature",
				null,
				1, 1, MFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// An upper bound of -1 means unbounded. BindingTimes is a plain cross-reference with no
		// opposite and no containment.
		initEReference(getMFeatureAttribute_BindingTimes(),
				getMBindingTime(),
				null,
				"bindingTimes",
				null,
				0, -1, MFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Description is a containment: an MDescription placed here becomes part of this attribute
		// and leaves any previous container.
		initEReference(getMFeatureAttribute_Description(),
				getMDescription(),
				null,
				"description",
				null,
				0, 1, MFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// A null default literal leaves the default to the EBoolean data type.
		initEAttribute(getMFeatureAttribute_Setable(),
				this.ecorePackage.getEBoolean(),
				"setable",
				null,
				1, 1, MFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		initEClass(mEnumValueEClass, MEnumValue.class,
				"MEnumValue",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Previous and next are independent 0..1 self-references without opposites, so making one
		// value the next of another does not set that value's previous.
		initEReference(getMEnumValue_Previous(),
				getMEnumValue(),
				null,
				"previous",
				null,
				0, 1, MEnumValue.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getMEnumValue_Next(),
				getMEnumValue(),
				null,
				"next",
				null,
				0, 1, MEnumValue.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(mFeatureModelEClass, MFeatureModel.class,
				"MFeatureModel",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The root feature is contained by the model but has no opposite. Features below it hang
		// off their groups.
		initEReference(getMFeatureModel_Root(),
				getMFeature(),
				null,
				"root",
				null,
				1, 1, MFeatureModel.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Features is derived, is not a containment, and is the opposite of MFeature.featureModel.
		// It lists the model's features without owning them.
		initEReference(getMFeatureModel_Features(),
				getMFeature(),
				getMFeature_FeatureModel(),
				"features",
				null,
				0, -1, MFeatureModel.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);
		// Constraints and bindingTimes are containments with opposites, so each MConstraint and
		// MBindingTime belongs to at most one model at a time and reaches it through featureModel.
		initEReference(getMFeatureModel_Constraints(),
				getMConstraint(),
				getMConstraint_FeatureModel(),
				"constraints",
				null,
				0, -1, MFeatureModel.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getMFeatureModel_Description(),
				getMDescription(),
				null,
				"description",
				null,
				0, 1, MFeatureModel.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getMFeatureModel_BindingTimes(),
				getMBindingTime(),
				getMBindingTime_FeatureModel(),
				"bindingTimes",
				null,
				0, -1, MFeatureModel.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Attributes here is a non-containment list; in this package, attribute objects are
		// contained only by MFeature.attributes.
		initEReference(getMFeatureModel_Attributes(),
				getMFeatureAttribute(),
				null,
				"attributes",
				null,
				0, -1, MFeatureModel.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Version is a required string with no default literal.
		initEAttribute(getMFeatureModel_Version(),
				this.ecorePackage.getEString(),
				"version",
				null,
				1, 1, MFeatureModel.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		initEClass(mIntegerFeatureAttributeEClass, MIntegerFeatureAttribute.class,
				"MIntegerFeatureAttribute",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Value is a required int with no default literal.
		initEAttribute(getMIntegerFeatureAttribute_Value(),
				this.ecorePackage.getEInt(),
				"value",
				null,
				1, 1, MIntegerFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		// The Or, And and Alternative group classes are concrete and add nothing beyond
		// MFeatureGroup.
		initEClass(mOrFeatureGroupEClass, MOrFeatureGroup.class,
				"MOrFeatureGroup",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(mAndFeatureGroupEClass, MAndFeatureGroup.class,
				"MAndFeatureGroup",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(mStringFeatureAttributeEClass, MStringFeatureAttribute.class,
				"MStringFeatureAttribute",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMStringFeatureAttribute_Value(),
				this.ecorePackage.getEString(),
				"value",
				null,
				1, 1, MStringFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		initEClass(mRankIntFeatureAttributeEClass, MRankIntFeatureAttribute.class,
				"MRankIntFeatureAttribute",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Value, upper and lower are three separate required ints. Nothing in this metamodel ties
		// value to the range between lower and upper.
		initEAttribute(getMRankIntFeatureAttribute_Value(),
				this.ecorePackage.getEInt(),
				"value",
				null,
				1, 1, MRankIntFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getMRankIntFeatureAttribute_Upper(),
				this.ecorePackage.getEInt(),
				"upper",
				null,
				1, 1, MRankIntFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getMRankIntFeatureAttribute_Lower(),
				this.ecorePackage.getEInt(),
				"lower",
				null,
				1, 1, MRankIntFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		initEClass(mEnumFeatureAttributeEClass, MEnumFeatureAttribute.class,
				"MEnumFeatureAttribute",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Value is an optional cross-reference to an MEnumValue, not a containment, unlike the
		// list below.
		initEReference(getMEnumFeatureAttribute_Value(),
				getMEnumValue(),
				null,
				"value",
				null,
				0, 1, MEnumFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// List requires at least one entry (bounds 1 and -1) and contains its values, so each
		// MEnumValue in it belongs to this attribute.
		initEReference(getMEnumFeatureAttribute_List(),
				getMEnumValue(),
				null,
				"list",
				null,
				1, -1, MEnumFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(mBooleanFeatureAttributeEClass, MBooleanFeatureAttribute.class,
				"MBooleanFeatureAttribute",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMBooleanFeatureAttribute_Value(),
				this.ecorePackage.getEBoolean(),
				"value",
				null,
				1, 1, MBooleanFeatureAttribute.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		initEClass(mAlternativeFeatureGroupEClass, MAlternativeFeatureGroup.class,
				"MAlternativeFeatureGroup",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(mFeatureEClass, MFeature.class, "MFeature",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ParentGroup is the container side of MFeatureGroup.features, so it changes when the
		// feature is added to a group's features list.
		initEReference(getMFeature_ParentGroup(),
				getMFeatureGroup(),
				getMFeatureGroup_Features(),
				"parentGroup",
				null,
				0, 1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// FeatureModel is required and is the opposite of the derived features list of
		// MFeatureModel.
		initEReference(getMFeature_FeatureModel(),
				getMFeatureModel(),
				getMFeatureModel_Features(),
				"featureModel",
				null,
				1, 1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// ParentFeature has no opposite, so it is kept separately from parentGroup and from the
		// groups' own parentFeature.
		initEReference(getMFeature_ParentFeature(),
				getMFeature(),
				null,
				"parentFeature",
				null,
				0, 1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getMFeature_BindingTimes(),
				getMBindingTime(),
				null,
				"bindingTimes",
				null,
				0, -1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getMFeature_Description(),
				getMDescription(),
				null,
				"description",
				null,
				0, 1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// FeatureGroups contains the groups under this feature and pairs with
		// MFeatureGroup.parentFeature. Because groups in turn contain features, this forms the
		// feature tree below the root.
		initEReference(getMFeature_FeatureGroups(),
				getMFeatureGroup(),
				getMFeatureGroup_ParentFeature(),
				"featureGroups",
				null,
				0, -1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Attributes contains the feature's attributes and pairs with MFeatureAttribute.feature.
		initEReference(getMFeature_Attributes(),
				getMFeatureAttribute(),
				getMFeatureAttribute_Feature(),
				"attributes",
				null,
				0, -1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// The default literal UNBOUND names one of the MEBoundedType literals added at the end of
		// this method.
		initEAttribute(getMFeature_BoundedType(),
				getMEBoundedType(),
				"boundedType",
				"UNBOUND",
				1, 1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);
		// DurableBindingTime gets the default literal false.
		initEAttribute(getMFeature_DurableBindingTime(),
				this.ecorePackage.getEBoolean(),
				"durableBindingTime",
				"false",
				1, 1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getMFeature_IsAbstract(),
				this.ecorePackage.getEBoolean(),
				"isAbstract",
				null,
				1, 1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);
		// VariabilityType has no default literal, unlike boundedType.
		initEAttribute(getMFeature_VariabilityType(),
				getMEVariabilityType(),
				"variabilityType",
				null,
				1, 1, MFeature.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		// The transformer is described only by operations, each with a return type, a name, bounds
		// of 0..1, and unique and ordered flags.
		initEClass(mFeatureModelTransformerEClass, MFeatureModelTransformer.class,
				"MFeatureModelTransformer",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		addEOperation(mFeatureModelTransformerEClass,
				this.ecorePackage.getEString(),
				"getName",
				0, 1, IS_UNIQUE,
				IS_ORDERED);

		// addEOperation returns the operation so that a parameter can be attached: importModel
		// takes a string path and returns an MFeatureModel.
		EOperation op = addEOperation(mFeatureModelTransformerEClass,
				getMFeatureModel(),
				"importModel",
				0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op,
				this.ecorePackage.getEString(),
				"path",
				0, 1, IS_UNIQUE,
				IS_ORDERED);

		// The same local variable is reused for exportModel, which takes an MFeatureModel and
		// returns a generic EObject.
		op = addEOperation(mFeatureModelTransformerEClass,
				this.ecorePackage.getEObject(),
				"exportModel",
				0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op,
				getMFeatureModel(),
				"featureModel",
				0, 1, IS_UNIQUE,
				IS_ORDERED);

		// canImport and canExport take no parameters and return booleans.
		addEOperation(mFeatureModelTransformerEClass,
				this.ecorePackage.getEBoolean(),
				"canImport",
				0, 1, IS_UNIQUE,
				IS_ORDERED);

		addEOperation(mFeatureModelTransformerEClass,
				this.ecorePackage.getEBoolean(),
				"canExport",
				0, 1, IS_UNIQUE,
				IS_ORDERED);

		addEOperation(mFeatureModelTransformerEClass,
				this.ecorePackage.getEString(),
				"getImportFormatName",
				0, 1, IS_UNIQUE,
				IS_ORDERED);

		addEOperation(mFeatureModelTransformerEClass,
				this.ecorePackage.getEString(),
				"getExportFormatName",
				0, 1, IS_UNIQUE,
				IS_ORDERED);

		// MFeatureGroup is abstract; the concrete groups are the Or, And and Alternative classes.
		initEClass(mFeatureGroupEClass, MFeatureGroup.class,
				"MFeatureGroup",
				IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ParentFeature is the derived opposite of MFeature.featureGroups and is required, with
		// bounds 1 and 1.
		initEReference(getMFeatureGroup_ParentFeature(),
				getMFeature(),
				getMFeature_FeatureGroups(),
				"parentFeature",
				null,
				1, 1, MFeatureGroup.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);
		// Features needs at least one member and contains its members, so a feature added here is
		// moved out of any earlier group.
		initEReference(getMFeatureGroup_Features(),
				getMFeature(),
				getMFeature_ParentGroup(),
				"features",
				null,
				1, -1, MFeatureGroup.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(mConstraintEClass, MConstraint.class,
				"MConstraint",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required back-reference to the owning model, the opposite of MFeatureModel.constraints.
		initEReference(getMConstraint_FeatureModel(),
				getMFeatureModel(),
				getMFeatureModel_Constraints(),
				"featureModel",
				null,
				1, 1, MConstraint.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getMConstraint_Description(),
				getMDescription(),
				null,
				"description",
				null,
				0, 1, MConstraint.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(mBindingTimeEClass, MBindingTime.class,
				"MBindingTime",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required back-reference to the owning model, the opposite of MFeatureModel.bindingTimes.
		initEReference(getMBindingTime_FeatureModel(),
				getMFeatureModel(),
				getMFeatureModel_BindingTimes(),
				"featureModel",
				null,
				1, 1, MBindingTime.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Previous and next chain binding times as 0..1 self-references without opposites, like
		// those of MEnumValue.
		initEReference(getMBindingTime_Previous(),
				getMBindingTime(),
				null,
				"previous",
				null,
				0, 1, MBindingTime.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getMBindingTime_Next(),
				getMBindingTime(),
				null,
				"next",
				null,
				0, 1, MBindingTime.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getMBindingTime_Description(),
				getMDescription(),
				null,
				"description",
				null,
				0, 1, MBindingTime.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// IsDynamic is a required boolean with no default literal.
		initEAttribute(getMBindingTime_IsDynamic(),
				this.ecorePackage.getEBoolean(),
				"isDynamic",
				null,
				1, 1, MBindingTime.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		initEClass(mDescriptionEClass, MDescription.class,
				"MDescription",
				!IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Text is the only own feature of MDescription: a required string.
		initEAttribute(getMDescription_Text(),
				this.ecorePackage.getEString(),
				"text",
				null,
				1, 1, MDescription.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		// Literals are added in the order shown, which sets their order in the EEnum.
		initEEnum(meVariabilityTypeEEnum, MEVariabilityType.class,
				"MEVariabilityType");
		addEEnumLiteral(meVariabilityTypeEEnum,
				MEVariabilityType.MANDATORY);
		addEEnumLiteral(meVariabilityTypeEEnum,
				MEVariabilityType.OPTIONAL);

		// MEBoundedType gets SELECTED, UNBOUND and UNSELECTED; MFeature.boundedType names UNBOUND
		// as its default literal.
		initEEnum(meBoundedTypeEEnum, MEBoundedType.class,
				"MEBoundedType");
		addEEnumLiteral(meBoundedTypeEEnum,
				MEBoundedType.SELECTED);
		addEEnumLiteral(meBoundedTypeEEnum,
				MEBoundedType.UNBOUND);
		addEEnumLiteral(meBoundedTypeEEnum,
				MEBoundedType.UNSELECTED);

		// Places the package in a resource created for its namespace URI, after all contents are
		// set.
		createResource(eNS_URI);
	}
}
