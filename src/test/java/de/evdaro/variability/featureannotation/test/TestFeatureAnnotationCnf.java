/*
 * Builds a nested annotation tree through the EMF factory and checks that isCNF rejects an Or
 * whose And lies two levels down.
 */
package de.evdaro.variability.featureannotation.test;

import de.evdaro.variability.featureannotation.FeatureannotationFactory;
import de.evdaro.variability.featureannotation.MCompoundFeatureAnnotation;
import de.evdaro.variability.featureannotation.MFeatureAnnotation;

import org.junit.Assert;
import org.junit.Test;

/**
 * An Or annotation is in conjunctive normal form only if no And occurs anywhere below it.
 */
public class TestFeatureAnnotationCnf {

	/**
	 * Adds left, then right, to the compound's terms and returns the compound, so calls can nest
	 * and build the tree bottom up.
	 */
	private static MFeatureAnnotation compound(MCompoundFeatureAnnotation compound, MFeatureAnnotation left,
			MFeatureAnnotation right) {
		compound.getTerms().add(left);
		compound.getTerms().add(right);
		return compound;
	}

	private static MFeatureAnnotation single() {
		return FeatureannotationFactory.eINSTANCE.createMSingleFeatureAnnotation();
	}

	@Test
	public void TestAndInsideNestedOr() {
		FeatureannotationFactory factory = FeatureannotationFactory.eINSTANCE;
		// a || (b || (c && d))
		MFeatureAnnotation annotation = compound(factory.createMOrCompoundFeatureAnnotation(), single(),
				compound(factory.createMOrCompoundFeatureAnnotation(), single(),
						compound(factory.createMAndCompoundFeatureAnnotation(), single(), single())));
		// The And sits under the inner Or, not directly under the outer one, so isCNF has to look
		// below the first level.
		Assert.assertFalse(annotation.isCNF());
	}
}
