/*
 * Parses an inline FeatureIDE model, loads it through FeatureIdeTransformer, and has the SAT
 * solver enumerate every configuration. The selected feature names of each configuration are
 * compared as sets with the exact sets the three rules allow.
 */
package de.evdaro.variability.featureide.transformer.test;

import de.evdaro.variability.featureide.transformer.FeatureIdeTransformer;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.maki.dice.core.BoundedType;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureConfiguration;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;
import de.evdaro.variability.maki.dice.solver.sat.SATPlainEFMSolverFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * FeatureIDE rules that are not a single clause become constraints whose SAT clauses allow exactly the
 * configurations the rules allow.
 */
public class TestFeatureIdeConstraints {

	/**
	 * R is abstract and mandatory, and its four children carry no mandatory attribute, so without
	 * rules all 16 subsets of a, b, c and d would be candidates.
	 */
	private static final String MODEL = "<featureModel><struct>"
			+ "<and abstract=\"true\" mandatory=\"true\" name=\"R\">"
			+ "<feature name=\"a\"/><feature name=\"b\"/><feature name=\"c\"/><feature name=\"d\"/>"
			+ "</and></struct><constraints>"
			// a <-> b
			+ "<rule><eq><var>a</var><var>b</var></eq></rule>"
			// !(a && c) || d
			+ "<rule><disj><not><conj><var>a</var><var>c</var></conj></not><var>d</var></disj></rule>"
			// (c && d) || !b
			+ "<rule><disj><conj><var>c</var><var>d</var></conj><not><var>b</var></not></disj></rule>"
			+ "</constraints></featureModel>";

	@Test
	public void TestRulesInConjunctiveNormalForm() throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(MODEL.getBytes(StandardCharsets.UTF_8)));
		MFeatureModel model = new FeatureIdeTransformer().loadBase(document);

		// A set of TreeSets makes the comparison ignore both the order of configurations and the
		// order of features.
		Set<Set<String>> selections = new HashSet<Set<String>>();
		for (PlainEFMFeatureConfiguration configuration : new SATPlainEFMSolverFactory()
				.createSolver(new PlainEFMFeatureModelWrapper(model)).getAllConfigurations(0)) {
			Set<String> selected = new TreeSet<String>();
			for (MFeature feature : configuration.getFeatures()) {
				// Only ALIVE features count as selected, and the root is skipped, so the sets name
				// only a to d.
				if (configuration.getLogicValue(feature) == BoundedType.ALIVE && feature != model.getRoot()) {
					selected.add(feature.getName());
				}
			}
			selections.add(selected);
		}

		// Traced through the rules: a equals b. If b is chosen, the third rule needs c and d, and
		// the second then holds, giving only a, b, c, d. With a and b off, both rules hold for any
		// c and d, giving the four subsets of c and d. That makes five sets in all.
		Assert.assertEquals(new HashSet<Set<String>>(Arrays.asList(
				new TreeSet<String>(),
				new TreeSet<String>(Arrays.asList("c")),
				new TreeSet<String>(Arrays.asList("d")),
				new TreeSet<String>(Arrays.asList("c", "d")),
				new TreeSet<String>(Arrays.asList("a", "b", "c", "d")))), selections);
	}
}
