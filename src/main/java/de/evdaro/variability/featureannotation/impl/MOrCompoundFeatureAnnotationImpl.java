package de.evdaro.variability.featureannotation.impl;

import de.evdaro.variability.featureannotation.FeatureannotationPackage;
import de.evdaro.variability.featureannotation.MAndCompoundFeatureAnnotation;
import de.evdaro.variability.featureannotation.MFeatureAnnotation;
import de.evdaro.variability.featureannotation.MOrCompoundFeatureAnnotation;
import de.evdaro.variability.featureannotation.MSingleFeatureAnnotation;
import de.evdaro.variability.featuremodel.MFeature;

import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>MOr Compound Feature Annotation</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * </ul>
 *
 * @generated
 */
public class MOrCompoundFeatureAnnotationImpl extends MCompoundFeatureAnnotationImpl implements MOrCompoundFeatureAnnotation {
	protected MOrCompoundFeatureAnnotationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeatureannotationPackage.Literals.MOR_COMPOUND_FEATURE_ANNOTATION;
	}

	public boolean evaluate(List<MFeature> alive, List<MFeature> dead) {
		if (getTerms().get(0).evaluate(alive, dead) || getTerms().get(1).evaluate(alive, dead)) return true;
		return false;
	}

	public boolean isCNF() {
		// And/Single
		if ((getTerms().get(0) instanceof MAndCompoundFeatureAnnotation && getTerms().get(1) instanceof MSingleFeatureAnnotation) || (getTerms().get(1) instanceof MAndCompoundFeatureAnnotation && getTerms().get(0) instanceof MSingleFeatureAnnotation)) return false;
		// And/And
		if (getTerms().get(0) instanceof MAndCompoundFeatureAnnotation && getTerms().get(1) instanceof MAndCompoundFeatureAnnotation) return false;
		// And/Or
		if ((getTerms().get(0) instanceof MAndCompoundFeatureAnnotation && getTerms().get(1) instanceof MOrCompoundFeatureAnnotation) || (getTerms().get(1) instanceof MAndCompoundFeatureAnnotation && getTerms().get(0) instanceof MOrCompoundFeatureAnnotation)) return false;
		return getTerms().get(0).isCNF() && getTerms().get(1).isCNF();
	}

} //MOrCompoundFeatureAnnotationImpl
