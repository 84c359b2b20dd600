/*
 * Pairs each constraint language with the parser and deparser that read and write its expressions;
 * SAT is the only language defined. Each constant holds one parser and one deparser instance,
 * created when the enum is first loaded and shared by every caller.
 */
package de.evdaro.variability.maki.dice.core;

import de.evdaro.variability.maki.dice.core.expression.PlainEFMExpressionDeparser;
import de.evdaro.variability.maki.dice.core.expression.PlainEFMExpressionParser;
import de.evdaro.variability.maki.dice.core.expression.SATPlainEFMExpressionDeparser;
import de.evdaro.variability.maki.dice.core.expression.SATPlainEFMExpressionParser;

public enum PlainEFMConstraintLanguage {

	SAT(new SATPlainEFMExpressionParser(), new SATPlainEFMExpressionDeparser());

	private PlainEFMExpressionParser parser;
	private PlainEFMExpressionDeparser deparser;

	private PlainEFMConstraintLanguage(PlainEFMExpressionParser parser, PlainEFMExpressionDeparser deparser) {
		this.parser = parser;
		this.deparser = deparser;
	}

	public PlainEFMExpressionParser getParser() {
		return parser;
	}

	public PlainEFMExpressionDeparser getDeparser() {
		return deparser;
	}

	/**
	 * Compares against the constant's name ignoring case, so "sat" and "Sat" both match SAT.
	 */
	public boolean isLanguage(String toCompare) {
		return this.name().equalsIgnoreCase(toCompare);
	}

}
