/*
 * Keeps one boolean value on a feature attribute, on top of MFeatureAttributeImpl. The typed
 * isValue and setValue own the field. The reflective accessors switch on the feature id, map the
 * value feature to the typed accessors and hand other ids to the superclass. Each setValue call
 * notifies listeners of the old and new value when a notification is required.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MBooleanFeatureAttribute;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Boolean Feature Attribute</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MBooleanFeatureAttributeImpl#isValue <em>Value</em>}</li>
 * </ul>
 */
public class MBooleanFeatureAttributeImpl extends MFeatureAttributeImpl implements MBooleanFeatureAttribute {
	/**
	 * False is both the initial value and the value that eUnset restores.
	 */
	protected static final boolean VALUE_EDEFAULT = false;

	protected boolean value = VALUE_EDEFAULT;

	protected MBooleanFeatureAttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MBOOLEAN_FEATURE_ATTRIBUTE;
	}

	@Override
	public boolean isValue() {
		return value;
	}

	@Override
	public void setValue(boolean newValue) {
		// The previous value is captured first so the SET notification can report it. Setting true
		// over false sends old false and new true.
		boolean oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MBOOLEAN_FEATURE_ATTRIBUTE__VALUE, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturemodelPackage.MBOOLEAN_FEATURE_ATTRIBUTE__VALUE:
				// The primitive is autoboxed to a Boolean for the reflective API.
				return isValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturemodelPackage.MBOOLEAN_FEATURE_ATTRIBUTE__VALUE:
				// Unboxing the argument means a null newValue throws NullPointerException instead
				// of resetting the value.
				setValue((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MBOOLEAN_FEATURE_ATTRIBUTE__VALUE:
				// Unsetting stores false, so it cannot be told apart from an explicit
				// setValue(false).
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MBOOLEAN_FEATURE_ATTRIBUTE__VALUE:
				// Only true counts as set, so after setValue(false) the feature reads as unset.
				return value != VALUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //MBooleanFeatureAttributeImpl
