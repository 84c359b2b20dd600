/*
 * Implements a feature attribute that carries a single int value, which defaults to 0. setValue
 * stores the value and notifies listeners. The reflective methods box and unbox the value through
 * Integer and pass every other ID up to MFeatureAttributeImpl.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MIntegerFeatureAttribute;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Integer Feature Attribute</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MIntegerFeatureAttributeImpl#getValue <em>Value</em>}</li>
 * </ul>
 */
public class MIntegerFeatureAttributeImpl extends MFeatureAttributeImpl implements MIntegerFeatureAttribute {
	/**
	 * Because the default is 0, eIsSet reports an explicitly stored 0 as unset.
	 */
	protected static final int VALUE_EDEFAULT = 0;

	protected int value = VALUE_EDEFAULT;

	protected MIntegerFeatureAttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MINTEGER_FEATURE_ATTRIBUTE;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void setValue(int newValue) {
		int oldValue = value;
		// Notifies even when the new value equals the old one.
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MINTEGER_FEATURE_ATTRIBUTE__VALUE, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturemodelPackage.MINTEGER_FEATURE_ATTRIBUTE__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturemodelPackage.MINTEGER_FEATURE_ATTRIBUTE__VALUE:
				// Unboxes the argument, so a null newValue throws a NullPointerException.
				setValue((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MINTEGER_FEATURE_ATTRIBUTE__VALUE:
				// Unsetting stores 0 and sends the usual SET notice.
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MINTEGER_FEATURE_ATTRIBUTE__VALUE:
				return value != VALUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// The parent's text comes first; for example, value 5 with setable false gives "...
		// (setable: false) (value: 5)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //MIntegerFeatureAttributeImpl
