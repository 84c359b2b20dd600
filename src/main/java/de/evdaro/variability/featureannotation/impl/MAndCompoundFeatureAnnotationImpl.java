package de.evdaro.variability.featureannotation.impl;

import de.evdaro.variability.featureannotation.FeatureannotationPackage;
import de.evdaro.variability.featureannotation.MAndCompoundFeatureAnnotation;
import de.evdaro.variability.featureannotation.MFeatureAnnotation;
import de.evdaro.variability.featuremodel.MFeature;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>MAnd Compound Feature Annotation</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * </ul>
 *
 * @generated
 */
public class MAndCompoundFeatureAnnotationImpl extends MCompoundFeatureAnnotationImpl implements MAndCompoundFeatureAnnotation {
	protected MAndCompoundFeatureAnnotationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeatureannotationPackage.Literals.MAND_COMPOUND_FEATURE_ANNOTATION;
	}

	public boolean evaluate(List<MFeature> alive, List<MFeature> dead) {
		return getTerms().get(0).evaluate(alive, dead) && getTerms().get(1).evaluate(alive, dead);
	}

	public boolean isCNF() {
		if (getTerms().get(0).isCNF() && getTerms().get(1).isCNF()) return true;
		return false;
	}

} //MAndCompoundFeatureAnnotationImpl
