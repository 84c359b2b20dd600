/*
 * EMF model object carrying one optional string id. The id can be read and written through getId
 * and setId or through the reflective eGet, eSet, eUnset and eIsSet, which are keyed by feature
 * ID. Each reflective path for the id calls getId or setId, so change notifications behave the
 * same either way. Unknown feature IDs are passed on to the superclass.
 */
package de.evdaro.core.datamodel.impl;

import de.evdaro.core.datamodel.DatamodelPackage;
import de.evdaro.core.datamodel.MEntity;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>MEntity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.core.datamodel.impl.MEntityImpl#getId <em>Id</em>}</li>
 * </ul>
 */
public class MEntityImpl extends MinimalEObjectImpl.Container implements MEntity {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * Protected, so instances are built by subclasses or by code in this package, such as
	 * DatamodelFactoryImpl.createMEntity.
	 */
	protected MEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reading Literals.MENTITY goes through DatamodelPackage.eINSTANCE, so the first call
		// triggers package initialization.
		return DatamodelPackage.Literals.MENTITY;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		// The old value is kept first so the notification can report the change, e.g. from null to
		// "a1".
		String oldId = id;
		id = newId;
		// No notification object is built unless delivery is on and adapters are attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatamodelPackage.MENTITY__ID, oldId, id));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatamodelPackage.MENTITY__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatamodelPackage.MENTITY__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatamodelPackage.MENTITY__ID:
				// Unsetting means setting the null default through setId, so listeners get a SET
				// notification to null, not an UNSET notification.
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatamodelPackage.MENTITY__ID:
				// Because the default is null, "set" means non-null: after setId("a1") this
				// returns true, and after eUnset it returns false. An empty string counts as set.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without the id.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(')');
		// Gives the superclass text followed by " (id: a1)"; a null id is appended as the text
		// "null".
		return result.toString();
	}

} //MEntityImpl
