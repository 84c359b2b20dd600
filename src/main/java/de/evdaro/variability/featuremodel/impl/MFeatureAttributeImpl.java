/*
 * Serves as the abstract base for the typed attributes of a feature. It holds the owning MFeature,
 * a list of referenced binding times, a contained description and a setable flag. The owning
 * feature is not stored in a field: it is read from the EMF container slot, and setFeature keeps
 * both ends consistent. To do that, it detaches this attribute from its old container, asks the
 * new feature to take it into its attributes side, and sets the container slot, then dispatches
 * the collected notices once. Subclasses add their value features and chain their reflective
 * switches to this class.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.core.datamodel.impl.MNamedEntityImpl;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MBindingTime;
import de.evdaro.variability.featuremodel.MDescription;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureAttribute;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Feature Attribute</b></em>': the base of the typed attributes
 * a feature holds.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureAttributeImpl#getFeature <em>Feature</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureAttributeImpl#getBindingTimes <em>Binding Times</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureAttributeImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureAttributeImpl#isSetable <em>Setable</em>}</li>
 * </ul>
 */
public abstract class MFeatureAttributeImpl extends MNamedEntityImpl implements MFeatureAttribute {
	/**
	 * Created on first access; it references binding times without owning them and resolves
	 * proxies when elements are read.
	 */
	protected EList<MBindingTime> bindingTimes;

	/**
	 * Owned by this attribute; setDescription moves ownership in and out through the inverse
	 * calls.
	 */
	protected MDescription description;

	/**
	 * The default is false, so eIsSet reports setable only when it is true.
	 */
	protected static final boolean SETABLE_EDEFAULT = false;

	protected boolean setable = SETABLE_EDEFAULT;

	protected MFeatureAttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MFEATURE_ATTRIBUTE;
	}

	@Override
	public MFeature getFeature() {
		// Returns null when there is no container, or when this object is held by a container
		// under some other feature.
		if (eContainerFeatureID() != FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE) return null;
		return (MFeature)eInternalContainer();
	}

	/**
	 * Sets only the container slot and queues its notice; it does not touch the feature's
	 * attributes list, so it serves callers that have already updated that side.
	 */
	public NotificationChain basicSetFeature(MFeature newFeature, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newFeature, FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE, msgs);
		return msgs;
	}

	@Override
	public void setFeature(MFeature newFeature) {
		// Real work happens when the target container differs, or when it is the same object but
		// this attribute is held under another feature; setting the current feature again only
		// sends a SET notice whose old and new values are equal.
		if (newFeature != eInternalContainer() || (eContainerFeatureID() != FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE && newFeature != null)) {
			// Rejects a feature that is itself nested inside this attribute, because attaching to
			// it would make this attribute its own ancestor.
			if (EcoreUtil.isAncestor(this, newFeature))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaves the old container first so that it drops this attribute from its list before
			// the new one takes it.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFeature != null)
				msgs = ((InternalEObject)newFeature).eInverseAdd(this, FeaturemodelPackage.MFEATURE__ATTRIBUTES, MFeature.class, msgs);
			// The container slot is set last, and the chained notices are dispatched together, so
			// listeners see only the finished state.
			msgs = basicSetFeature(newFeature, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE, newFeature, newFeature));
	}

	@Override
	public EList<MBindingTime> getBindingTimes() {
		if (bindingTimes == null) {
			bindingTimes = new EObjectResolvingEList<MBindingTime>(MBindingTime.class, this, FeaturemodelPackage.MFEATURE_ATTRIBUTE__BINDING_TIMES);
		}
		return bindingTimes;
	}

	@Override
	public MDescription getDescription() {
		return description;
	}

	/**
	 * Adds the notice to msgs, or makes it the head of the chain when msgs is null; it never
	 * dispatches, so callers must do that.
	 */
	public NotificationChain basicSetDescription(MDescription newDescription, NotificationChain msgs) {
		MDescription oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE_ATTRIBUTE__DESCRIPTION, oldDescription, newDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDescription(MDescription newDescription) {
		// On a real change, the old description is released and the new one is taken in. The
		// offset EOPPOSITE_FEATURE_BASE minus the ID marks a containment with no opposite
		// reference, so eInverseAdd also detaches the new description from any previous container.
		if (newDescription != description) {
			NotificationChain msgs = null;
			if (description != null)
				msgs = ((InternalEObject)description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MFEATURE_ATTRIBUTE__DESCRIPTION, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject)newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MFEATURE_ATTRIBUTE__DESCRIPTION, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE_ATTRIBUTE__DESCRIPTION, newDescription, newDescription));
	}

	@Override
	public boolean isSetable() {
		return setable;
	}

	@Override
	public void setSetable(boolean newSetable) {
		boolean oldSetable = setable;
		setable = newSetable;
		// Notifies on every call, including when the flag does not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE_ATTRIBUTE__SETABLE, oldSetable, setable));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE:
				// Runs when a feature adds this attribute to its attributes list; the attribute
				// leaves any current container before the slot is repointed.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetFeature((MFeature)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE:
				// Runs when the owning feature drops this attribute; it clears only the container
				// slot.
				return basicSetFeature(null, msgs);
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__DESCRIPTION:
				return basicSetDescription(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE:
				// When this attribute leaves a container that holds it as an attribute, that
				// feature is told to remove it from its attributes list.
				return eInternalContainer().eInverseRemove(this, FeaturemodelPackage.MFEATURE__ATTRIBUTES, MFeature.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE:
				return getFeature();
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__BINDING_TIMES:
				return getBindingTimes();
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__DESCRIPTION:
				return getDescription();
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__SETABLE:
				// The boolean is boxed to Boolean for the reflective caller.
				return isSetable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE:
				setFeature((MFeature)newValue);
				return;
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__BINDING_TIMES:
				getBindingTimes().clear();
				// Replaces the whole list; newValue must be a Collection of MBindingTime.
				getBindingTimes().addAll((Collection<? extends MBindingTime>)newValue);
				return;
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__DESCRIPTION:
				setDescription((MDescription)newValue);
				return;
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__SETABLE:
				// Unboxes the value, so a null argument throws a NullPointerException.
				setSetable((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE:
				setFeature((MFeature)null);
				return;
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__BINDING_TIMES:
				getBindingTimes().clear();
				return;
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__DESCRIPTION:
				setDescription((MDescription)null);
				return;
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__SETABLE:
				// Unsetting restores false rather than clearing the value to null.
				setSetable(SETABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE:
				return getFeature() != null;
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__BINDING_TIMES:
				return bindingTimes != null && !bindingTimes.isEmpty();
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__DESCRIPTION:
				return description != null;
			case FeaturemodelPackage.MFEATURE_ATTRIBUTE__SETABLE:
				return setable != SETABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base form; otherwise a suffix such as " (setable: true)" is
		// appended.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (setable: ");
		result.append(setable);
		result.append(')');
		return result.toString();
	}

} //MFeatureAttributeImpl
