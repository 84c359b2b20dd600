/*
 * EMF factory for the datamodel's objects. init returns the factory already registered for the
 * package URI, or builds a fresh one when that lookup gives nothing or fails. create dispatches on
 * an EClass's classifier ID to one of four concrete constructors and throws for any other ID,
 * including the abstract MAttribute class. The string and boolean attribute create methods always
 * throw UnsupportedOperationException.
 */
package de.evdaro.core.datamodel.impl;

import de.evdaro.core.datamodel.DatamodelFactory;
import de.evdaro.core.datamodel.DatamodelPackage;
import de.evdaro.core.datamodel.MBooleanAttribute;
import de.evdaro.core.datamodel.MEntity;
import de.evdaro.core.datamodel.MIntegerAttribute;
import de.evdaro.core.datamodel.MNamedEntity;
import de.evdaro.core.datamodel.MRangedIntegerAttribute;
import de.evdaro.core.datamodel.MStringAttribute;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DatamodelFactoryImpl extends EFactoryImpl implements DatamodelFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DatamodelFactory init() {
		try {
			// The global EPackage registry is searched by namespace URI. If a factory of another
			// type is registered there, the cast throws ClassCastException, which the catch below
			// handles like any other failure.
			DatamodelFactory theDatamodelFactory = (DatamodelFactory)EPackage.Registry.INSTANCE.getEFactory(DatamodelPackage.eNS_URI);
			if (theDatamodelFactory != null) {
				return theDatamodelFactory;
			}
		}
		catch (Exception exception) {
			// Failures are only logged; control then falls through to building a new factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when nothing is registered and after a logged failure; the new factory is
		// not put into the registry here.
		return new DatamodelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DatamodelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs come from DatamodelPackage; e.g. MINTEGER_ATTRIBUTE is 3, so an EClass
		// with ID 3 yields a new MIntegerAttributeImpl.
		switch (eClass.getClassifierID()) {
			case DatamodelPackage.MENTITY: return createMEntity();
			case DatamodelPackage.MNAMED_ENTITY: return createMNamedEntity();
			case DatamodelPackage.MINTEGER_ATTRIBUTE: return createMIntegerAttribute();
			case DatamodelPackage.MRANGED_INTEGER_ATTRIBUTE: return createMRangedIntegerAttribute();
			// MATTRIBUTE (ID 2) has no case, so asking to create the abstract attribute class ends
			// in this exception.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public MNamedEntity createMNamedEntity() {
		MNamedEntityImpl mNamedEntity = new MNamedEntityImpl();
		return mNamedEntity;
	}

	@Override
	public MIntegerAttribute createMIntegerAttribute() {
		MIntegerAttributeImpl mIntegerAttribute = new MIntegerAttributeImpl();
		return mIntegerAttribute;
	}

	/**
	 * String attributes are not part of this package's implementation.
	 */
	@Override
	public MStringAttribute createMStringAttribute() {
		throw new UnsupportedOperationException("MStringAttribute has no implementation");
	}

	@Override
	public MEntity createMEntity() {
		MEntityImpl mEntity = new MEntityImpl();
		return mEntity;
	}

	@Override
	public MRangedIntegerAttribute createMRangedIntegerAttribute() {
		MRangedIntegerAttributeImpl mRangedIntegerAttribute = new MRangedIntegerAttributeImpl();
		return mRangedIntegerAttribute;
	}

	/**
	 * Boolean attributes are not part of this package's implementation.
	 */
	@Override
	public MBooleanAttribute createMBooleanAttribute() {
		throw new UnsupportedOperationException("MBooleanAttribute has no implementation");
	}

	@Override
	public DatamodelPackage getDatamodelPackage() {
		// Returns the package that EMF attached this factory to; the cast assumes that package is
		// the datamodel package.
		return (DatamodelPackage)getEPackage();
	}

} //DatamodelFactoryImpl
