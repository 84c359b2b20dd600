package de.evdaro.core.datamodel;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ME Visibility</b></em>'.
 * @see de.evdaro.core.datamodel.DatamodelPackage#getMEVisibility()
 * @model
 */
public enum MEVisibility implements Enumerator {
	/**
	 * The '<em><b>Public</b></em>' literal object.
	 */
	PUBLIC(0, "public", "public");

	private final int value;

	private final String name;

	private final String literal;

	private MEVisibility(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}

} //MEVisibility
