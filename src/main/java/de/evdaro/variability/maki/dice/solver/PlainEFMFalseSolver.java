/*
 * Stands in as a solver that never finds a solution: every query reports unsolvable or returns
 * null, whatever alive and dead sets it gets. The base class overloads route here too, so they
 * also give false or null.
 */
package de.evdaro.variability.maki.dice.solver;

import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureConfiguration;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;

import java.util.Set;

public class PlainEFMFalseSolver extends PlainEFMFeatureModelSolver {

	public PlainEFMFalseSolver(PlainEFMFeatureModelWrapper fmw) {
		super(fmw);
	}

	@Override
	public boolean isSolvable(Set<MFeature> aliveFeatures, Set<MFeature> deadFeatures) {
		return false;
	}
	
	@Override
	public PlainEFMFeatureConfiguration getConfiguration(Set<MFeature> aliveFeatures, Set<MFeature> deadFeatures) {
		return null;
	}

	@Override
	public Set<PlainEFMFeatureConfiguration> getAllConfigurations(Set<MFeature> aliveFeatures, Set<MFeature> deadFeatures, int limit) {
		// Returns null rather than an empty set, so callers must check for null.
		return null;
	}
}
