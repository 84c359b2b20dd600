/*
 * Checked exception for a statement that cannot be recognised, optionally carrying the underlying
 * cause.
 */
package de.evdaro.variability.maki.dice.core;

public class UnknownStatementException extends Exception {

	private static final long serialVersionUID = 493568501918210337L;

	public UnknownStatementException(String message) {
		super(message);
	}

	public UnknownStatementException(String message, Throwable throwable) {
		super(message, throwable);
	}
}
