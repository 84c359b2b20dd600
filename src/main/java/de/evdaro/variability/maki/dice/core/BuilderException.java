/*
 * Unchecked exception carrying a message and, optionally, the cause of a failure while building.
 */
package de.evdaro.variability.maki.dice.core;

public class BuilderException extends RuntimeException {

	private static final long serialVersionUID = 6354925615258490710L;

	public BuilderException(String message, Throwable e) {
		super(message, e);
	}

	public BuilderException(String message) {
		super(message);
	}

}
