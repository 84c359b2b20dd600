/*
 * Classifies how a feature is bound: alive, unbound, dead or not classified. Each constant has a
 * text form, a numeric id and a flag for whether it is a final state.
 */
package de.evdaro.variability.maki.dice.core;

public enum BoundedType {
	ALIVE("alive", true, 0), UNBOUND("unbound", false, 1), DEAD("dead", true, 2), NOTCLASSIFIED("notclassified", false, 3);

	private String value;
	private boolean finalState;
	private Integer id;

	private BoundedType(String value, boolean finalState, Integer id) {
		this.value = value;
		this.finalState = finalState;
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public boolean isFinalState() {
		return finalState;
	}

	/**
	 * Tries the lowercase text forms first, then falls back to valueOf on the uppercased input. So
	 * "Alive" resolves to ALIVE, and an unknown string throws IllegalArgumentException.
	 */
	public static BoundedType value(String value) {
		for (BoundedType type : BoundedType.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}

		return valueOf(value.toUpperCase());
	}

	/**
	 * Returns null when no constant carries the id.
	 */
	public static BoundedType id(Integer id) {
		for (BoundedType type : BoundedType.values()) {
			if (type.getId().equals(id)) {
				return type;
			}
		}
		return null;
	}

	public Integer getId() {
		return id;
	}
	
	/**
	 * UNBOUND is compatible with every type, on either side; any other pair matches only when both
	 * are the same constant.
	 */
	public boolean similar(BoundedType type) {
		if (this == type || this == BoundedType.UNBOUND || type == BoundedType.UNBOUND) {
			return true;
		}
		return false;
	}
}
