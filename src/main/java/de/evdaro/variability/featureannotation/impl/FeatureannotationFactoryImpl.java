package de.evdaro.variability.featureannotation.impl;

import de.evdaro.variability.featureannotation.FeatureannotationFactory;
import de.evdaro.variability.featureannotation.FeatureannotationPackage;
import de.evdaro.variability.featureannotation.MAndCompoundFeatureAnnotation;
import de.evdaro.variability.featureannotation.MOrCompoundFeatureAnnotation;
import de.evdaro.variability.featureannotation.MSingleFeatureAnnotation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class FeatureannotationFactoryImpl extends EFactoryImpl implements FeatureannotationFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static FeatureannotationFactory init() {
		try {
			FeatureannotationFactory theFeatureannotationFactory = (FeatureannotationFactory)EPackage.Registry.INSTANCE.getEFactory(FeatureannotationPackage.eNS_URI);
			if (theFeatureannotationFactory != null) {
				return theFeatureannotationFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new FeatureannotationFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FeatureannotationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case FeatureannotationPackage.MOR_COMPOUND_FEATURE_ANNOTATION: return createMOrCompoundFeatureAnnotation();
			case FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION: return createMSingleFeatureAnnotation();
			case FeatureannotationPackage.MAND_COMPOUND_FEATURE_ANNOTATION: return createMAndCompoundFeatureAnnotation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public MOrCompoundFeatureAnnotation createMOrCompoundFeatureAnnotation() {
		MOrCompoundFeatureAnnotationImpl mOrCompoundFeatureAnnotation = new MOrCompoundFeatureAnnotationImpl();
		return mOrCompoundFeatureAnnotation;
	}

	public MSingleFeatureAnnotation createMSingleFeatureAnnotation() {
		MSingleFeatureAnnotationImpl mSingleFeatureAnnotation = new MSingleFeatureAnnotationImpl();
		return mSingleFeatureAnnotation;
	}

	public MAndCompoundFeatureAnnotation createMAndCompoundFeatureAnnotation() {
		MAndCompoundFeatureAnnotationImpl mAndCompoundFeatureAnnotation = new MAndCompoundFeatureAnnotationImpl();
		return mAndCompoundFeatureAnnotation;
	}

	public FeatureannotationPackage getFeatureannotationPackage() {
		return (FeatureannotationPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static FeatureannotationPackage getPackage() {
		return FeatureannotationPackage.eINSTANCE;
	}

} //FeatureannotationFactoryImpl
