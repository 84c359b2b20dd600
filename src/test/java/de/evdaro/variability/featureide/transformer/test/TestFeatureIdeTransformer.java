package de.evdaro.variability.featureide.transformer.test;

import de.evdaro.variability.featureide.transformer.FeatureIdeTransformer;
import de.evdaro.variability.featuremodel.MAlternativeFeatureGroup;
import de.evdaro.variability.featuremodel.MAndFeatureGroup;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.featuremodel.MOrFeatureGroup;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests the Feature IDE Transformer's construction methods.
 *
 */
public class TestFeatureIdeTransformer {

	/**
	 * The transformer to be tested.
	 */
	private FeatureIdeTransformer transformer;
	
	/**
	 * Resolved against the working directory of the test run. The folder name matches
	 * TestLoadBase's integration name, and the file names match its test cases, so editing these
	 * XML files affects both test classes.
	 */
	private final String path = "resources/sdmLanguageTestData/in/TestLoadBase/";
	
	/**
	 * Creates a new transformer before test execution.
	 */
	@Before
	public void Setup() {
		// A fresh transformer per test keeps state from one test out of the next.
		this.transformer = new FeatureIdeTransformer();
	}
	
	/**
	 * Tests the construction method for alternative feature groups.
	 * Expects a new feature group
	 */
	@Test
	public void TestCreateAlternativeFeatureGroup() {
		MAlternativeFeatureGroup altGroup = this.transformer.createAlternativeFeatureGroup();
		Assert.assertTrue(altGroup != null);
	}
	
	/**
	 * Tests the construction method for and feature groups.
	 * Expects a new feature group
	 */
	@Test
	public void TestCreateAndFeatureGroup() {
		MAndFeatureGroup andGroup = this.transformer.createAndFeatureGroup();
		Assert.assertTrue(andGroup != null);
	}
	
	/**
	 * Tests the construction method for or feature groups.
	 * Expects a new feature group
	 */
	@Test
	public void TestCreateOrFeatureGroup() {
		MOrFeatureGroup orGroup = this.transformer.createOrFeatureGroup();
		Assert.assertTrue(orGroup != null);
	}
	
	/**
	 * Tests the construction method for feature.
	 * Expects a new feature
	 */
	@Test
	public void TestCreateFeature() {
		MFeature feature = this.transformer.createFeature();
		Assert.assertTrue(feature != null);
	}

	@Test
	public void TestImportModel(){
		// Each call parses its file anew. get(0) throws if the root has no group, so alt.xml and
		// or.xml must give the root at least one group.
		Assert.assertTrue(transformer.importModel(path + "alt.xml").getRoot().getFeatureGroups().get(0) instanceof MAlternativeFeatureGroup);
		Assert.assertTrue(transformer.importModel(path + "or.xml").getRoot().getFeatureGroups().get(0) instanceof MOrFeatureGroup);
		Assert.assertEquals(transformer.importModel(path + "root.xml").getRoot().getFeatureGroups().size(), 0);
		MFeatureModel temp = transformer.importModel(path + "exclude.xml");
		Assert.assertEquals(temp.getConstraints().size(), 1);
		temp = transformer.importModel(path + "require.xml");
		Assert.assertEquals(temp.getConstraints().size(), 1);
		// This is an exact string match, so any change to how a requires constraint is rendered
		// breaks this check.
		Assert.assertEquals(temp.getConstraints().get(0).getCode(), "f1->f2");
		temp = transformer.importModel(path + "complex.xml");
		Assert.assertEquals(temp.getConstraints().size(), 4);
		// These counts are tied to the content of complex.xml and must be updated whenever that
		// file changes.
		Assert.assertEquals(temp.getFeatures().size(), 24);
	}

}
