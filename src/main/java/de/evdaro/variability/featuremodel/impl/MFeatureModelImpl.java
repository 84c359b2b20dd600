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

// Feature IDs: 2 root, 3 features, 4 constraints, 5 description, 6 bindingTimes, 7 attributes, 8 version
public class MFeatureModelImpl extends MNamedEntityImpl implements MFeatureModel {

	protected MFeature root;

	protected EList<MFeature> features;

	protected EList<MConstraint> constraints;

	protected MDescription description;

	protected EList<MBindingTime> bindingTimes;

	protected EList<MFeatureAttribute> attributes;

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

	public NotificationChain basicSetRoot(MFeature newRoot, NotificationChain msgs) {
		MFeature oldRoot = root;
		root = newRoot;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldRoot, newRoot);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRoot(MFeature newRoot) {
		if (newRoot != root) {
			NotificationChain msgs = null;
			if (root != null)
				msgs = ((InternalEObject)root).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newRoot != null)
				msgs = ((InternalEObject)newRoot).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetRoot(newRoot, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newRoot, newRoot));
	}

	@Override
	public EList<MFeature> getFeatures() {
		if (features == null) {
			features = (EList<MFeature>)(EList<?>)new EObjectWithInverseResolvingEList<MFeature>(MFeature.class, this, 3, 3);
		}
		return features;
	}

	@Override
	public EList<MConstraint> getConstraints() {
		if (constraints == null) {
			constraints = (EList<MConstraint>)(EList<?>)new EObjectContainmentWithInverseEList<MConstraint>(MConstraint.class, this, 4, 3);
		}
		return constraints;
	}

	@Override
	public MDescription getDescription() {
		return description;
	}

	public NotificationChain basicSetDescription(MDescription newDescription, NotificationChain msgs) {
		MDescription oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldDescription, newDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDescription(MDescription newDescription) {
		if (newDescription != description) {
			NotificationChain msgs = null;
			if (description != null)
				msgs = ((InternalEObject)description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject)newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newDescription, newDescription));
	}

	@Override
	public EList<MBindingTime> getBindingTimes() {
		if (bindingTimes == null) {
			bindingTimes = (EList<MBindingTime>)(EList<?>)new EObjectContainmentWithInverseEList<MBindingTime>(MBindingTime.class, this, 6, 2);
		}
		return bindingTimes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<MFeatureAttribute> getAttributes() {
		if (attributes == null) {
			attributes = new EObjectResolvingEList<MFeatureAttribute>(MFeatureAttribute.class, this, 7);
		}
		return attributes;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldVersion, version));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFeatures()).basicAdd(otherEnd, msgs);
			case 4:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getConstraints()).basicAdd(otherEnd, msgs);
			case 6:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getBindingTimes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetRoot(null, msgs);
			case 3:
				return ((InternalEList<?>)getFeatures()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList<?>)getConstraints()).basicRemove(otherEnd, msgs);
			case 5:
				return basicSetDescription(null, msgs);
			case 6:
				return ((InternalEList<?>)getBindingTimes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getRoot();
			case 3:
				return getFeatures();
			case 4:
				return getConstraints();
			case 5:
				return getDescription();
			case 6:
				return getBindingTimes();
			case 7:
				return getAttributes();
			case 8:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setRoot((MFeature)newValue);
				return;
			case 3:
				getFeatures().clear();
				getFeatures().addAll((Collection<? extends MFeature>)newValue);
				return;
			case 4:
				getConstraints().clear();
				getConstraints().addAll((Collection<? extends MConstraint>)newValue);
				return;
			case 5:
				setDescription((MDescription)newValue);
				return;
			case 6:
				getBindingTimes().clear();
				getBindingTimes().addAll((Collection<? extends MBindingTime>)newValue);
				return;
			case 7:
				getAttributes().clear();
				getAttributes().addAll((Collection<? extends MFeatureAttribute>)newValue);
				return;
			case 8:
				setVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setRoot((MFeature)null);
				return;
			case 3:
				getFeatures().clear();
				return;
			case 4:
				getConstraints().clear();
				return;
			case 5:
				setDescription((MDescription)null);
				return;
			case 6:
				getBindingTimes().clear();
				return;
			case 7:
				getAttributes().clear();
				return;
			case 8:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return root != null;
			case 3:
				return features != null && !features.isEmpty();
			case 4:
				return constraints != null && !constraints.isEmpty();
			case 5:
				return description != null;
			case 6:
				return bindingTimes != null && !bindingTimes.isEmpty();
			case 7:
				return attributes != null && !attributes.isEmpty();
			case 8:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //MFeatureModelImpl
