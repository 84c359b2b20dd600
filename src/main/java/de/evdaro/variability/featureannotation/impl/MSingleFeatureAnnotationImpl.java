package de.evdaro.variability.featureannotation.impl;

import de.evdaro.variability.featureannotation.FeatureannotationPackage;
import de.evdaro.variability.featureannotation.MSingleFeatureAnnotation;
import de.evdaro.variability.featuremodel.MFeature;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>MSingle Feature Annotation</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featureannotation.impl.MSingleFeatureAnnotationImpl#getFeature <em>Feature</em>}</li>
 *   <li>{@link de.evdaro.variability.featureannotation.impl.MSingleFeatureAnnotationImpl#isNegated <em>Negated</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MSingleFeatureAnnotationImpl extends MFeatureAnnotationImpl implements MSingleFeatureAnnotation {
	/**
	 * The cached value of the '{@link #getFeature() <em>Feature</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFeature()
	 * @generated
	 * @ordered
	 */
	protected MFeature feature;

	/**
	 * The default value of the '{@link #isNegated() <em>Negated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNegated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean NEGATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNegated() <em>Negated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNegated()
	 * @generated
	 * @ordered
	 */
	protected boolean negated = NEGATED_EDEFAULT;

	protected MSingleFeatureAnnotationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeatureannotationPackage.Literals.MSINGLE_FEATURE_ANNOTATION;
	}

	public MFeature getFeature() {
		if (feature != null && feature.eIsProxy()) {
			InternalEObject oldFeature = (InternalEObject)feature;
			feature = (MFeature)eResolveProxy(oldFeature);
			if (feature != oldFeature) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__FEATURE, oldFeature, feature));
			}
		}
		return feature;
	}

	public MFeature basicGetFeature() {
		return feature;
	}

	public void setFeature(MFeature newFeature) {
		MFeature oldFeature = feature;
		feature = newFeature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__FEATURE, oldFeature, feature));
	}

	public boolean isNegated() {
		return negated;
	}

	public void setNegated(boolean newNegated) {
		boolean oldNegated = negated;
		negated = newNegated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__NEGATED, oldNegated, negated));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__FEATURE:
				if (resolve) return getFeature();
				return basicGetFeature();
			case FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__NEGATED:
				return isNegated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__FEATURE:
				setFeature((MFeature)newValue);
				return;
			case FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__NEGATED:
				setNegated((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__FEATURE:
				setFeature((MFeature)null);
				return;
			case FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__NEGATED:
				setNegated(NEGATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__FEATURE:
				return feature != null;
			case FeatureannotationPackage.MSINGLE_FEATURE_ANNOTATION__NEGATED:
				return negated != NEGATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (negated: "); //$NON-NLS-1$
		result.append(negated);
		result.append(')');
		return result.toString();
	}

	public boolean evaluate(List<MFeature> alive, List<MFeature> dead) {
		if (alive.contains(getFeature())) {
			if (isNegated()) return false;
			return true;
		}
		if (dead.contains(getFeature())) {
			if (isNegated()) return true;
			return false;
		}
		return false;
	}

	public boolean isCNF() {
		return true;
	}

} //MSingleFeatureAnnotationImpl
