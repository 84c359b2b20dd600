/*
 * Models a feature-model constraint: code and language strings, the feature model that contains
 * it, and one owned description. The feature model has no field of its own and is read from the
 * EMF container. setFeatureModel and eInverseAdd keep both ends consistent: they detach the
 * constraint from its old container, have the new model take it into its constraints feature, then
 * record the container. All notifications from one change are collected in a chain and dispatched
 * together. The MRule mapping methods translate the code and language ids between this class and
 * MRule.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.core.datamodel.impl.MEntityImpl;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MDescription;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.featuremodel.MRule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Constraint</b></em>': a rule of a feature model.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MConstraintImpl#getCode <em>Code</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MConstraintImpl#getLanguage <em>Language</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MConstraintImpl#getFeatureModel <em>Feature Model</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MConstraintImpl#getDescription <em>Description</em>}</li>
 * </ul>
 */
public class MConstraintImpl extends MEntityImpl implements MConstraint {
	/**
	 * Code and language both default to null, and eIsSet treats any non-null string as set.
	 */
	protected static final String CODE_EDEFAULT = null;

	protected String code = CODE_EDEFAULT;

	protected static final String LANGUAGE_EDEFAULT = null;

	protected String language = LANGUAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' containment reference.
	 * @see #getDescription()
	 */
	protected MDescription description;

	protected MConstraintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MCONSTRAINT;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public void setCode(String newCode) {
		String oldCode = code;
		code = newCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MCONSTRAINT__CODE, oldCode, code));
	}

	@Override
	public String getLanguage() {
		return language;
	}

	@Override
	public void setLanguage(String newLanguage) {
		String oldLanguage = language;
		language = newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MCONSTRAINT__LANGUAGE, oldLanguage, language));
	}

	@Override
	public MFeatureModel getFeatureModel() {
		// A constraint held by its container through any other feature is reported as having no
		// feature model.
		if (eContainerFeatureID() != FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL) return null;
		return (MFeatureModel)eInternalContainer();
	}

	/**
	 * Only the container pointer is updated here. The model's constraints list is left to the
	 * caller, which must keep the two ends in step.
	 */
	public NotificationChain basicSetFeatureModel(MFeatureModel newFeatureModel, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newFeatureModel, FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL, msgs);
		return msgs;
	}

	@Override
	public void setFeatureModel(MFeatureModel newFeatureModel) {
		// A real change happens when the container differs, or when it is the same object reached
		// through another feature and the new model is not null. Otherwise the else branch only
		// sends a SET notification whose old and new value are the same.
		if (newFeatureModel != eInternalContainer() || (eContainerFeatureID() != FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL && newFeatureModel != null)) {
			// A model that sits inside this constraint is rejected, since containing it would form
			// a cycle.
			if (EcoreUtil.isAncestor(this, newFeatureModel))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container first removes this constraint from that container's list
			// before it joins the new one.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newFeatureModel != null)
				msgs = ((InternalEObject)newFeatureModel).eInverseAdd(this, FeaturemodelPackage.MFEATURE_MODEL__CONSTRAINTS, MFeatureModel.class, msgs);
			msgs = basicSetFeatureModel(newFeatureModel, msgs);
			// The collected notifications are dispatched once, after both ends have been updated.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL, newFeatureModel, newFeatureModel));
	}

	@Override
	public MDescription getDescription() {
		return description;
	}

	public NotificationChain basicSetDescription(MDescription newDescription, NotificationChain msgs) {
		// The change is appended to the chain instead of being sent, so the caller decides when
		// listeners see it.
		MDescription oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MCONSTRAINT__DESCRIPTION, oldDescription, newDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDescription(MDescription newDescription) {
		// Assigning the current description again changes nothing and only sends a SET
		// notification with equal old and new value.
		if (newDescription != description) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature id is EMF's encoding for a containment that
			// has no declared opposite. The old description is released from this container before
			// the new one is taken in.
			if (description != null)
				msgs = ((InternalEObject)description).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MCONSTRAINT__DESCRIPTION, null, msgs);
			if (newDescription != null)
				msgs = ((InternalEObject)newDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MCONSTRAINT__DESCRIPTION, null, msgs);
			msgs = basicSetDescription(newDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MCONSTRAINT__DESCRIPTION, newDescription, newDescription));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL:
				// A constraint joining a model first leaves any container it already has, so it is
				// never held in two places.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetFeatureModel((MFeatureModel)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL:
				// This call comes from the other end after it has dropped the constraint. Only the
				// pointer is cleared, and no inverse call is made back.
				return basicSetFeatureModel(null, msgs);
			case FeaturemodelPackage.MCONSTRAINT__DESCRIPTION:
				return basicSetDescription(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL:
				// When detaching, the containing model is told to remove this constraint from its
				// constraints list.
				return eInternalContainer().eInverseRemove(this, FeaturemodelPackage.MFEATURE_MODEL__CONSTRAINTS, MFeatureModel.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturemodelPackage.MCONSTRAINT__CODE:
				return getCode();
			case FeaturemodelPackage.MCONSTRAINT__LANGUAGE:
				return getLanguage();
			case FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL:
				// The value comes from the container, not from a field, so it is null unless the
				// constraint is held through the constraints feature.
				return getFeatureModel();
			case FeaturemodelPackage.MCONSTRAINT__DESCRIPTION:
				return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturemodelPackage.MCONSTRAINT__CODE:
				setCode((String)newValue);
				return;
			case FeaturemodelPackage.MCONSTRAINT__LANGUAGE:
				setLanguage((String)newValue);
				return;
			case FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL:
				// A reflective set goes through setFeatureModel, so the model's list and the
				// container stay in step.
				setFeatureModel((MFeatureModel)newValue);
				return;
			case FeaturemodelPackage.MCONSTRAINT__DESCRIPTION:
				setDescription((MDescription)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MCONSTRAINT__CODE:
				setCode(CODE_EDEFAULT);
				return;
			case FeaturemodelPackage.MCONSTRAINT__LANGUAGE:
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL:
				// Unsetting detaches the constraint from its model.
				setFeatureModel((MFeatureModel)null);
				return;
			case FeaturemodelPackage.MCONSTRAINT__DESCRIPTION:
				setDescription((MDescription)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MCONSTRAINT__CODE:
				return CODE_EDEFAULT == null ? code != null : !CODE_EDEFAULT.equals(code);
			case FeaturemodelPackage.MCONSTRAINT__LANGUAGE:
				return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
			case FeaturemodelPackage.MCONSTRAINT__FEATURE_MODEL:
				// The feature is set exactly when the constraint is contained through the model's
				// constraints feature.
				return getFeatureModel() != null;
			case FeaturemodelPackage.MCONSTRAINT__DESCRIPTION:
				return description != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps the feature ids of this class to those of the mixed-in {@link MRule}.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// For example, MCONSTRAINT__CODE maps to MRULE__CODE. Any other feature of this class has
		// no MRule counterpart and yields -1. Base classes other than MRule are handled by the
		// superclass.
		if (baseClass == MRule.class) {
			switch (derivedFeatureID) {
				case FeaturemodelPackage.MCONSTRAINT__CODE: return FeaturemodelPackage.MRULE__CODE;
				case FeaturemodelPackage.MCONSTRAINT__LANGUAGE: return FeaturemodelPackage.MRULE__LANGUAGE;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps the feature ids of the mixed-in {@link MRule} to those of this class.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the reverse mapping: MRULE__LANGUAGE yields MCONSTRAINT__LANGUAGE, and unknown
		// MRule ids give -1.
		if (baseClass == MRule.class) {
			switch (baseFeatureID) {
				case FeaturemodelPackage.MRULE__CODE: return FeaturemodelPackage.MCONSTRAINT__CODE;
				case FeaturemodelPackage.MRULE__LANGUAGE: return FeaturemodelPackage.MCONSTRAINT__LANGUAGE;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without code or language.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (code: ");
		result.append(code);
		result.append(", language: ");
		result.append(language);
		result.append(')');
		return result.toString();
	}

} //MConstraintImpl
