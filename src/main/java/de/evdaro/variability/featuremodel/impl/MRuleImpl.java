/*
 * Represents a rule as an EMF model object whose EClass is FeaturemodelPackage.Literals.MRULE,
 * with two string attributes: the rule's code text and the language it is written in. The typed
 * getters and setters read and write the fields directly. Each setter sends a SET notification
 * with the old and new value, but only when listeners are attached. The reflective eGet, eSet,
 * eUnset and eIsSet map the package's feature IDs onto those same accessors, so generic EMF code
 * and typed callers share one pair of fields. Any other ID goes to the superclass.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MRule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Rule</b></em>': an expression (code) in a constraint language.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MRuleImpl#getCode <em>Code</em>}</li>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MRuleImpl#getLanguage <em>Language</em>}</li>
 * </ul>
 */
public class MRuleImpl extends MinimalEObjectImpl.Container implements MRule {
	/**
	 * Both attributes default to null. eUnset restores this value and eIsSet compares against it.
	 */
	protected static final String CODE_EDEFAULT = null;

	protected String code = CODE_EDEFAULT;

	protected static final String LANGUAGE_EDEFAULT = null;

	protected String language = LANGUAGE_EDEFAULT;

	protected MRuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MRULE;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public void setCode(String newCode) {
		// The old value is captured before the assignment so the notification can report both.
		// There is no equality check, so setting the same value again still notifies.
		String oldCode = code;
		code = newCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MRULE__CODE, oldCode, code));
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
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MRULE__LANGUAGE, oldLanguage, language));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturemodelPackage.MRULE__CODE:
				return getCode();
			case FeaturemodelPackage.MRULE__LANGUAGE:
				return getLanguage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturemodelPackage.MRULE__CODE:
				// A value that is not a String makes this cast throw ClassCastException.
				setCode((String)newValue);
				return;
			case FeaturemodelPackage.MRULE__LANGUAGE:
				setLanguage((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MRULE__CODE:
				setCode(CODE_EDEFAULT);
				return;
			case FeaturemodelPackage.MRULE__LANGUAGE:
				setLanguage(LANGUAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MRULE__CODE:
				// With a null default this reduces to code != null, so setting the code to null
				// makes it read as unset.
				return CODE_EDEFAULT == null ? code != null : !CODE_EDEFAULT.equals(code);
			case FeaturemodelPackage.MRULE__LANGUAGE:
				return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (code: ");
		result.append(code);
		result.append(", language: ");
		result.append(language);
		result.append(')');
		return result.toString();
	}

} //MRuleImpl
