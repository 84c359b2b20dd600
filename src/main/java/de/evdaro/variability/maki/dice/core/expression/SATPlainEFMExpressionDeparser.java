/*
 * Builds the textual code of exclude and require constraints in SAT form. Each call creates a new
 * MConstraint, marks it with the SAT language name, and writes the keyword, an opening bracket,
 * the source feature, each target after a comma, and a closing bracket.
 * SATPlainEFMExpressionParser reads back this bracketed form, so the two share the keyword and
 * separator fields.
 */
package de.evdaro.variability.maki.dice.core.expression;

import de.evdaro.variability.featuremodel.FeaturemodelFactory;
import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.maki.dice.core.PlainEFMConstraintLanguage;

public class SATPlainEFMExpressionDeparser implements PlainEFMExpressionDeparser {

	// expression separator
	public static String SEPARATOR = ",";
	// constraint type EXCLUDE
	public static String EXCLUDE = "exclude";
	// constraint type REQUIRE
	public static String REQUIRE = "require";

	// prefix of an additional condition
	public static String ADDITIONALCONDITION = "!(";
	
	
	/**
	 * For example, deparseExclude("A", "B", "C") gives the code "exclude(A,B,C)", and an empty
	 * target list gives "exclude(A)". Names are written as they are, so a name holding a comma or
	 * bracket would not split back into the same names.
	 */
	@Override
	public MConstraint deparseExclude(String feature, String... excludes) {
		MConstraint constraint = FeaturemodelFactory.eINSTANCE.createMConstraint();
		constraint.setLanguage(PlainEFMConstraintLanguage.SAT.name());
		StringBuffer expressionBuffer = new StringBuffer();
		expressionBuffer.append(EXCLUDE);
		expressionBuffer.append("(");
		expressionBuffer.append(feature);

		for(String it : excludes){
			expressionBuffer.append(SEPARATOR);
			expressionBuffer.append(it);
		}
		expressionBuffer.append(")");
		constraint.setCode(expressionBuffer.toString());
		return constraint;
	}

	@Override
	public MConstraint deparseRequire(String feature, String... requires) {
		MConstraint constraint = FeaturemodelFactory.eINSTANCE.createMConstraint();
		// Same layout as deparseExclude with the require keyword: deparseRequire("A", "B") gives
		// "require(A,B)".
		constraint.setLanguage(PlainEFMConstraintLanguage.SAT.name());
		StringBuffer expressionBuffer = new StringBuffer();
		expressionBuffer.append(REQUIRE);
		expressionBuffer.append("(");
		expressionBuffer.append(feature);
		for(String it : requires){
			expressionBuffer.append(SEPARATOR);
			expressionBuffer.append(it);
		}
		expressionBuffer.append(")");
		constraint.setCode(expressionBuffer.toString());
		return constraint;
	}

}
