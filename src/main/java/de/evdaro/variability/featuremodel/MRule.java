package de.evdaro.variability.featuremodel;

import org.eclipse.emf.ecore.EObject;

/**
 * MRules allows to create implementations, which should be invoked on some tasks
 */
public interface MRule extends EObject {
	/**
	 * The code is read together with getLanguage(), which names the language it is written in.
	 */
	String getCode();

	void setCode(String value);

	String getLanguage();

	void setLanguage(String value);
}
