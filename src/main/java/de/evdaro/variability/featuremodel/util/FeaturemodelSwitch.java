package de.evdaro.variability.featuremodel.util;

import de.evdaro.core.datamodel.MEntity;
import de.evdaro.core.datamodel.MNamedEntity;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MAlternativeFeatureGroup;
import de.evdaro.variability.featuremodel.MAndFeatureGroup;
import de.evdaro.variability.featuremodel.MBindingTime;
import de.evdaro.variability.featuremodel.MBooleanFeatureAttribute;
import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MDescription;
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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see de.evdaro.variability.featuremodel.FeaturemodelPackage
 * @generated
 */
public class FeaturemodelSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static FeaturemodelPackage modelPackage;
	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FeaturemodelSwitch() {
		if (modelPackage == null) {
			modelPackage = FeaturemodelPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case FeaturemodelPackage.MRULE: {
				MRule mRule = (MRule)theEObject;
				T result = caseMRule(mRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE: {
				MFeatureAttribute mFeatureAttribute = (MFeatureAttribute)theEObject;
				T result = caseMFeatureAttribute(mFeatureAttribute);
				if (result == null) result = caseMNamedEntity(mFeatureAttribute);
				if (result == null) result = caseMEntity(mFeatureAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MENUM_VALUE: {
				MEnumValue mEnumValue = (MEnumValue)theEObject;
				T result = caseMEnumValue(mEnumValue);
				if (result == null) result = caseMNamedEntity(mEnumValue);
				if (result == null) result = caseMEntity(mEnumValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MFEATURE_MODEL: {
				MFeatureModel mFeatureModel = (MFeatureModel)theEObject;
				T result = caseMFeatureModel(mFeatureModel);
				if (result == null) result = caseMNamedEntity(mFeatureModel);
				if (result == null) result = caseMEntity(mFeatureModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MINTEGER_FEATURE_ATTRIBUTE: {
				MIntegerFeatureAttribute mIntegerFeatureAttribute = (MIntegerFeatureAttribute)theEObject;
				T result = caseMIntegerFeatureAttribute(mIntegerFeatureAttribute);
				if (result == null) result = caseMFeatureAttribute(mIntegerFeatureAttribute);
				if (result == null) result = caseMNamedEntity(mIntegerFeatureAttribute);
				if (result == null) result = caseMEntity(mIntegerFeatureAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MOR_FEATURE_GROUP: {
				MOrFeatureGroup mOrFeatureGroup = (MOrFeatureGroup)theEObject;
				T result = caseMOrFeatureGroup(mOrFeatureGroup);
				if (result == null) result = caseMFeatureGroup(mOrFeatureGroup);
				if (result == null) result = caseMEntity(mOrFeatureGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MAND_FEATURE_GROUP: {
				MAndFeatureGroup mAndFeatureGroup = (MAndFeatureGroup)theEObject;
				T result = caseMAndFeatureGroup(mAndFeatureGroup);
				if (result == null) result = caseMFeatureGroup(mAndFeatureGroup);
				if (result == null) result = caseMEntity(mAndFeatureGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MSTRING_FEATURE_ATTRIBUTE: {
				MStringFeatureAttribute mStringFeatureAttribute = (MStringFeatureAttribute)theEObject;
				T result = caseMStringFeatureAttribute(mStringFeatureAttribute);
				if (result == null) result = caseMFeatureAttribute(mStringFeatureAttribute);
				if (result == null) result = caseMNamedEntity(mStringFeatureAttribute);
				if (result == null) result = caseMEntity(mStringFeatureAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE: {
				MRankIntFeatureAttribute mRankIntFeatureAttribute = (MRankIntFeatureAttribute)theEObject;
				T result = caseMRankIntFeatureAttribute(mRankIntFeatureAttribute);
				if (result == null) result = caseMFeatureAttribute(mRankIntFeatureAttribute);
				if (result == null) result = caseMNamedEntity(mRankIntFeatureAttribute);
				if (result == null) result = caseMEntity(mRankIntFeatureAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE: {
				MEnumFeatureAttribute mEnumFeatureAttribute = (MEnumFeatureAttribute)theEObject;
				T result = caseMEnumFeatureAttribute(mEnumFeatureAttribute);
				if (result == null) result = caseMFeatureAttribute(mEnumFeatureAttribute);
				if (result == null) result = caseMNamedEntity(mEnumFeatureAttribute);
				if (result == null) result = caseMEntity(mEnumFeatureAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MBOOLEAN_FEATURE_ATTRIBUTE: {
				MBooleanFeatureAttribute mBooleanFeatureAttribute = (MBooleanFeatureAttribute)theEObject;
				T result = caseMBooleanFeatureAttribute(mBooleanFeatureAttribute);
				if (result == null) result = caseMFeatureAttribute(mBooleanFeatureAttribute);
				if (result == null) result = caseMNamedEntity(mBooleanFeatureAttribute);
				if (result == null) result = caseMEntity(mBooleanFeatureAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MALTERNATIVE_FEATURE_GROUP: {
				MAlternativeFeatureGroup mAlternativeFeatureGroup = (MAlternativeFeatureGroup)theEObject;
				T result = caseMAlternativeFeatureGroup(mAlternativeFeatureGroup);
				if (result == null) result = caseMFeatureGroup(mAlternativeFeatureGroup);
				if (result == null) result = caseMEntity(mAlternativeFeatureGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MFEATURE: {
				MFeature mFeature = (MFeature)theEObject;
				T result = caseMFeature(mFeature);
				if (result == null) result = caseMNamedEntity(mFeature);
				if (result == null) result = caseMEntity(mFeature);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MFEATURE_MODEL_TRANSFORMER: {
				MFeatureModelTransformer mFeatureModelTransformer = (MFeatureModelTransformer)theEObject;
				T result = caseMFeatureModelTransformer(mFeatureModelTransformer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MFEATURE_GROUP: {
				MFeatureGroup mFeatureGroup = (MFeatureGroup)theEObject;
				T result = caseMFeatureGroup(mFeatureGroup);
				if (result == null) result = caseMEntity(mFeatureGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MCONSTRAINT: {
				MConstraint mConstraint = (MConstraint)theEObject;
				T result = caseMConstraint(mConstraint);
				if (result == null) result = caseMEntity(mConstraint);
				if (result == null) result = caseMRule(mConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MBINDING_TIME: {
				MBindingTime mBindingTime = (MBindingTime)theEObject;
				T result = caseMBindingTime(mBindingTime);
				if (result == null) result = caseMNamedEntity(mBindingTime);
				if (result == null) result = caseMEntity(mBindingTime);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case FeaturemodelPackage.MDESCRIPTION: {
				MDescription mDescription = (MDescription)theEObject;
				T result = caseMDescription(mDescription);
				if (result == null) result = caseMEntity(mDescription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MRule</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MRule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMRule(MRule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MFeature Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MFeature Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMFeatureAttribute(MFeatureAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MEnum Value</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MEnum Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMEnumValue(MEnumValue object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MFeature Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MFeature Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMFeatureModel(MFeatureModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MInteger Feature Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MInteger Feature Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMIntegerFeatureAttribute(MIntegerFeatureAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MOr Feature Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MOr Feature Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMOrFeatureGroup(MOrFeatureGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MAnd Feature Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MAnd Feature Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMAndFeatureGroup(MAndFeatureGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MString Feature Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MString Feature Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMStringFeatureAttribute(MStringFeatureAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MRank Int Feature Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MRank Int Feature Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMRankIntFeatureAttribute(MRankIntFeatureAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MEnum Feature Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MEnum Feature Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMEnumFeatureAttribute(MEnumFeatureAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MBoolean Feature Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MBoolean Feature Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMBooleanFeatureAttribute(MBooleanFeatureAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MAlternative Feature Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MAlternative Feature Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMAlternativeFeatureGroup(MAlternativeFeatureGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MFeature</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MFeature</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMFeature(MFeature object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MFeature Model Transformer</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MFeature Model Transformer</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMFeatureModelTransformer(MFeatureModelTransformer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MFeature Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MFeature Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMFeatureGroup(MFeatureGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MConstraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MConstraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMConstraint(MConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MBinding Time</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MBinding Time</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMBindingTime(MBindingTime object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MDescription</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MDescription</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMDescription(MDescription object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MEntity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MEntity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMEntity(MEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MNamed Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>MNamed Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMNamedEntity(MNamedEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
