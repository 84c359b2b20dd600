/*
 * Implements the EMF model object for a feature model: a named entity holding one root feature, a
 * description, lists of features, constraints, binding times and attributes, and a version string.
 * Single references are changed through basicSet methods that store the field and queue a change
 * notification. The public setters first update the other object's end through eInverseRemove and
 * eInverseAdd. The reflective eGet, eSet, eUnset and eIsSet map the package's feature IDs onto
 * these same accessors. eInverseAdd and eInverseRemove let the opposite objects update this side
 * without calling back again.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.core.datamodel.impl.MNamedEntityImpl;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MBindingTime;
import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MDescription;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureAttribute;
import de.evdaro.variability.featuremodel.MFeatureModel;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class MFeatureModelImpl extends MNamedEntityImpl implements MFeatureModel {

	/**
	 * Changed only through setRoot or basicSetRoot, so the notification and the root's link back
	 * to this model stay in step.
	 */
	protected MFeature root;

	/**
	 * Stays null until getFeatures first creates it; eIsSet treats a null list the same as an
	 * empty one.
	 */
	protected EList<MFeature> features;

	protected EList<MConstraint> constraints;

	protected MDescription description;

	protected EList<MBindingTime> bindingTimes;

	protected EList<MFeatureAttribute> attributes;

	/**
	 * Because this default is null, eIsSet reports version as set exactly when it is non-null, and
	 * eUnset restores null.
	 */
	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected MFeatureModelImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MFEATURE_MODEL;
	}
	@Override
	public MFeature getRoot() {
		return root;
	}

	/**
	 * Swaps the field without touching the other object and adds a SET notification to msgs, or
	 * makes it the chain when msgs is null, so the caller can dispatch every change at once.
	 * eInverseRemove calls this with null when the root leaves this model.
	 */
	public NotificationChain basicSetRoot(MFeature newRoot, NotificationChain msgs) {
		MFeature oldRoot = root;
		root = newRoot;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE_MODEL__ROOT, oldRoot, newRoot);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the old root and attaches the new one before storing it, collecting every
	 * notification into one chain that is dispatched only after the field has changed. Example:
	 * replacing root A with B unlinks A, links B, then fires SET from A to B. If newRoot is the
	 * same object, nothing is relinked, but a SET with equal old and new values is still sent when
	 * listeners exist.
	 */
	@Override
	public void setRoot(MFeature newRoot) {
		if (newRoot != root) {
			NotificationChain msgs = null;
			if (root != null)
				msgs = ((InternalEObject)root).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MFEATURE_MODEL__ROOT, null, msgs);
			if (newRoot != null)
				msgs = ((InternalEObject)newRoot).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MFEATURE_MODEL__ROOT, null, msgs);
			msgs = basicSetRoot(newRoot, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE_MODEL__ROOT, newRoot, newRoot));
	}

	@Override
	public EList<MFeature> getFeatures() {
		// Created on first call; adding a feature also sets that feature's MFEATURE__FEATURE_MODEL
		// end to this model, and removing it clears that end.
		if (features == null) {
			features = new EObjectWithInverseResolvingEList<MFeature>(MFeature.class, this, FeaturemodelPackage.MFEATURE_MODEL__FEATURES, FeaturemodelPackage.MFEATURE__FEATURE_MODEL);
		}
		return features;
	}

	@Override
	public EList<MConstraint> getConstraints() {
		// Adding a constraint also sets its MCONSTRAINT__FEATURE_MODEL end to this model, and the
		// list owns the constraint.
		if (constraints == null) {
			constraints = new EObjectContainmentWithInverseEList<MConstraint>(MConstraint.class, this, FeaturemodelPackage.MFEATURE_MODEL__CONSTRAINTS, FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL);
		}
		return constraints;
	}

	@Override
	public MDescription getDescription() {
		return description;
	}

	/**
	 * Same contract as basicSetRoot: no relinking of the other object, only the field change and a
	 * queued notification.
	 */
	public NotificationChain basicSetDescription(MDescription newDescription, NotificationChain msgs) {
		MDescription oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE_MODEL__DESCRIPTION, oldDescription, newDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same relink, store, then dispatch-once order as setRoot, including the
	 * same-value notification.
	 */
	@Override
	public void setDescription(MDescription newDescription) {
		if (newDescription != description) {
			NotificationChain msgs = null;
			if (description != null)
				msgs = ((InternalEObject)description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MFEATURE_MODEL__DESCRIPTION, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject)newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MFEATURE_MODEL__DESCRIPTION, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE_MODEL__DESCRIPTION, newDescription, newDescription));
	}

	@Override
	public EList<MBindingTime> getBindingTimes() {
		// Built the same way as the constraints list, with MBINDING_TIME__FEATURE_MODEL as the
		// other end.
		if (bindingTimes == null) {
			bindingTimes = new EObjectContainmentWithInverseEList<MBindingTime>(MBindingTime.class, this, FeaturemodelPackage.MFEATURE_MODEL__BINDING_TIMES, FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL);
		}
		return bindingTimes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<MFeatureAttribute> getAttributes() {
		if (attributes == null) {
			// One-way list: no inverse end is updated, which is why eInverseAdd and eInverseRemove
			// have no case for attributes.
			attributes = new EObjectResolvingEList<MFeatureAttribute>(MFeatureAttribute.class, this, FeaturemodelPackage.MFEATURE_MODEL__ATTRIBUTES);
		}
		return attributes;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String newVersion) {
		// A plain value with no other end to update, so the old value is kept only for the
		// notification.
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE_MODEL__VERSION, oldVersion, version));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by a feature, constraint or binding time when its own end is set to this model.
		// basicAdd inserts without calling back into that object, which would otherwise start the
		// inverse update again. Any other ID goes to the superclass.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_MODEL__FEATURES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFeatures()).basicAdd(otherEnd, msgs);
			case FeaturemodelPackage.MFEATURE_MODEL__CONSTRAINTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getConstraints()).basicAdd(otherEnd, msgs);
			case FeaturemodelPackage.MFEATURE_MODEL__BINDING_TIMES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getBindingTimes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Undoes a link from the other side: single references are cleared with basicSet, and
		// lists drop the object with basicRemove, again without calling back.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_MODEL__ROOT:
				return basicSetRoot(null, msgs);
			case FeaturemodelPackage.MFEATURE_MODEL__FEATURES:
				return ((InternalEList<?>)getFeatures()).basicRemove(otherEnd, msgs);
			case FeaturemodelPackage.MFEATURE_MODEL__CONSTRAINTS:
				return ((InternalEList<?>)getConstraints()).basicRemove(otherEnd, msgs);
			case FeaturemodelPackage.MFEATURE_MODEL__DESCRIPTION:
				return basicSetDescription(null, msgs);
			case FeaturemodelPackage.MFEATURE_MODEL__BINDING_TIMES:
				return ((InternalEList<?>)getBindingTimes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType are unused for these IDs; each returns the live field or list, and
		// the list getters create an empty list on first call.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_MODEL__ROOT:
				return getRoot();
			case FeaturemodelPackage.MFEATURE_MODEL__FEATURES:
				return getFeatures();
			case FeaturemodelPackage.MFEATURE_MODEL__CONSTRAINTS:
				return getConstraints();
			case FeaturemodelPackage.MFEATURE_MODEL__DESCRIPTION:
				return getDescription();
			case FeaturemodelPackage.MFEATURE_MODEL__BINDING_TIMES:
				return getBindingTimes();
			case FeaturemodelPackage.MFEATURE_MODEL__ATTRIBUTES:
				return getAttributes();
			case FeaturemodelPackage.MFEATURE_MODEL__VERSION:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Many-valued features are replaced wholesale by clear then addAll, so newValue must be a
		// Collection of the matching element type or the cast fails. Example: setting FEATURES to
		// [F1, F2] on a list holding [F0] unlinks F0, then links F1 and F2.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_MODEL__ROOT:
				setRoot((MFeature)newValue);
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__FEATURES:
				getFeatures().clear();
				getFeatures().addAll((Collection<? extends MFeature>)newValue);
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__CONSTRAINTS:
				getConstraints().clear();
				getConstraints().addAll((Collection<? extends MConstraint>)newValue);
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__DESCRIPTION:
				setDescription((MDescription)newValue);
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__BINDING_TIMES:
				getBindingTimes().clear();
				getBindingTimes().addAll((Collection<? extends MBindingTime>)newValue);
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__ATTRIBUTES:
				getAttributes().clear();
				getAttributes().addAll((Collection<? extends MFeatureAttribute>)newValue);
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__VERSION:
				setVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	@Override
	public void eUnset(int featureID) {
		// References return to null through the setters, so inverse links and notifications still
		// happen; lists are emptied.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_MODEL__ROOT:
				setRoot((MFeature)null);
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__FEATURES:
				getFeatures().clear();
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__CONSTRAINTS:
				getConstraints().clear();
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__DESCRIPTION:
				setDescription((MDescription)null);
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__BINDING_TIMES:
				getBindingTimes().clear();
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__ATTRIBUTES:
				getAttributes().clear();
				return;
			case FeaturemodelPackage.MFEATURE_MODEL__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	@Override
	public boolean eIsSet(int featureID) {
		// Reads the fields directly instead of calling the getters, so asking about an untouched
		// list does not create it. An empty list counts as unset.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_MODEL__ROOT:
				return root != null;
			case FeaturemodelPackage.MFEATURE_MODEL__FEATURES:
				return features != null && !features.isEmpty();
			case FeaturemodelPackage.MFEATURE_MODEL__CONSTRAINTS:
				return constraints != null && !constraints.isEmpty();
			case FeaturemodelPackage.MFEATURE_MODEL__DESCRIPTION:
				return description != null;
			case FeaturemodelPackage.MFEATURE_MODEL__BINDING_TIMES:
				return bindingTimes != null && !bindingTimes.isEmpty();
			case FeaturemodelPackage.MFEATURE_MODEL__ATTRIBUTES:
				return attributes != null && !attributes.isEmpty();
			case FeaturemodelPackage.MFEATURE_MODEL__VERSION:
				// With VERSION_EDEFAULT null, this reduces to version != null: "1.0" is set, null
				// is not.
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}
	@Override
	public String toString() {
		// A proxy does not carry its version, so it returns only the superclass text.
		if (eIsProxy()) return super.toString();

		// Appends to the superclass text, for example " (version: 1.0)", or " (version: null)"
		// when unset.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //MFeatureModelImpl
