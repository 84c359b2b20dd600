package de.evdaro.variability.featureannotation;

import de.evdaro.variability.featuremodel.MFeature;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>MFeature Annotation</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * The root class for feature annotations that can be used to 
 * declare the features for which an annotation exists
 * <!-- end-model-doc -->
 *
 * <p>
 * The following operations are supported:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featureannotation.MFeatureAnnotation#evaluate(org.eclipse.emf.common.util.EList, org.eclipse.emf.common.util.EList) <em>Evaluate</em>}</li>
 *   <li>{@link de.evdaro.variability.featureannotation.MFeatureAnnotation#isCNF() <em>Is CNF</em>}</li>
 * </ul>
 *
 * @see de.evdaro.variability.featureannotation.FeatureannotationPackage#getMFeatureAnnotation()
 * @model abstract="true"
 * @generated
 */
public interface MFeatureAnnotation extends EObject {

	/**
	 * <!-- begin-user-doc -->
	 * Return true if this feature annotation applies for a set of selected and deselected features.
	 * 
	 * A feature annotation can contain (complex) logical expressions.
	 * <!-- end-user-doc -->
	 * @model unique="false" selectedFeaturesMany="false" deselectedFeaturesMany="false"
	 * @generated
	 */
	boolean evaluate(EList<MFeature> selectedFeatures, EList<MFeature> deselectedFeatures);

	/**
	 * <!-- begin-user-doc -->
	 * Return true if this feature annotation is in CNF
	 * <!-- end-user-doc -->
	 * @model unique="false"
	 * @generated
	 */
	boolean isCNF();

	/**
	 * Same as the EList variant, for plain lists of selected and deselected features.
	 */
	boolean evaluate(List<MFeature> selectedFeatures, List<MFeature> deselectedFeatures);
	
} // MFeatureAnnotation
