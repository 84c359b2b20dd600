/*
 * Implements an enum-typed feature attribute as an EMF model object. It holds a `value` reference
 * to one chosen MEnumValue and a containment `list` of MEnumValue objects that this attribute
 * owns. The reflective methods eGet, eSet, eUnset and eIsSet switch on FeaturemodelPackage feature
 * IDs and pass any other ID up to MFeatureAttributeImpl. getValue resolves a proxy lazily, and
 * getList creates the list on first access.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MEnumFeatureAttribute;
import de.evdaro.variability.featuremodel.MEnumValue;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Enum Feature Attribute</b></em>': a value chosen from the
 * list of enum values the attribute contains.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MEnumFeatureAttributeImpl#getValue <em>Value</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MEnumFeatureAttributeImpl#getList <em>List</em>}</li>
 * </ul>
 */
public class MEnumFeatureAttributeImpl extends MFeatureAttributeImpl implements MEnumFeatureAttribute {
	/**
	 * The chosen value is a plain reference that this object does not own, so setValue changes
	 * only this field; it may hold a proxy until getValue resolves it.
	 */
	protected MEnumValue value;

	/**
	 * Stays null until getList first runs; eIsSet treats null and an empty list alike as unset.
	 */
	protected EList<MEnumValue> list;

	protected MEnumFeatureAttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MENUM_FEATURE_ATTRIBUTE;
	}

	@Override
	public MEnumValue getValue() {
		// Only proxies are resolved; if eResolveProxy cannot resolve one, it returns the same
		// proxy, no RESOLVE notice is sent and the proxy stays cached.
		if (value != null && value.eIsProxy()) {
			InternalEObject oldValue = (InternalEObject)value;
			value = (MEnumValue)eResolveProxy(oldValue);
			if (value != oldValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__VALUE, oldValue, value));
			}
		}
		return value;
	}

	/**
	 * Returns the field without proxy resolution; eGet uses this when its resolve flag is false.
	 */
	public MEnumValue basicGetValue() {
		return value;
	}

	@Override
	public void setValue(MEnumValue newValue) {
		MEnumValue oldValue = value;
		value = newValue;
		// The notice is sent even when newValue equals the old value, because there is no equality
		// check.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__VALUE, oldValue, value));
	}

	@Override
	public EList<MEnumValue> getList() {
		if (list == null) {
			// As a containment list, adding a value makes this attribute its container and
			// removing it clears that container.
			list = new EObjectContainmentEList<MEnumValue>(MEnumValue.class, this, FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__LIST);
		}
		return list;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__LIST:
				// Runs when a contained value is detached from this attribute elsewhere;
				// basicRemove drops it from the list without calling back into that value.
				return ((InternalEList<?>)getList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__VALUE:
				if (resolve) return getValue();
				return basicGetValue();
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__LIST:
				return getList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__VALUE:
				setValue((MEnumValue)newValue);
				return;
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__LIST:
				// Replacing the list is done by clearing and then adding all; newValue must be a
				// Collection of MEnumValue, or the cast fails.
				getList().clear();
				getList().addAll((Collection<? extends MEnumValue>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__VALUE:
				setValue((MEnumValue)null);
				return;
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__LIST:
				getList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__VALUE:
				return value != null;
			case FeaturemodelPackage.MENUM_FEATURE_ATTRIBUTE__LIST:
				// An existing but empty list counts as unset.
				return list != null && !list.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //MEnumFeatureAttributeImpl
