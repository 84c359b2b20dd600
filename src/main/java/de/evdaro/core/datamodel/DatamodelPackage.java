package de.evdaro.core.datamodel;

import de.evdaro.core.datamodel.impl.DatamodelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the core data model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 * </ul>
 * @see de.evdaro.core.datamodel.DatamodelFactory
 */
public interface DatamodelPackage extends EPackage {
	String eNAME = "datamodel";

	String eNS_URI = "platform:/plugin/de.evdaro.core.datamodel/model/Datamodel.ecore";

	String eNS_PREFIX = "de.evdaro.core";

	/**
	 * The singleton instance of the Package in the registry.
	 */
	DatamodelPackage eINSTANCE = DatamodelPackageImpl.init();

	int MENTITY = 0;

	int MENTITY__ID = 0;

	int MENTITY_FEATURE_COUNT = 1;

	int MNAMED_ENTITY = 1;

	int MNAMED_ENTITY__ID = 0;

	int MNAMED_ENTITY__NAME = 1;

	int MNAMED_ENTITY_FEATURE_COUNT = 2;

	int MATTRIBUTE = 2;

	int MATTRIBUTE__ID = 0;

	int MATTRIBUTE__NAME = 1;

	int MATTRIBUTE__VISIBILITY = 2;

	int MATTRIBUTE_FEATURE_COUNT = 3;

	int MINTEGER_ATTRIBUTE = 3;

	int MINTEGER_ATTRIBUTE__ID = 0;

	int MINTEGER_ATTRIBUTE__NAME = 1;

	int MINTEGER_ATTRIBUTE__VISIBILITY = 2;

	int MINTEGER_ATTRIBUTE__INIT_VALUE = 3;

	int MINTEGER_ATTRIBUTE__VALUE = 4;

	int MINTEGER_ATTRIBUTE_FEATURE_COUNT = 5;

	int MRANGED_INTEGER_ATTRIBUTE = 4;

	int MRANGED_INTEGER_ATTRIBUTE__ID = 0;

	int MRANGED_INTEGER_ATTRIBUTE__NAME = 1;

	int MRANGED_INTEGER_ATTRIBUTE__VISIBILITY = 2;

	int MRANGED_INTEGER_ATTRIBUTE__INIT_VALUE = 3;

	int MRANGED_INTEGER_ATTRIBUTE__VALUE = 4;

	int MRANGED_INTEGER_ATTRIBUTE__MAXIMUM = 5;

	int MRANGED_INTEGER_ATTRIBUTE__MINIMUM = 6;

	int MRANGED_INTEGER_ATTRIBUTE_FEATURE_COUNT = 7;

	int ME_VISIBILITY = 5;

	EClass getMEntity();

	EAttribute getMEntity_Id();

	EClass getMNamedEntity();

	EAttribute getMNamedEntity_Name();

	EClass getMAttribute();

	EAttribute getMAttribute_Visibility();

	EClass getMIntegerAttribute();

	EAttribute getMIntegerAttribute_InitValue();

	EAttribute getMIntegerAttribute_Value();

	EClass getMRangedIntegerAttribute();

	EAttribute getMRangedIntegerAttribute_Maximum();

	EAttribute getMRangedIntegerAttribute_Minimum();

	EEnum getMEVisibility();

	DatamodelFactory getDatamodelFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 * </ul>
	 */
	interface Literals {
		EClass MENTITY = eINSTANCE.getMEntity();

		EClass MNAMED_ENTITY = eINSTANCE.getMNamedEntity();

		EClass MATTRIBUTE = eINSTANCE.getMAttribute();

		EClass MINTEGER_ATTRIBUTE = eINSTANCE.getMIntegerAttribute();

		EClass MRANGED_INTEGER_ATTRIBUTE = eINSTANCE.getMRangedIntegerAttribute();
	}

} //DatamodelPackage
