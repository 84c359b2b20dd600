package de.evdaro.core.datamodel.impl;

import de.evdaro.core.datamodel.DatamodelFactory;
import de.evdaro.core.datamodel.DatamodelPackage;
import de.evdaro.core.datamodel.MAttribute;
import de.evdaro.core.datamodel.MEVisibility;
import de.evdaro.core.datamodel.MEntity;
import de.evdaro.core.datamodel.MIntegerAttribute;
import de.evdaro.core.datamodel.MNamedEntity;
import de.evdaro.core.datamodel.MRangedIntegerAttribute;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DatamodelPackageImpl extends EPackageImpl implements DatamodelPackage {
	private EClass mEntityEClass = null;

	private EClass mNamedEntityEClass = null;

	private EClass mAttributeEClass = null;

	private EClass mIntegerAttributeEClass = null;

	private EClass mRangedIntegerAttributeEClass = null;

	private EEnum meVisibilityEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private DatamodelPackageImpl() {
		super(eNS_URI, DatamodelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model.
	 *
	 * <p>This method is used to initialize {@link DatamodelPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 */
	public static DatamodelPackage init() {
		if (isInited) return (DatamodelPackage)EPackage.Registry.INSTANCE.getEPackage(DatamodelPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredDatamodelPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		DatamodelPackageImpl theDatamodelPackage = registeredDatamodelPackage instanceof DatamodelPackageImpl ? (DatamodelPackageImpl)registeredDatamodelPackage : new DatamodelPackageImpl();

		isInited = true;

		// Create package meta-data objects
		theDatamodelPackage.createPackageContents();

		// Initialize created meta-data
		theDatamodelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDatamodelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DatamodelPackage.eNS_URI, theDatamodelPackage);
		return theDatamodelPackage;
	}

	@Override
	public EClass getMEntity() {
		return mEntityEClass;
	}

	@Override
	public EAttribute getMEntity_Id() {
		return (EAttribute)mEntityEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMNamedEntity() {
		return mNamedEntityEClass;
	}

	@Override
	public EAttribute getMNamedEntity_Name() {
		return (EAttribute)mNamedEntityEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMAttribute() {
		return mAttributeEClass;
	}

	@Override
	public EAttribute getMAttribute_Visibility() {
		return (EAttribute)mAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMIntegerAttribute() {
		return mIntegerAttributeEClass;
	}

	@Override
	public EAttribute getMIntegerAttribute_InitValue() {
		return (EAttribute)mIntegerAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMIntegerAttribute_Value() {
		return (EAttribute)mIntegerAttributeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMRangedIntegerAttribute() {
		return mRangedIntegerAttributeEClass;
	}

	@Override
	public EAttribute getMRangedIntegerAttribute_Maximum() {
		return (EAttribute)mRangedIntegerAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMRangedIntegerAttribute_Minimum() {
		return (EAttribute)mRangedIntegerAttributeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EEnum getMEVisibility() {
		return meVisibilityEEnum;
	}

	@Override
	public DatamodelFactory getDatamodelFactory() {
		return (DatamodelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		mEntityEClass = createEClass(MENTITY);
		createEAttribute(mEntityEClass, MENTITY__ID);

		mNamedEntityEClass = createEClass(MNAMED_ENTITY);
		createEAttribute(mNamedEntityEClass, MNAMED_ENTITY__NAME);

		mAttributeEClass = createEClass(MATTRIBUTE);
		createEAttribute(mAttributeEClass, MATTRIBUTE__VISIBILITY);

		mIntegerAttributeEClass = createEClass(MINTEGER_ATTRIBUTE);
		createEAttribute(mIntegerAttributeEClass, MINTEGER_ATTRIBUTE__INIT_VALUE);
		createEAttribute(mIntegerAttributeEClass, MINTEGER_ATTRIBUTE__VALUE);

		mRangedIntegerAttributeEClass = createEClass(MRANGED_INTEGER_ATTRIBUTE);
		createEAttribute(mRangedIntegerAttributeEClass, MRANGED_INTEGER_ATTRIBUTE__MAXIMUM);
		createEAttribute(mRangedIntegerAttributeEClass, MRANGED_INTEGER_ATTRIBUTE__MINIMUM);

		// Create enums
		meVisibilityEEnum = createEEnum(ME_VISIBILITY);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Add supertypes to classes
		mNamedEntityEClass.getESuperTypes().add(this.getMEntity());
		mAttributeEClass.getESuperTypes().add(this.getMNamedEntity());
		mIntegerAttributeEClass.getESuperTypes().add(this.getMAttribute());
		mRangedIntegerAttributeEClass.getESuperTypes().add(this.getMIntegerAttribute());

		// Initialize classes and features; add operations and parameters
		initEClass(mEntityEClass, MEntity.class, "MEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMEntity_Id(), ecorePackage.getEString(), "id", null, 0, 1, MEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mNamedEntityEClass, MNamedEntity.class, "MNamedEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMNamedEntity_Name(), ecorePackage.getEString(), "name", null, 0, 1, MNamedEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mAttributeEClass, MAttribute.class, "MAttribute", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMAttribute_Visibility(), this.getMEVisibility(), "visibility", "public", 0, 1, MAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mIntegerAttributeEClass, MIntegerAttribute.class, "MIntegerAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMIntegerAttribute_InitValue(), ecorePackage.getEInt(), "initValue", null, 0, 1, MIntegerAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMIntegerAttribute_Value(), ecorePackage.getEInt(), "value", null, 0, 1, MIntegerAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mRangedIntegerAttributeEClass, MRangedIntegerAttribute.class, "MRangedIntegerAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMRangedIntegerAttribute_Maximum(), ecorePackage.getEInt(), "maximum", null, 0, 1, MRangedIntegerAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMRangedIntegerAttribute_Minimum(), ecorePackage.getEInt(), "minimum", null, 0, 1, MRangedIntegerAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(meVisibilityEEnum, MEVisibility.class, "MEVisibility");
		addEEnumLiteral(meVisibilityEEnum, MEVisibility.PUBLIC);

		// Create resource
		createResource(eNS_URI);
	}

} //DatamodelPackageImpl
