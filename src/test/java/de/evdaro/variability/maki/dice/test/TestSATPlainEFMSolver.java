/*
 * Tests for the SAT solver over the example feature model and for the ways extra constraints reach
 * it. Those extra constraints are a path condition given to the builder, a textual annotation and
 * a second configuration model. Each test loads a fresh wrapper, so nothing carries over between
 * tests. The builder test must let the director construct the model before it adds a path
 * condition. A feature that the model does not contain raises BuilderException when it comes
 * through the builder or an annotation. When it comes through the configuration model, the solver
 * instead reports that no solution exists.
 */
package de.evdaro.variability.maki.dice.test;

import de.evdaro.variability.featureide.transformer.FeatureIdeTransformer;
import de.evdaro.variability.featuremodel.FeaturemodelFactory;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureAttribute;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.maki.dice.core.BuilderException;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;
import de.evdaro.variability.maki.dice.solver.PlainEFMFeatureModelSolver;
import de.evdaro.variability.maki.dice.solver.builder.PlainEFMModelDirector;
import de.evdaro.variability.maki.dice.solver.sat.SATPlainEFMSolverFactory;
import de.evdaro.variability.maki.dice.solver.sat.builder.SATPlainEFMModelBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.sat4j.minisat.SolverFactory;

/**
 * The SAT solver of the example feature model (Sugar optional, Small or Large, Sugar -> Large) with further
 * constraints.
 */
public class TestSATPlainEFMSolver {

	private static PlainEFMFeatureModelWrapper example() {
		// The relative path resolves against the working directory the tests run in.
		return new PlainEFMFeatureModelWrapper(new FeatureIdeTransformer().importModel("../../examples/featuremodel.xml"));
	}

	@Test
	public void TestSolverAnswersAfterAllConfigurations() {
		PlainEFMFeatureModelSolver solver = new SATPlainEFMSolverFactory().createSolver(example());
		// Sugar -> Large with Small or Large gives three configurations: {Small}, {Large} and
		// {Large, Sugar}. The second call checks that isSolvable and getConfiguration leave this
		// count unchanged.
		Assert.assertEquals(3, solver.getAllConfigurations(0).size());
		Assert.assertTrue(solver.isSolvable());
		Assert.assertNotNull(solver.getConfiguration());
		Assert.assertEquals(3, solver.getAllConfigurations(0).size());
	}

	@Test
	public void TestPathConditionWithoutValueOrUnknownFeature() throws Exception {
		PlainEFMFeatureModelWrapper wrapper = example();
		// The builder wraps a default SAT4J solver; construct fills it with the model, which must
		// happen before addAdditionalConstraint.
		SATPlainEFMModelBuilder builder = new SATPlainEFMModelBuilder(SolverFactory.newDefault());
		new PlainEFMModelDirector(wrapper, builder).construct();

		// !(Sugar): the entry without a value adds nothing
		Map<MFeature, Boolean> pathCondition = new HashMap<MFeature, Boolean>();
		pathCondition.put(wrapper.getFeatureByName("Sugar"), true);
		pathCondition.put(wrapper.getFeatureByName("Small"), null);
		builder.addAdditionalConstraint(pathCondition);
		// With the path condition added, a query that puts Sugar in the first set has no solution,
		// while Small, which works without Sugar, still does.
		Assert.assertFalse(builder.getResult().isSolvable(Collections.singleton(wrapper.getFeatureByName("Sugar")),
				Collections.<MFeature>emptySet()));
		Assert.assertTrue(builder.getResult().isSolvable(Collections.singleton(wrapper.getFeatureByName("Small")),
				Collections.<MFeature>emptySet()));

		// This feature has a name but belongs to no loaded model, so the builder cannot map it.
		MFeature unknown = FeaturemodelFactory.eINSTANCE.createMFeature();
		unknown.setName("Milk");
		Assert.assertThrows(BuilderException.class,
				() -> builder.addAdditionalConstraint(Collections.singletonMap(unknown, true)));
	}

	@Test
	public void TestAnnotationContradictingTheModel() {
		// A self-contradicting annotation is expected to yield an unsolvable solver rather than an
		// exception.
		Assert.assertFalse(new SATPlainEFMSolverFactory().createSolver(example(), "Sugar && !Sugar").isSolvable());
	}

	@Test
	public void TestAnnotationWithUnknownFeature() {
		Assert.assertThrows(BuilderException.class,
				() -> new SATPlainEFMSolverFactory().createSolver(example(), "Sugar || Milk"));
	}

	@Test
	public void TestConfigConstraintOnUnknownFeature() {
		// A configuration model is built in memory: its root carries one integer attribute whose
		// name refers to Milk, a feature absent from the example model.
		MFeatureModel config = FeaturemodelFactory.eINSTANCE.createMFeatureModel();
		MFeature root = FeaturemodelFactory.eINSTANCE.createMFeature();
		root.setId("Config");
		root.setName("Config");
		MFeatureAttribute attribute = FeaturemodelFactory.eINSTANCE.createMIntegerFeatureAttribute();
		attribute.setName("es:guard:Milk:selected:sum:le");
		// The attribute's value is held as description text, so a description object is attached
		// before setText.
		attribute.setDescription(FeaturemodelFactory.eINSTANCE.createMDescription());
		attribute.getDescription().setText("1");
		root.getAttributes().add(attribute);
		config.setRoot(root);

		Assert.assertFalse(new SATPlainEFMSolverFactory()
				.createSolver(example(), new PlainEFMFeatureModelWrapper(config)).isSolvable());
	}
}
