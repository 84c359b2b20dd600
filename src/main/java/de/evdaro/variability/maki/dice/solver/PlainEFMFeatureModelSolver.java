/*
 * Defines the solver contract on a wrapped feature model. Three abstract methods do the solving;
 * each takes a set of features forced alive and a set forced dead. The other overloads only build
 * these two sets, either empty, which leaves every feature free, or split out of a given
 * configuration, and then delegate. The wrapper is fixed at construction and only handed out,
 * never used here.
 */
package de.evdaro.variability.maki.dice.solver;

import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureConfiguration;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;

import java.util.HashSet;
import java.util.Set;

public abstract class PlainEFMFeatureModelSolver {

	private PlainEFMFeatureModelWrapper wrapper;

	public PlainEFMFeatureModelSolver(PlainEFMFeatureModelWrapper fmw) {
		wrapper = fmw;
	}

	/**
	 * Two new empty sets fix no feature, so this asks whether the whole model has any valid
	 * configuration.
	 */
	public boolean isSolvable() {
		return this.isSolvable(new HashSet<MFeature>(), new HashSet<MFeature>());
	}

	public abstract boolean isSolvable(Set<MFeature> aliveFeatures, Set<MFeature> deadFeatures);

	/**
	 * Sorts the configuration's features by logic value. Only ALIVE and DEAD features become
	 * constraints; any other value leaves the feature free for the solver.
	 */
	public boolean isSolvable(PlainEFMFeatureConfiguration configuration) {
		Set<MFeature> aliveFeatures = new HashSet<MFeature>();
		Set<MFeature> deadFeatures = new HashSet<MFeature>();
		for (MFeature feature : configuration.getFeatures()) {
			switch (configuration.getLogicValue(feature)) {
			case ALIVE:
				aliveFeatures.add(feature);
				break;
			case DEAD:
				deadFeatures.add(feature);
				break;
			default:
				break;
			}
		}
		return this.isSolvable(aliveFeatures, deadFeatures);
	}

	/**
	 * Same split as isSolvable(configuration); the result is one configuration that honours the
	 * fixed features, as returned by the subclass.
	 */
	public PlainEFMFeatureConfiguration getConfiguration(PlainEFMFeatureConfiguration configuration) {
		Set<MFeature> aliveFeatures = new HashSet<MFeature>();
		Set<MFeature> deadFeatures = new HashSet<MFeature>();
		for (MFeature feature : configuration.getFeatures()) {
			switch (configuration.getLogicValue(feature)) {
			case ALIVE:
				aliveFeatures.add(feature);
				break;
			case DEAD:
				deadFeatures.add(feature);
				break;
			default:
				break;
			}
		}
		return this.getConfiguration(aliveFeatures, deadFeatures);
	}

	public PlainEFMFeatureConfiguration getConfiguration() {
		return this.getConfiguration(new HashSet<MFeature>(), new HashSet<MFeature>());
	}

	/**
	 * The limit is passed through unchanged; how it caps the result is up to the subclass.
	 */
	public Set<PlainEFMFeatureConfiguration> getAllConfigurations(int limit) {
		return this.getAllConfigurations(new HashSet<MFeature>(), new HashSet<MFeature>(), limit);
	}

	public abstract PlainEFMFeatureConfiguration getConfiguration(Set<MFeature> aliveFeatures, Set<MFeature> deadFeatures);

	public abstract Set<PlainEFMFeatureConfiguration> getAllConfigurations(Set<MFeature> aliveFeatures, Set<MFeature> deadFeatures, int limit);

	/**
	 * Same split again, so a partially filled configuration can be completed into at most limit
	 * results.
	 */
	public Set<PlainEFMFeatureConfiguration> getAllConfigurations(PlainEFMFeatureConfiguration configuration, int limit) {
		Set<MFeature> aliveFeatures = new HashSet<MFeature>();
		Set<MFeature> deadFeatures = new HashSet<MFeature>();
		for (MFeature feature : configuration.getFeatures()) {
			switch (configuration.getLogicValue(feature)) {
			case ALIVE:
				aliveFeatures.add(feature);
				break;
			case DEAD:
				deadFeatures.add(feature);
				break;
			default:
				break;
			}
		}
		return this.getAllConfigurations(aliveFeatures, deadFeatures, limit);
	}

	public PlainEFMFeatureModelWrapper getFeatureModelWrapper() {
		return wrapper;
	}


}
