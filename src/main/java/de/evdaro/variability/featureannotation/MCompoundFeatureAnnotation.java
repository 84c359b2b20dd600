package de.evdaro.variability.featureannotation;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>MCompound Feature Annotation</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * This class represents the 'or' and 'and' components of a feature annotation
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featureannotation.MCompoundFeatureAnnotation#getTerms <em>Terms</em>}</li>
 * </ul>
 *
 * @see de.evdaro.variability.featureannotation.FeatureannotationPackage#getMCompoundFeatureAnnotation()
 * @model abstract="true"
 * @generated
 */
public interface MCompoundFeatureAnnotation extends MFeatureAnnotation {
	/**
	 * Returns the value of the '<em><b>Terms</b></em>' reference list.
	 * The list contents are of type {@link de.evdaro.variability.featureannotation.MFeatureAnnotation}.
	 * @return the value of the '<em>Terms</em>' reference list.
	 * @see de.evdaro.variability.featureannotation.FeatureannotationPackage#getMCompoundFeatureAnnotation_Terms()
	 * @model
	 * @generated
	 */
	EList<MFeatureAnnotation> getTerms();

} // MCompoundFeatureAnnotation
