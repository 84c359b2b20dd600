/*
 * Implements a named enum value that links to neighbouring values through `previous` and `next`
 * references. Both are plain references that this object does not own, and each setter writes only
 * its own field, so linking A before B takes two calls: A.setNext(B) and B.setPrevious(A). The
 * getters resolve proxies lazily and send a RESOLVE notice when the stored object changes. The
 * reflective methods switch on feature IDs and pass any other ID up to MNamedEntityImpl.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.core.datamodel.impl.MNamedEntityImpl;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MEnumValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Enum Value</b></em>': one value of an enum feature attribute,
 * chained to its neighbours.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MEnumValueImpl#getPrevious <em>Previous</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MEnumValueImpl#getNext <em>Next</em>}</li>
 * </ul>
 */
public class MEnumValueImpl extends MNamedEntityImpl implements MEnumValue {
	/**
	 * Link to the preceding value; null when none is set, and then eIsSet reports it as unset.
	 */
	protected MEnumValue previous;

	/**
	 * Link to the following value; it is kept in the same way as previous.
	 */
	protected MEnumValue next;

	protected MEnumValueImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MENUM_VALUE;
	}

	@Override
	public MEnumValue getPrevious() {
		// Swaps a stored proxy for the resolved object the first time it is read, so later reads
		// return the cached object without resolving again.
		if (previous != null && previous.eIsProxy()) {
			InternalEObject oldPrevious = (InternalEObject)previous;
			previous = (MEnumValue)eResolveProxy(oldPrevious);
			if (previous != oldPrevious) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FeaturemodelPackage.MENUM_VALUE__PREVIOUS, oldPrevious, previous));
			}
		}
		return previous;
	}

	/**
	 * Returns the raw field, which may still be a proxy.
	 */
	public MEnumValue basicGetPrevious() {
		return previous;
	}

	@Override
	public void setPrevious(MEnumValue newPrevious) {
		MEnumValue oldPrevious = previous;
		previous = newPrevious;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MENUM_VALUE__PREVIOUS, oldPrevious, previous));
	}

	@Override
	public MEnumValue getNext() {
		// The same lazy proxy resolution as getPrevious, applied to the next link.
		if (next != null && next.eIsProxy()) {
			InternalEObject oldNext = (InternalEObject)next;
			next = (MEnumValue)eResolveProxy(oldNext);
			if (next != oldNext) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FeaturemodelPackage.MENUM_VALUE__NEXT, oldNext, next));
			}
		}
		return next;
	}

	public MEnumValue basicGetNext() {
		return next;
	}

	@Override
	public void setNext(MEnumValue newNext) {
		MEnumValue oldNext = next;
		next = newNext;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MENUM_VALUE__NEXT, oldNext, next));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturemodelPackage.MENUM_VALUE__PREVIOUS:
				// When resolve is false, the possibly unresolved proxy is returned as stored.
				if (resolve) return getPrevious();
				return basicGetPrevious();
			case FeaturemodelPackage.MENUM_VALUE__NEXT:
				if (resolve) return getNext();
				return basicGetNext();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturemodelPackage.MENUM_VALUE__PREVIOUS:
				setPrevious((MEnumValue)newValue);
				return;
			case FeaturemodelPackage.MENUM_VALUE__NEXT:
				setNext((MEnumValue)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MENUM_VALUE__PREVIOUS:
				// Unsetting stores null, which eIsSet then reports as not set.
				setPrevious((MEnumValue)null);
				return;
			case FeaturemodelPackage.MENUM_VALUE__NEXT:
				setNext((MEnumValue)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MENUM_VALUE__PREVIOUS:
				return previous != null;
			case FeaturemodelPackage.MENUM_VALUE__NEXT:
				return next != null;
		}
		return super.eIsSet(featureID);
	}

} //MEnumValueImpl
