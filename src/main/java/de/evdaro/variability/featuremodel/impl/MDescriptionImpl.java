/*
 * Keeps a nullable text on a description entity, on top of MEntityImpl. The typed getter and
 * setter own the field. The reflective accessors switch on the feature id, map the text feature to
 * the typed accessors and defer every other id to the superclass. Each setText call fires a SET
 * notification with the previous and new text when listeners require one.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.core.datamodel.impl.MEntityImpl;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MDescription;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Description</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.variability.featuremodel.impl.MDescriptionImpl#getText <em>Text</em>}</li>
 * </ul>
 */
public class MDescriptionImpl extends MEntityImpl implements MDescription {
	/**
	 * The default null means a fresh description has no text and reports the feature as unset.
	 */
	protected static final String TEXT_EDEFAULT = null;

	protected String text = TEXT_EDEFAULT;

	protected MDescriptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MDESCRIPTION;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String newText) {
		String oldText = text;
		// The prior text is kept for the notification. Changing "x" to "y" reports old "x" and new
		// "y", and setting the same text still notifies.
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FeaturemodelPackage.MDESCRIPTION__TEXT, oldText, text));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FeaturemodelPackage.MDESCRIPTION__TEXT:
				return getText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case FeaturemodelPackage.MDESCRIPTION__TEXT:
				// A non-String value throws ClassCastException, while null clears the text.
				setText((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MDESCRIPTION__TEXT:
				// Unsetting restores null, so eIsSet afterwards returns false.
				setText(TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FeaturemodelPackage.MDESCRIPTION__TEXT:
				// With a null default, any non-null text counts as set, including an empty string.
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the text.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}

} //MDescriptionImpl
