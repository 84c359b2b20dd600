/*
 * Keeps a nullable name string on an EMF model object, on top of what MEntityImpl provides. The
 * typed getter and setter own the field. The reflective eGet, eSet, eUnset and eIsSet switch on
 * the feature id, route the name feature to the typed accessors and pass every other id up to the
 * superclass. Each call to setName fires a SET notification with the old and new value whenever
 * listeners require one.
 */
package de.evdaro.core.datamodel.impl;

import de.evdaro.core.datamodel.DatamodelPackage;
import de.evdaro.core.datamodel.MNamedEntity;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MNamed Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.core.datamodel.impl.MNamedEntityImpl#getName <em>Name</em>}</li>
 * </ul>
 */
public class MNamedEntityImpl extends MEntityImpl implements MNamedEntity {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	protected MNamedEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF reflection resolves this object's features through the metaclass returned here.
		return DatamodelPackage.Literals.MNAMED_ENTITY;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is kept before it is overwritten so the notification can carry both.
		// Renaming "a" to "b" reports old "a" and new "b". No equality check is made, so setting
		// the same name again still notifies.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatamodelPackage.MNAMED_ENTITY__NAME, oldName, name));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatamodelPackage.MNAMED_ENTITY__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatamodelPackage.MNAMED_ENTITY__NAME:
				// A value that is not a String throws ClassCastException, while null passes and
				// clears the name.
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatamodelPackage.MNAMED_ENTITY__NAME:
				// Unsetting restores null, after which eIsSet reports the name as not set.
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatamodelPackage.MNAMED_ENTITY__NAME:
				// The default is null, so the name counts as set whenever it is non-null,
				// including an empty string.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the name.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //MNamedEntityImpl
