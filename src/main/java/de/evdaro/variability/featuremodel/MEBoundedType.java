package de.evdaro.variability.featuremodel;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ME Bounded Type</b></em>':
 * whether a feature is selected, unselected or not yet bound.
 * @see de.evdaro.variability.featuremodel.FeaturemodelPackage#getMEBoundedType()
 * @model
 */
public enum MEBoundedType implements Enumerator {
	SELECTED(0, "SELECTED", "SELECTED"),

	UNBOUND(1, "UNBOUND", "UNBOUND"),

	UNSELECTED(2, "UNSELECTED", "UNSELECTED");

	private final int value;

	private final String name;

	private final String literal;

	private MEBoundedType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the '<em><b>ME Bounded Type</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static MEBoundedType get(String literal) {
		for (MEBoundedType result : values()) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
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

} //MEBoundedType
