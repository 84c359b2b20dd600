package de.evdaro.common.util.test;

import java.io.File;
import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Test of a transformation from a source model to a model of another meta model.
 * <p>
 * Each test case has an input file in {@link #getFullInpath()} and, beside it, the expected target model as XMI file
 * {@code <test case>.xmi}; {@link #integrate(String)} transforms the input and compares the result with it.
 *
 * @param <Source> type of the input model
 * @param <Target> type of the target model (EClass of the root element)
 */
public abstract class ExogeneousSDMTransformationTest<Source, Target extends EObject> {

	/**
	 * Directory of the test data, relative to the working directory of the tests.
	 */
	private static final String TEST_DATA = "resources/sdmLanguageTestData/in/";

	/**
	 * The input of the transformation, set by {@link #setInputModel(String)}.
	 */
	protected Source inputModel;

	/**
	 * Only the target package is kept; it is all loadExpected needs.
	 */
	private final EPackage targetPackage;

	/**
	 * @param source meta model of the input (not read here: the input is loaded by {@link #setInputModel(String)})
	 * @param target meta model of the expected models
	 */
	public ExogeneousSDMTransformationTest(EPackage source, EPackage target) {
		this.targetPackage = target;
	}

	/**
	 * Loads the input of the test case into {@link #inputModel}.
	 */
	protected abstract void setInputModel(String testCaseName);

	/**
	 * Transforms {@link #inputModel}.
	 */
	public abstract Target performTransformation() throws IOException;

	/**
	 * Asserts that the created model equals the expected one.
	 */
	protected abstract void compare(Target expected, Target created) throws InterruptedException;

	/**
	 * Cleans up after a test case.
	 */
	public abstract void wrapUp();

	/**
	 * Prepares a test.
	 */
	public abstract void Setup();

	/**
	 * @return name of the directory holding the test data of this test
	 */
	protected abstract String integrationName();

	/**
	 * @return the textual form of a target model
	 */
	public abstract String unparse(Target target);

	/**
	 * @return the directory of this test's input and expected files, ending with a slash
	 */
	protected String getFullInpath() {
		return TEST_DATA + integrationName() + "/";
	}

	/**
	 * Transforms the input of a test case and compares the result with the expected model.
	 *
	 * @param testCase name of the input file without extension
	 */
	public void integrate(String testCase) {
		// The input is loaded before the transformation. wrapUp runs only after compare returns
		// normally, so an exception or a failed assertion skips it.
		setInputModel(testCase);
		try {
			Target created = performTransformation();
			compare(loadExpected(testCase), created);
		} catch (IOException | InterruptedException e) {
			// Checked exceptions become an AssertionError that names the test case and keeps the
			// cause.
			throw new AssertionError("Test case " + testCase + " failed: " + e.getMessage(), e);
		}
		wrapUp();
	}

	@SuppressWarnings("unchecked")
	private Target loadExpected(String testCase) {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The XMI factory is registered in this resource set only, so loading does not depend on
		// the global registry.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		// Registering the package under its nsURI lets the namespace in the XMI file resolve to
		// the target's classes.
		resourceSet.getPackageRegistry().put(targetPackage.getNsURI(), targetPackage);
		File file = new File(getFullInpath() + testCase + ".xmi");
		// Loads on demand from an absolute file URI, so the load does not depend on how relative
		// URIs are resolved.
		Resource resource = resourceSet.getResource(URI.createFileURI(file.getAbsolutePath()), true);
		// The first root is the expected model. The cast is erased to EObject, so a wrong root
		// type only fails where the value is used.
		return (Target) resource.getContents().get(0);
	}
}
