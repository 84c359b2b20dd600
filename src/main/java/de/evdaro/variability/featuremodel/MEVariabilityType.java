package de.evdaro.variability.featuremodel;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ME Variability Type</b></em>':
 * whether a feature of an and group must be selected with its parent or may be left out.
 * @see de.evdaro.variability.featuremodel.FeaturemodelPackage#getMEVariabilityType()
 * @model
 */
public enum MEVariabilityType implements Enumerator {
	MANDATORY(0, "MANDATORY", "MANDATORY"),

	OPTIONAL(1, "OPTIONAL", "OPTIONAL");

	private final int value;

	private final String name;

	private final String literal;

	private MEVariabilityType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the '<em><b>ME Variability Type</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static MEVariabilityType get(String literal) {
		for (MEVariabilityType result : values()) {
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

} //MEVariabilityType
