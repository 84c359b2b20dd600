/*
 * Implements a feature attribute that holds an int value together with upper and lower ints, each
 * defaulting to 0. Each number has its own setter and SET notice, and each setter changes only its
 * own field, with no comparison between the three. The reflective methods box and unbox through
 * Integer and pass every other ID up to MFeatureAttributeImpl.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MRankIntFeatureAttribute;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Rank Int Feature Attribute</b></em>': an integer value
 * between a lower and an upper bound.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MRankIntFeatureAttributeImpl#getValue <em>Value</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MRankIntFeatureAttributeImpl#getUpper <em>Upper</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MRankIntFeatureAttributeImpl#getLower <em>Lower</em>}</li>
 * </ul>
 */
public class MRankIntFeatureAttributeImpl extends MFeatureAttributeImpl implements MRankIntFeatureAttribute {
	/**
	 * With a default of 0, eIsSet treats a value of 0 as unset.
	 */
	protected static final int VALUE_EDEFAULT = 0;

	protected int value = VALUE_EDEFAULT;

	/**
	 * The upper default is 0, so a stored 0 is reported as unset.
	 */
	protected static final int UPPER_EDEFAULT = 0;

	protected int upper = UPPER_EDEFAULT;

	/**
	 * The lower default is 0 too, and it is treated the same way by eIsSet.
	 */
	protected static final int LOWER_EDEFAULT = 0;

	protected int lower = LOWER_EDEFAULT;

	protected MRankIntFeatureAttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MRANK_INT_FEATURE_ATTRIBUTE;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void setValue(int newValue) {
		int oldValue = value;
		// Stores the value as given, without checking it against lower or upper.
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__VALUE, oldValue, value));
	}

	@Override
	public int getUpper() {
		return upper;
	}

	@Override
	public void setUpper(int newUpper) {
		int oldUpper = upper;
		// Changes only upper; value and lower keep whatever they held.
		upper = newUpper;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__UPPER, oldUpper, upper));
	}

	@Override
	public int getLower() {
		return lower;
	}

	@Override
	public void setLower(int newLower) {
		int oldLower = lower;
		// Changes only lower, in the same way that setUpper changes only upper.
		lower = newLower;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__LOWER, oldLower, lower));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__VALUE:
				return getValue();
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__UPPER:
				return getUpper();
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__LOWER:
				return getLower();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__VALUE:
				// Each of these casts unboxes the argument, so a null newValue throws a
				// NullPointerException.
				setValue((Integer)newValue);
				return;
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__UPPER:
				setUpper((Integer)newValue);
				return;
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__LOWER:
				setLower((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__VALUE:
				// Unsetting any of the three stores 0 and sends a SET notice, just as a call to
				// its setter would.
				setValue(VALUE_EDEFAULT);
				return;
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__UPPER:
				setUpper(UPPER_EDEFAULT);
				return;
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__LOWER:
				setLower(LOWER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__VALUE:
				// Each number counts as set only when it differs from 0; for example, lower 0 and
				// upper 10 report lower unset and upper set.
				return value != VALUE_EDEFAULT;
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__UPPER:
				return upper != UPPER_EDEFAULT;
			case FeaturemodelPackage.MRANK_INT_FEATURE_ATTRIBUTE__LOWER:
				return lower != LOWER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The parent's text comes first; for example, value 3, upper 10 and lower 1 give "...
		// (setable: false) (value: 3, upper: 10, lower: 1)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", upper: ");
		result.append(upper);
		result.append(", lower: ");
		result.append(lower);
		result.append(')');
		return result.toString();
	}

} //MRankIntFeatureAttributeImpl
