package de.evdaro.common.util.test;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * Test for special Transformations with equal meta models.
 * @param <SourceAndTarget> type of the meta model (EClass of the root element)
 */
public abstract class EndogeneousSDMTransformationTest<SourceAndTarget extends EObject>
		extends ExogeneousSDMTransformationTest<SourceAndTarget, SourceAndTarget> {

	/**
	 * The single package serves as both the source and the target meta model.
	 */
	public EndogeneousSDMTransformationTest(EPackage sourceAndTargetPackage) {
		// Passed twice, since source and target share one type.
		super(sourceAndTargetPackage, sourceAndTargetPackage);
	}
}
