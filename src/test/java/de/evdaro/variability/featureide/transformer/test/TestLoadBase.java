/*
 * Runs FeatureIDE XML test cases through FeatureIdeTransformer.loadBase and checks each resulting
 * feature model against an expected one, field by field. setInputModel parses a case file into a
 * DOM document, performTransformation converts it, and compare walks the expected and created
 * models side by side. The feature tree is checked by mutual recursion: compareFeatures goes into
 * every feature group through compareGroups, which goes into each member feature. Mismatches
 * surface as JUnit assertion errors, so the Boolean helpers return true whenever they return at
 * all.
 */
package de.evdaro.variability.featureide.transformer.test;

import de.evdaro.common.util.XmlUtils;
import de.evdaro.common.util.test.ExogeneousSDMTransformationTest;
import de.evdaro.variability.featureide.transformer.FeatureIdeTransformer;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureGroup;
import de.evdaro.variability.featuremodel.MFeatureModel;

import java.io.IOException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;

public class TestLoadBase extends ExogeneousSDMTransformationTest<Document, MFeatureModel> {

	private FeatureIdeTransformer transformer;
	/**
	 * Separate fixture object rebuilt before every test; the test methods run their cases on it
	 * rather than on the object JUnit created.
	 */
	private TestLoadBase instance;
	
	public TestLoadBase(){
		super(null,FeaturemodelPackage.eINSTANCE);
		// One transformer per fixture object, used by performTransformation for every case run on
		// that object.
		transformer = new FeatureIdeTransformer();
	}

	@Override
	protected void setInputModel(String testCaseName) {
		// The case name becomes a file under the base class's input path, e.g. "alt" reads
		// getFullInpath() + "alt.xml"; the parsed DOM document is kept in inputModel for
		// performTransformation.
		inputModel = XmlUtils.importDocument(this.getFullInpath()+testCaseName+".xml");
	}

	@Override
	protected void compare(MFeatureModel expected, MFeatureModel created) throws InterruptedException {

		// Model-level attributes are matched by position, so the transformer must keep the
		// expected order, not just the same set.
		Assert.assertTrue(expected.getAttributes().size()==created.getAttributes().size());
		for(int i = 0; i < expected.getAttributes().size(); i++ ) {
			Assert.assertEquals(expected.getAttributes().get(i).getName(), created.getAttributes().get(i).getName());
			Assert.assertEquals(expected.getAttributes().get(i).getId(),created.getAttributes().get(i).getId());
			Assert.assertEquals(expected.getAttributes().get(i).getDescription().getText(),created.getAttributes().get(i).getDescription().getText());
			// The owning feature is matched by name and id only, not by recursing into it, which
			// keeps this check from walking the whole tree again.
			Assert.assertEquals(expected.getAttributes().get(i).getFeature().getName(),created.getAttributes().get(i).getFeature().getName());
			Assert.assertEquals(expected.getAttributes().get(i).getFeature().getId(),created.getAttributes().get(i).getFeature().getId());
			Assert.assertEquals(expected.getAttributes().get(i).getBindingTimes().size(),created.getAttributes().get(i).getBindingTimes().size());
			for(int j = 0; j < expected.getAttributes().get(i).getBindingTimes().size(); j++){
				Assert.assertEquals(expected.getAttributes().get(i).getBindingTimes().get(j).getName(),created.getAttributes().get(i).getBindingTimes().get(j).getName());
				Assert.assertEquals(expected.getAttributes().get(i).getBindingTimes().get(j).getId(),created.getAttributes().get(i).getBindingTimes().get(j).getId());
				Assert.assertEquals(expected.getAttributes().get(i).getBindingTimes().get(j).getDescription().getText(),created.getAttributes().get(i).getBindingTimes().get(j).getDescription().getText());
			}
		}
		Assert.assertEquals(expected.getBindingTimes().size(),created.getBindingTimes().size());
		for(int i = 0; i < expected.getBindingTimes().size(); i++) {
			Assert.assertEquals(expected.getBindingTimes().get(i).getName(),created.getBindingTimes().get(i).getName());
			Assert.assertEquals(expected.getBindingTimes().get(i).getId(),created.getBindingTimes().get(i).getId());
			Assert.assertEquals(expected.getBindingTimes().get(i).getDescription().getText(),created.getBindingTimes().get(i).getDescription().getText());
			// Binding times form a chain, so each one's next and previous neighbours are compared
			// by name and id; this assumes every binding time in the expected model has both
			// neighbours set.
			Assert.assertEquals(expected.getBindingTimes().get(i).getNext().getName(), created.getBindingTimes().get(i).getNext().getName());
			Assert.assertEquals(expected.getBindingTimes().get(i).getNext().getId(), created.getBindingTimes().get(i).getNext().getId());
			Assert.assertEquals(expected.getBindingTimes().get(i).getPrevious().getName(), created.getBindingTimes().get(i).getPrevious().getName());
			Assert.assertEquals(expected.getBindingTimes().get(i).getPrevious().getId(), created.getBindingTimes().get(i).getPrevious().getId());
		}
		// Constraints are compared by code text and id in list order; e.g. a require case yields
		// code "f1->f2".
		Assert.assertEquals(expected.getConstraints().size(), created.getConstraints().size());
		for(int i = 0; i < expected.getConstraints().size(); i++) {
			Assert.assertEquals(expected.getConstraints().get(i).getCode(), created.getConstraints().get(i).getCode());
			Assert.assertEquals(expected.getConstraints().get(i).getId(), created.getConstraints().get(i).getId());
		}
		// Description is optional; it is only checked when the expected model has one.
		if(expected.getDescription() !=null)
			Assert.assertEquals(expected.getDescription().getText(), created.getDescription().getText());
		Assert.assertEquals(expected.getId(),created.getId());
		Assert.assertEquals(expected.getName(),created.getName());
		// The whole feature tree is checked from the root down through compareFeatures.
		Assert.assertTrue(compareFeatures(expected.getRoot(), created.getRoot()));
	}

	/**
	 * Compares one feature and, through compareGroups, its whole subtree; attributes and binding
	 * times use the same positional checks as the model level.
	 */
	private Boolean compareFeatures(MFeature expected, MFeature created) {
		for(int i = 0; i < expected.getAttributes().size(); i++ ) {
			Assert.assertEquals(expected.getAttributes().get(i).getName(), created.getAttributes().get(i).getName());
			Assert.assertEquals(expected.getAttributes().get(i).getId(),created.getAttributes().get(i).getId());
			Assert.assertEquals(expected.getAttributes().get(i).getDescription().getText(),created.getAttributes().get(i).getDescription().getText());
			Assert.assertEquals(expected.getAttributes().get(i).getFeature().getName(),created.getAttributes().get(i).getFeature().getName());
			Assert.assertEquals(expected.getAttributes().get(i).getFeature().getId(),created.getAttributes().get(i).getFeature().getId());
			Assert.assertEquals(expected.getAttributes().get(i).getBindingTimes().size(),created.getAttributes().get(i).getBindingTimes().size());
			
			for(int j = 0; j < expected.getAttributes().get(i).getBindingTimes().size(); j++){
				Assert.assertEquals(expected.getAttributes().get(i).getBindingTimes().get(j).getName(),created.getAttributes().get(i).getBindingTimes().get(j).getName());
				Assert.assertEquals(expected.getAttributes().get(i).getBindingTimes().get(j).getId(),created.getAttributes().get(i).getBindingTimes().get(j).getId());
				Assert.assertEquals(expected.getAttributes().get(i).getBindingTimes().get(j).getDescription().getText(),created.getAttributes().get(i).getBindingTimes().get(j).getDescription().getText());
			}
		}
		Assert.assertEquals(expected.getBindingTimes().size(),created.getBindingTimes().size());
		for(int i = 0; i < expected.getBindingTimes().size(); i++) {
			Assert.assertEquals(expected.getBindingTimes().get(i).getName(),created.getBindingTimes().get(i).getName());
			Assert.assertEquals(expected.getBindingTimes().get(i).getId(),created.getBindingTimes().get(i).getId());
			Assert.assertEquals(expected.getBindingTimes().get(i).getDescription().getText(),created.getBindingTimes().get(i).getDescription().getText());
			Assert.assertEquals(expected.getBindingTimes().get(i).getNext().getName(), created.getBindingTimes().get(i).getNext().getName());
			Assert.assertEquals(expected.getBindingTimes().get(i).getNext().getId(), created.getBindingTimes().get(i).getNext().getId());
			Assert.assertEquals(expected.getBindingTimes().get(i).getPrevious().getName(), created.getBindingTimes().get(i).getPrevious().getName());
			Assert.assertEquals(expected.getBindingTimes().get(i).getPrevious().getId(), created.getBindingTimes().get(i).getPrevious().getId());
		}
		Assert.assertEquals(expected.getBoundedType(), created.getBoundedType());
		if(expected.getDescription()!=null)
			Assert.assertEquals(expected.getDescription().getText(), created.getDescription().getText());
		Assert.assertEquals(expected.getId(),created.getId());
		Assert.assertEquals(expected.getName(),created.getName());
		// Group counts must match before the loop below indexes into both lists by position.
		Assert.assertEquals(expected.getFeatureGroups().size(), created.getFeatureGroups().size());
		// The root has no parent, so the parent check runs only for nested features; the parent is
		// compared by name and id instead of recursively, because recursing would lead back down
		// through its groups to this feature.
		if(expected.getParentFeature()!=null){
			Assert.assertEquals(expected.getParentFeature().getName(), created.getParentFeature().getName());
			Assert.assertEquals(expected.getParentFeature().getId(), created.getParentFeature().getId());
		}
		Assert.assertEquals(expected.getVariabilityType(), created.getVariabilityType());
		// Groups are paired by index, so order matters as well as content.
		for(int i = 0; i < expected.getFeatureGroups().size(); i++){
			Assert.assertTrue(compareGroups(expected.getFeatureGroups().get(i), created.getFeatureGroups().get(i)));
		}
		return true;
	}
	
	/**
	 * Compares one feature group and recurses into each member feature, closing the mutual
	 * recursion with compareFeatures.
	 */
	public Boolean compareGroups(MFeatureGroup expected, MFeatureGroup created){
		Assert.assertEquals(expected.getId(), created.getId());
		// Comparing runtime classes tells group kinds apart, so an alternative group where an or
		// group is expected fails even with equal ids and members.
		Assert.assertEquals(expected.getClass(), created.getClass());
		Assert.assertEquals(expected.getParentFeature().getName(), created.getParentFeature().getName());
		Assert.assertEquals(expected.getParentFeature().getId(), created.getParentFeature().getId());
		// Member counts must match before positional recursion into the member features.
		Assert.assertEquals(expected.getFeatures().size(), created.getFeatures().size());
		for(int i = 0; i < expected.getFeatures().size(); i++){
			Assert.assertTrue(compareFeatures(expected.getFeatures().get(i), created.getFeatures().get(i)));
		}
		return true;
	}
	
	@Override
	public MFeatureModel performTransformation() throws IOException {
		// Converts the DOM document stored by setInputModel into the feature model that compare
		// checks against the expected one.
		return this.transformer.loadBase(inputModel);
	}

	@Override
	public void wrapUp() {
		
	}

	@Override
	@Before
	public void Setup() {
		// Builds a fresh fixture object, with its own transformer, before each test, so no state
		// carries over between cases.
		instance = new TestLoadBase();
	}

	@Test
	public void TestAlt(){
		// Each test runs one named case; the name matches an input file base name such as alt.xml.
		instance.integrate("alt");
	}
	
	@Test
	public void TestComplex(){
		instance.integrate("complex");
	}
	
	@Test
	public void TestExclude(){
		instance.integrate("exclude");
	}
	
	@Test
	public void TestMandatory(){
		instance.integrate("mandatory");
	}
	
	@Test
	public void TestOptional(){
		instance.integrate("optional");
	}
	
	@Test
	public void TestOr(){
		instance.integrate("or");
	}
	
	@Test
	public void TestRequire(){
		instance.integrate("require");
	}
	
	@Test
	public void TestRoot(){
		instance.integrate("root");
	}
	
	@Override
	protected String integrationName() {
		return "TestLoadBase";
	}
	
	@Override
	public String unparse(MFeatureModel target) {
		// Fails at once if ever called; the return value only satisfies the method's signature.
		Assert.assertTrue(false);
		return "";
	}
	
}
