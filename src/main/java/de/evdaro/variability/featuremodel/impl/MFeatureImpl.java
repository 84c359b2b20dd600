/*
 * Implements the EMF model object for a feature in a feature model. It keeps a containment link to
 * a parent group, held as the EMF container rather than a field, and a two-way link to a feature
 * model. It also keeps a one-way parent feature reference, a proxy-resolving list of binding
 * times, a contained description, contained lists of feature groups and attributes, and enum and
 * boolean attributes that fall back to defaults. Two-way setters update the other end through
 * eInverseAdd/eInverseRemove, gather notifications in one chain and dispatch it once. The
 * reflective eGet, eSet, eUnset and eIsSet methods route feature IDs to the typed accessors.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.core.datamodel.impl.MNamedEntityImpl;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MBindingTime;
import de.evdaro.variability.featuremodel.MDescription;
import de.evdaro.variability.featuremodel.MEBoundedType;
import de.evdaro.variability.featuremodel.MEVariabilityType;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureAttribute;
import de.evdaro.variability.featuremodel.MFeatureGroup;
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
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Feature</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#getParentGroup <em>Parent Group</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#getFeatureModel <em>Feature Model</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#getParentFeature <em>Parent Feature</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#getBindingTimes <em>Binding Times</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#getFeatureGroups <em>Feature Groups</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#getAttributes <em>Attributes</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#getBoundedType <em>Bounded Type</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#isDurableBindingTime <em>Durable Binding Time</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#isIsAbstract <em>Is Abstract</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MFeatureImpl#getVariabilityType <em>Variability Type</em>}</li>
 * </ul>
 */
public class MFeatureImpl extends MNamedEntityImpl implements MFeature {
	/**
	 * The cached value of the '{@link #getFeatureModel() <em>Feature Model</em>}' reference.
	 * @see #getFeatureModel()
	 */
	protected MFeatureModel featureModel;

	/**
	 * The cached value of the '{@link #getParentFeature() <em>Parent Feature</em>}' reference.
	 * @see #getParentFeature()
	 */
	protected MFeature parentFeature;

	/**
	 * The cached value of the '{@link #getBindingTimes() <em>Binding Times</em>}' reference list.
	 * @see #getBindingTimes()
	 */
	protected EList<MBindingTime> bindingTimes;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' containment reference.
	 * @see #getDescription()
	 */
	protected MDescription description;

	/**
	 * The cached value of the '{@link #getFeatureGroups() <em>Feature Groups</em>}' containment reference list.
	 * @see #getFeatureGroups()
	 */
	protected EList<MFeatureGroup> featureGroups;

	/**
	 * The cached value of the '{@link #getAttributes() <em>Attributes</em>}' containment reference list.
	 * @see #getAttributes()
	 */
	protected EList<MFeatureAttribute> attributes;

	/**
	 * The default value of the '{@link #getBoundedType() <em>Bounded Type</em>}' attribute.
	 * @see #getBoundedType()
	 */
	protected static final MEBoundedType BOUNDED_TYPE_EDEFAULT = MEBoundedType.UNBOUND;

	/**
	 * The cached value of the '{@link #getBoundedType() <em>Bounded Type</em>}' attribute.
	 * @see #getBoundedType()
	 */
	protected MEBoundedType boundedType = BOUNDED_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isDurableBindingTime() <em>Durable Binding Time</em>}' attribute.
	 * @see #isDurableBindingTime()
	 */
	protected static final boolean DURABLE_BINDING_TIME_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDurableBindingTime() <em>Durable Binding Time</em>}' attribute.
	 * @see #isDurableBindingTime()
	 */
	protected boolean durableBindingTime = DURABLE_BINDING_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsAbstract() <em>Is Abstract</em>}' attribute.
	 * @see #isIsAbstract()
	 */
	protected static final boolean IS_ABSTRACT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsAbstract() <em>Is Abstract</em>}' attribute.
	 * @see #isIsAbstract()
	 */
	protected boolean isAbstract = IS_ABSTRACT_EDEFAULT;

	/**
	 * The default value of the '{@link #getVariabilityType() <em>Variability Type</em>}' attribute.
	 * @see #getVariabilityType()
	 */
	protected static final MEVariabilityType VARIABILITY_TYPE_EDEFAULT = MEVariabilityType.MANDATORY;

	/**
	 * The cached value of the '{@link #getVariabilityType() <em>Variability Type</em>}' attribute.
	 * @see #getVariabilityType()
	 */
	protected MEVariabilityType variabilityType = VARIABILITY_TYPE_EDEFAULT;

	/**
	 * Protected, so only code in this package or subclasses can create instances. Every attribute
	 * field starts at its declared default, and every list field stays null until its getter first
	 * runs.
	 */
	protected MFeatureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the metaclass literal whose feature IDs (FeaturemodelPackage.MFEATURE__*) the
		// reflective switch statements below dispatch on.
		return FeaturemodelPackage.Literals.MFEATURE;
	}

	@Override
	public MFeatureGroup getParentGroup() {
		// The parent group is not stored in a field; it is the EMF container. It counts only when
		// the object is held through the group's features reference, so a feature contained in
		// some other way reports null here.
		if (eContainerFeatureID() != FeaturemodelPackage.MFEATURE__PARENT_GROUP) return null;
		return (MFeatureGroup)eInternalContainer();
	}

	public NotificationChain basicSetParentGroup(MFeatureGroup newParentGroup, NotificationChain msgs) {
		// eBasicSetContainer records the container and the container feature ID, and appends a
		// notification to msgs. It does not touch the group's features list, so callers must
		// update that side themselves.
		msgs = eBasicSetContainer((InternalEObject)newParentGroup, FeaturemodelPackage.MFEATURE__PARENT_GROUP, msgs);
		return msgs;
	}

	@Override
	public void setParentGroup(MFeatureGroup newParentGroup) {
		// A real move happens when the new group is a different object, or is the same object
		// while this feature is currently contained through another feature. Otherwise only a
		// touch SET notification with equal old and new values is sent.
		if (newParentGroup != eInternalContainer() || (eContainerFeatureID() != FeaturemodelPackage.MFEATURE__PARENT_GROUP && newParentGroup != null)) {
			// Blocks a cycle. For example, if group G sits in this feature's featureGroups, then
			// setParentGroup(G) would make the feature contain itself, so an
			// IllegalArgumentException is thrown.
			if (EcoreUtil.isAncestor(this, newParentGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The steps run in order: leave the current container whatever feature holds it, join
			// the new group's features list, then record the container. All notifications pile up
			// in msgs and go out together, so listeners see the finished state.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentGroup != null)
				msgs = ((InternalEObject)newParentGroup).eInverseAdd(this, FeaturemodelPackage.MFEATURE_GROUP__FEATURES, MFeatureGroup.class, msgs);
			msgs = basicSetParentGroup(newParentGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE__PARENT_GROUP, newParentGroup, newParentGroup));
	}

	@Override
	public MFeatureModel getFeatureModel() {
		// Resolves the proxy lazily on read. The cached field is replaced by the resolved object,
		// and a RESOLVE notification is sent only when resolution actually yielded a different
		// object.
		if (featureModel != null && featureModel.eIsProxy()) {
			InternalEObject oldFeatureModel = (InternalEObject)featureModel;
			featureModel = (MFeatureModel)eResolveProxy(oldFeatureModel);
			if (featureModel != oldFeatureModel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FeaturemodelPackage.MFEATURE__FEATURE_MODEL, oldFeatureModel, featureModel));
			}
		}
		return featureModel;
	}

	/**
	 * Returns the stored value without resolving proxies. eGet uses it when called with resolve
	 * set to false.
	 */
	public MFeatureModel basicGetFeatureModel() {
		return featureModel;
	}

	/**
	 * Changes only this side of the link and adds its SET notification to the chain.
	 * setFeatureModel and eInverseAdd take care of the feature model's features list.
	 */
	public NotificationChain basicSetFeatureModel(MFeatureModel newFeatureModel, NotificationChain msgs) {
		MFeatureModel oldFeatureModel = featureModel;
		featureModel = newFeatureModel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE__FEATURE_MODEL, oldFeatureModel, newFeatureModel);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFeatureModel(MFeatureModel newFeatureModel) {
		// Keeps both ends in step. This feature is removed from the old model's features list and
		// added to the new one's before the field changes. Passing the model already held only
		// sends a touch notification.
		if (newFeatureModel != featureModel) {
			NotificationChain msgs = null;
			if (featureModel != null)
				msgs = ((InternalEObject)featureModel).eInverseRemove(this, FeaturemodelPackage.MFEATURE_MODEL__FEATURES, MFeatureModel.class, msgs);
			if (newFeatureModel != null)
				msgs = ((InternalEObject)newFeatureModel).eInverseAdd(this, FeaturemodelPackage.MFEATURE_MODEL__FEATURES, MFeatureModel.class, msgs);
			msgs = basicSetFeatureModel(newFeatureModel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE__FEATURE_MODEL, newFeatureModel, newFeatureModel));
	}

	@Override
	public MFeature getParentFeature() {
		// Resolves a proxy parent feature the same way as getFeatureModel, sending RESOLVE only
		// when the object changes.
		if (parentFeature != null && parentFeature.eIsProxy()) {
			InternalEObject oldParentFeature = (InternalEObject)parentFeature;
			parentFeature = (MFeature)eResolveProxy(oldParentFeature);
			if (parentFeature != oldParentFeature) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FeaturemodelPackage.MFEATURE__PARENT_FEATURE, oldParentFeature, parentFeature));
			}
		}
		return parentFeature;
	}

	public MFeature basicGetParentFeature() {
		return parentFeature;
	}

	@Override
	public void setParentFeature(MFeature newParentFeature) {
		// A one-way reference: no inverse call is made, so the parent feature's own lists do not
		// change when this is set.
		MFeature oldParentFeature = parentFeature;
		parentFeature = newParentFeature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE__PARENT_FEATURE, oldParentFeature, parentFeature));
	}

	@Override
	public EList<MBindingTime> getBindingTimes() {
		// Created on first access as a non-containment list that resolves proxies when its
		// elements are read. Until then eIsSet treats the null field the same as an empty list.
		if (bindingTimes == null) {
			bindingTimes = new EObjectResolvingEList<MBindingTime>(MBindingTime.class, this, FeaturemodelPackage.MFEATURE__BINDING_TIMES);
		}
		return bindingTimes;
	}

	@Override
	public MDescription getDescription() {
		// A containment reference, so no proxy resolution is done on read.
		return description;
	}

	public NotificationChain basicSetDescription(MDescription newDescription, NotificationChain msgs) {
		MDescription oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE__DESCRIPTION, oldDescription, newDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDescription(MDescription newDescription) {
		// The description type has no reference back, so EOPPOSITE_FEATURE_BASE minus this
		// feature's ID tells the description which container slot it is being detached from or
		// attached to. The old description is detached before the new one is attached, then the
		// field is set.
		if (newDescription != description) {
			NotificationChain msgs = null;
			if (description != null)
				msgs = ((InternalEObject)description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MFEATURE__DESCRIPTION, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject)newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MFEATURE__DESCRIPTION, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE__DESCRIPTION, newDescription, newDescription));
	}

	@Override
	public EList<MFeatureGroup> getFeatureGroups() {
		if (featureGroups == null) {
			// Containment list with an inverse. Adding a group through it sets that group's parent
			// feature and takes the group out of any previous container; removing it clears that
			// link.
			featureGroups = new EObjectContainmentWithInverseEList<MFeatureGroup>(MFeatureGroup.class, this, FeaturemodelPackage.MFEATURE__FEATURE_GROUPS, FeaturemodelPackage.MFEATURE_GROUP__PARENT_FEATURE);
		}
		return featureGroups;
	}

	@Override
	public EList<MFeatureAttribute> getAttributes() {
		if (attributes == null) {
			// Same containment-with-inverse behaviour as the feature groups list, tied to each
			// attribute's feature reference.
			attributes = new EObjectContainmentWithInverseEList<MFeatureAttribute>(MFeatureAttribute.class, this, FeaturemodelPackage.MFEATURE__ATTRIBUTES, FeaturemodelPackage.MFEATURE_ATTRIBUTE__FEATURE);
		}
		return attributes;
	}

	@Override
	public MEBoundedType getBoundedType() {
		return boundedType;
	}

	@Override
	public void setBoundedType(MEBoundedType newBoundedType) {
		MEBoundedType oldBoundedType = boundedType;
		// Null is stored as UNBOUND, so the field is never null. Because of this, eIsSet can
		// compare by identity against the default.
		boundedType = newBoundedType == null ? BOUNDED_TYPE_EDEFAULT : newBoundedType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE__BOUNDED_TYPE, oldBoundedType, boundedType));
	}

	@Override
	public boolean isDurableBindingTime() {
		return durableBindingTime;
	}

	@Override
	public void setDurableBindingTime(boolean newDurableBindingTime) {
		boolean oldDurableBindingTime = durableBindingTime;
		// Plain attribute with no inverse. The SET notification goes out whenever listeners exist,
		// even when the value did not change.
		durableBindingTime = newDurableBindingTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE__DURABLE_BINDING_TIME, oldDurableBindingTime, durableBindingTime));
	}

	@Override
	public boolean isIsAbstract() {
		return isAbstract;
	}

	@Override
	public void setIsAbstract(boolean newIsAbstract) {
		boolean oldIsAbstract = isAbstract;
		// Same pattern as setDurableBindingTime: store the value, then notify with the old and new
		// values.
		isAbstract = newIsAbstract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE__IS_ABSTRACT, oldIsAbstract, isAbstract));
	}

	@Override
	public MEVariabilityType getVariabilityType() {
		return variabilityType;
	}

	@Override
	public void setVariabilityType(MEVariabilityType newVariabilityType) {
		MEVariabilityType oldVariabilityType = variabilityType;
		// Null is stored as MANDATORY; for example, setVariabilityType(null) leaves eIsSet false
		// for this feature.
		variabilityType = newVariabilityType == null ? VARIABILITY_TYPE_EDEFAULT : newVariabilityType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MFEATURE__VARIABILITY_TYPE, oldVariabilityType, variabilityType));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by the other end while it adds this object, so only this side is updated here. A
		// parent group first makes this feature leave any current container. A new feature model
		// first removes this feature from the old model's features list.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE__PARENT_GROUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentGroup((MFeatureGroup)otherEnd, msgs);
			case FeaturemodelPackage.MFEATURE__FEATURE_MODEL:
				if (featureModel != null)
					msgs = ((InternalEObject)featureModel).eInverseRemove(this, FeaturemodelPackage.MFEATURE_MODEL__FEATURES, MFeatureModel.class, msgs);
				return basicSetFeatureModel((MFeatureModel)otherEnd, msgs);
			case FeaturemodelPackage.MFEATURE__FEATURE_GROUPS:
				// The double cast through the wildcard type lets the typed list accept an
				// InternalEObject. basicAdd inserts the element without calling back into the
				// other end, which has already updated itself.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFeatureGroups()).basicAdd(otherEnd, msgs);
			case FeaturemodelPackage.MFEATURE__ATTRIBUTES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAttributes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reverse of eInverseAdd: clears this side's field or list entry when the other end drops
		// the link. Unknown IDs go to the superclass.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE__PARENT_GROUP:
				return basicSetParentGroup(null, msgs);
			case FeaturemodelPackage.MFEATURE__FEATURE_MODEL:
				return basicSetFeatureModel(null, msgs);
			case FeaturemodelPackage.MFEATURE__DESCRIPTION:
				return basicSetDescription(null, msgs);
			case FeaturemodelPackage.MFEATURE__FEATURE_GROUPS:
				return ((InternalEList<?>)getFeatureGroups()).basicRemove(otherEnd, msgs);
			case FeaturemodelPackage.MFEATURE__ATTRIBUTES:
				return ((InternalEList<?>)getAttributes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Runs when this feature leaves its container. If it was held through a group's features
		// reference, the group is asked to drop it from that list; any other container feature is
		// handled by the superclass.
		switch (eContainerFeatureID()) {
			case FeaturemodelPackage.MFEATURE__PARENT_GROUP:
				return eInternalContainer().eInverseRemove(this, FeaturemodelPackage.MFEATURE_GROUP__FEATURES, MFeatureGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// When resolve is false, the two non-containment single references return their raw,
		// possibly proxy, values. The boolean attributes come back autoboxed.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE__PARENT_GROUP:
				return getParentGroup();
			case FeaturemodelPackage.MFEATURE__FEATURE_MODEL:
				if (resolve) return getFeatureModel();
				return basicGetFeatureModel();
			case FeaturemodelPackage.MFEATURE__PARENT_FEATURE:
				if (resolve) return getParentFeature();
				return basicGetParentFeature();
			case FeaturemodelPackage.MFEATURE__BINDING_TIMES:
				return getBindingTimes();
			case FeaturemodelPackage.MFEATURE__DESCRIPTION:
				return getDescription();
			case FeaturemodelPackage.MFEATURE__FEATURE_GROUPS:
				return getFeatureGroups();
			case FeaturemodelPackage.MFEATURE__ATTRIBUTES:
				return getAttributes();
			case FeaturemodelPackage.MFEATURE__BOUNDED_TYPE:
				return getBoundedType();
			case FeaturemodelPackage.MFEATURE__DURABLE_BINDING_TIME:
				return isDurableBindingTime();
			case FeaturemodelPackage.MFEATURE__IS_ABSTRACT:
				return isIsAbstract();
			case FeaturemodelPackage.MFEATURE__VARIABILITY_TYPE:
				return getVariabilityType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// For list features, the contents are replaced by clearing and then adding all elements of
		// the given collection. Clearing a containment list detaches its current children before
		// the new ones are attached.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE__PARENT_GROUP:
				setParentGroup((MFeatureGroup)newValue);
				return;
			case FeaturemodelPackage.MFEATURE__FEATURE_MODEL:
				setFeatureModel((MFeatureModel)newValue);
				return;
			case FeaturemodelPackage.MFEATURE__PARENT_FEATURE:
				setParentFeature((MFeature)newValue);
				return;
			case FeaturemodelPackage.MFEATURE__BINDING_TIMES:
				getBindingTimes().clear();
				// Clearing binding times only drops the references; the referenced objects stay
				// where they are, since the list does not own them.
				getBindingTimes().addAll((Collection<? extends MBindingTime>)newValue);
				return;
			case FeaturemodelPackage.MFEATURE__DESCRIPTION:
				setDescription((MDescription)newValue);
				return;
			case FeaturemodelPackage.MFEATURE__FEATURE_GROUPS:
				getFeatureGroups().clear();
				getFeatureGroups().addAll((Collection<? extends MFeatureGroup>)newValue);
				return;
			case FeaturemodelPackage.MFEATURE__ATTRIBUTES:
				getAttributes().clear();
				getAttributes().addAll((Collection<? extends MFeatureAttribute>)newValue);
				return;
			case FeaturemodelPackage.MFEATURE__BOUNDED_TYPE:
				setBoundedType((MEBoundedType)newValue);
				return;
			case FeaturemodelPackage.MFEATURE__DURABLE_BINDING_TIME:
				setDurableBindingTime((Boolean)newValue);
				return;
			case FeaturemodelPackage.MFEATURE__IS_ABSTRACT:
				setIsAbstract((Boolean)newValue);
				return;
			case FeaturemodelPackage.MFEATURE__VARIABILITY_TYPE:
				setVariabilityType((MEVariabilityType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Puts each feature back in its unset state. References become null, lists are emptied,
		// and attributes go back to their declared defaults, each through the normal setter so the
		// notifications and inverse updates still happen.
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE__PARENT_GROUP:
				setParentGroup((MFeatureGroup)null);
				return;
			case FeaturemodelPackage.MFEATURE__FEATURE_MODEL:
				setFeatureModel((MFeatureModel)null);
				return;
			case FeaturemodelPackage.MFEATURE__PARENT_FEATURE:
				setParentFeature((MFeature)null);
				return;
			case FeaturemodelPackage.MFEATURE__BINDING_TIMES:
				getBindingTimes().clear();
				return;
			case FeaturemodelPackage.MFEATURE__DESCRIPTION:
				setDescription((MDescription)null);
				return;
			case FeaturemodelPackage.MFEATURE__FEATURE_GROUPS:
				getFeatureGroups().clear();
				return;
			case FeaturemodelPackage.MFEATURE__ATTRIBUTES:
				getAttributes().clear();
				return;
			case FeaturemodelPackage.MFEATURE__BOUNDED_TYPE:
				setBoundedType(BOUNDED_TYPE_EDEFAULT);
				return;
			case FeaturemodelPackage.MFEATURE__DURABLE_BINDING_TIME:
				setDurableBindingTime(DURABLE_BINDING_TIME_EDEFAULT);
				return;
			case FeaturemodelPackage.MFEATURE__IS_ABSTRACT:
				setIsAbstract(IS_ABSTRACT_EDEFAULT);
				return;
			case FeaturemodelPackage.MFEATURE__VARIABILITY_TYPE:
				setVariabilityType(VARIABILITY_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MFEATURE__PARENT_GROUP:
				// The parent group is judged from the container, not from a field. Feature model
				// and parent feature check the raw fields, so a proxy that has not been resolved
				// still counts as set.
				return getParentGroup() != null;
			case FeaturemodelPackage.MFEATURE__FEATURE_MODEL:
				return featureModel != null;
			case FeaturemodelPackage.MFEATURE__PARENT_FEATURE:
				return parentFeature != null;
			case FeaturemodelPackage.MFEATURE__BINDING_TIMES:
				// A list that was never created and a list that was emptied both count as unset.
				return bindingTimes != null && !bindingTimes.isEmpty();
			case FeaturemodelPackage.MFEATURE__DESCRIPTION:
				return description != null;
			case FeaturemodelPackage.MFEATURE__FEATURE_GROUPS:
				return featureGroups != null && !featureGroups.isEmpty();
			case FeaturemodelPackage.MFEATURE__ATTRIBUTES:
				return attributes != null && !attributes.isEmpty();
			case FeaturemodelPackage.MFEATURE__BOUNDED_TYPE:
				// Because the setters store null as the default, this reports true only for a
				// value other than UNBOUND. For example, after setBoundedType(null) the result is
				// false.
				return boundedType != BOUNDED_TYPE_EDEFAULT;
			case FeaturemodelPackage.MFEATURE__DURABLE_BINDING_TIME:
				return durableBindingTime != DURABLE_BINDING_TIME_EDEFAULT;
			case FeaturemodelPackage.MFEATURE__IS_ABSTRACT:
				return isAbstract != IS_ABSTRACT_EDEFAULT;
			case FeaturemodelPackage.MFEATURE__VARIABILITY_TYPE:
				return variabilityType != VARIABILITY_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies keep the superclass format. For resolved objects, the text is just the value of
		// getId(), with no name or attribute values.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer();
		result.append(getId());
		return result.toString();
	}

} //MFeatureImpl
