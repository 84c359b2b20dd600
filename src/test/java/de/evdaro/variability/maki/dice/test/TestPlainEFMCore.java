/*
 * Tests for feature configurations, contexts and the context handling of the feature model
 * wrapper. The first test parses an in-memory XML model and checks two things: which constraints a
 * context takes, and which constraints stay after the context is removed. The other tests build
 * configurations directly from features made by the helper, then check equality, cloning and
 * lookup by id. No test shares state with another.
 */
package de.evdaro.variability.maki.dice.test;

import de.evdaro.variability.featureide.transformer.FeatureIdeTransformer;
import de.evdaro.variability.featuremodel.FeaturemodelFactory;
import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.maki.dice.core.BoundedType;
import de.evdaro.variability.maki.dice.core.PlainEFMContext;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureConfiguration;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Assert;
import org.junit.Test;

/**
 * Feature configurations, contexts and the context part of the feature model wrapper.
 */
public class TestPlainEFMCore {

	/**
	 * Root R holds an alternative group Context (Day or Night) and three plain features. Of its
	 * two implications, only Day->Lamp names a context feature, so Day's context should hold just
	 * Lamp and the context-free model should keep just Daylight->Light.
	 */
	private static final String CONTEXT_MODEL = "<featureModel><struct>"
			+ "<and abstract=\"true\" mandatory=\"true\" name=\"R\">"
			+ "<alt abstract=\"true\" mandatory=\"true\" name=\"Context\"><feature name=\"Day\"/><feature name=\"Night\"/></alt>"
			+ "<feature name=\"Lamp\"/><feature name=\"Light\"/><feature name=\"Daylight\"/>"
			+ "</and></struct><constraints>"
			+ "<rule><imp><var>Day</var><var>Lamp</var></imp></rule>"
			+ "<rule><imp><var>Daylight</var><var>Light</var></imp></rule>"
			+ "</constraints></featureModel>";

	/**
	 * Id and name are set to the same string, so a lookup by id later finds the feature under the
	 * name it was created with.
	 */
	private static MFeature feature(String name) {
		MFeature feature = FeaturemodelFactory.eINSTANCE.createMFeature();
		feature.setId(name);
		feature.setName(name);
		return feature;
	}

	@Test
	public void TestContextIsReadFromItsOwnConstraintsOnly() throws Exception {
		// The string is parsed from UTF-8 bytes by the JDK DOM parser and the resulting Document
		// goes to loadBase, so no model file is needed.
		PlainEFMFeatureModelWrapper wrapper = new PlainEFMFeatureModelWrapper(new FeatureIdeTransformer().loadBase(
				DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(new ByteArrayInputStream(CONTEXT_MODEL.getBytes(StandardCharsets.UTF_8)))));

		// Daylight -> Light does not name the context feature Day
		Assert.assertEquals(Collections.singleton(wrapper.getFeatureByName("Lamp")),
				wrapper.getContextByName("Day").getFeatures());

		// Constraint codes are gathered in iteration order; comparing them as a list means exactly
		// one constraint must remain.
		List<String> kept = new ArrayList<String>();
		for (MConstraint constraint : wrapper.removeContext().getModel().getConstraints()) {
			kept.add(constraint.getCode());
		}
		Assert.assertEquals(Arrays.asList("Daylight->Light"), kept);
	}

	@Test
	public void TestEqualityNeedsTheSameFeaturesAndContext() {
		PlainEFMFeatureConfiguration first = new PlainEFMFeatureConfiguration();
		first.putFeature(feature("a"), BoundedType.ALIVE);
		PlainEFMFeatureConfiguration second = new PlainEFMFeatureConfiguration();
		second.putFeature(feature("b"), BoundedType.ALIVE);
		// Both configurations map a feature to ALIVE and differ only in the feature's id and name,
		// yet must be unequal.
		Assert.assertNotEquals(first, second);

		PlainEFMFeatureConfiguration empty = new PlainEFMFeatureConfiguration();
		// Both contexts share one empty configuration, so the name alone must make them unequal.
		Assert.assertNotEquals(new PlainEFMContext("day", empty), new PlainEFMContext("night", empty));
	}

	@Test
	public void TestCloneOfContextWithoutFeature() {
		PlainEFMContext context = new PlainEFMContext("day", new PlainEFMFeatureConfiguration());
		// The clone comes from a context whose configuration has no feature at all.
		PlainEFMContext clone = context.clone();
		Assert.assertEquals("day", clone.getName());
		Assert.assertEquals(context, clone);
	}

	@Test
	public void TestLookupByIdOfAddedFeatures() {
		PlainEFMFeatureConfiguration configuration = new PlainEFMFeatureConfiguration();
		configuration.putFeature(feature("a"), BoundedType.ALIVE);
		// Features added one at a time and through a map must both be found by id.
		configuration.putFeatures(Collections.singletonMap(feature("b"), BoundedType.DEAD));
		Assert.assertEquals(BoundedType.ALIVE, configuration.getLogicValueByID("a"));
		Assert.assertEquals(BoundedType.DEAD, configuration.getLogicValueByID("b"));
	}
}
