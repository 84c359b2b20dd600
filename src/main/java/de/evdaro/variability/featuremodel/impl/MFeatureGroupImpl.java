/*
 * Serves as the abstract base of feature groups, which sit between a parent feature and that
 * feature's child features. The parent feature is read from the EMF container slot, and the group
 * is held in the parent's feature-groups list. The group owns its child features through a two-way
 * containment list whose other end is each feature's parent group. setParentFeature, eInverseAdd
 * and eInverseRemove keep both ends of both links consistent, and the reflective methods switch on
 * feature IDs.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.core.datamodel.impl.MEntityImpl;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureGroup;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Feature Group</b></em>': the base of the and, or and
 * alternative groups, which hold the child features of their parent feature.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureGroupImpl#getParentFeature <em>Parent Feature</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureGroupImpl#getFeatures <em>Features</em>}</li>
 * </ul>
 */
public abstract class MFeatureGroupImpl extends MEntityImpl implements MFeatureGroup {
	/**
	 * The cached value of the '{@link #getFeatures() <em>Features</em>}' containment reference list.
	 * @see #getFeatures()
	 */
	protected EList<MFeature> features;

	protected MFeatureGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MFEATURE_GROUP;
	}

	@Override
	public MFeature getParentFeature() {
		// Returns null when there is no container, or when the container holds this group under a
		// different feature.
		if (eContainerFeatureID() != FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE) return null;
		return (MFeature)eInternalContainer();
	}

	/**
	 * Sets only the container slot; the parent's feature-groups list must already be updated by
	 * the caller.
	 */
	public NotificationChain basicSetParentFeature(MFeature newParentFeature, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParentFeature, FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE, msgs);
		return msgs;
	}

	@Override
	public void setParentFeature(MFeature newParentFeature) {
		// Acts only if the container or the containing feature changes; reassigning the same
		// parent only sends a SET notice with equal old and new values.
		if (newParentFeature != eInternalContainer() || (eContainerFeatureID() != FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE && newParentFeature != null)) {
			// For example, if this group G contains feature F, then G.setParentFeature(F) finds G
			// already an ancestor of F and throws instead of creating a cycle.
			if (EcoreUtil.isAncestor(this, newParentFeature))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentFeature != null)
				msgs = ((InternalEObject)newParentFeature).eInverseAdd(this, FeaturemodelPackage.MFEATURE__FEATURE_GROUPS, MFeature.class, msgs);
			msgs = basicSetParentFeature(newParentFeature, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE, newParentFeature, newParentFeature));
	}

	@Override
	public EList<MFeature> getFeatures() {
		if (features == null) {
			// Adding a feature here makes this group the feature's container and sets its parent
			// group; removing a feature clears both.
			features = new EObjectContainmentWithInverseEList<MFeature>(MFeature.class, this, FeaturemodelPackage.MFEATURE_GROUP__FEATURES, FeaturemodelPackage.MFEATURE__PARENT_GROUP);
		}
		return features;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentFeature((MFeature)otherEnd, msgs);
			case FeaturemodelPackage.MFEATURE_GROUP__FEATURES:
				// Runs when a feature makes this group its parent group; basicAdd inserts it
				// without calling back. The double cast is needed to turn the wildcard list into
				// one that accepts InternalEObject.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFeatures()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE:
				return basicSetParentFeature(null, msgs);
			case FeaturemodelPackage.MFEATURE_GROUP__FEATURES:
				// Runs when a child feature leaves this group; basicRemove drops it without
				// calling back.
				return ((InternalEList<?>)getFeatures()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE:
				// When leaving a parent feature, that feature is told to drop this group from its
				// feature groups.
				return eInternalContainer().eInverseRemove(this, FeaturemodelPackage.MFEATURE__FEATURE_GROUPS, MFeature.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE:
				return getParentFeature();
			case FeaturemodelPackage.MFEATURE_GROUP__FEATURES:
				return getFeatures();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE:
				setParentFeature((MFeature)newValue);
				return;
			case FeaturemodelPackage.MFEATURE_GROUP__FEATURES:
				// Clearing first detaches the current children from this group before newValue,
				// which must be a Collection of MFeature, is added.
				getFeatures().clear();
				getFeatures().addAll((Collection<? extends MFeature>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE:
				setParentFeature((MFeature)null);
				return;
			case FeaturemodelPackage.MFEATURE_GROUP__FEATURES:
				getFeatures().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE:
				// Derived from the container slot, so a group held under another feature reports
				// this as unset.
				return getParentFeature() != null;
			case FeaturemodelPackage.MFEATURE_GROUP__FEATURES:
				return features != null && !features.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //MFeatureGroupImpl
