/*
 * Answers satisfiability queries over a feature model whose clauses a SATPlainEFMModelBuilder
 * holds in a sat4j GateTranslator. Each query method turns every alive feature into its positive
 * variable and every dead feature into its negated variable, and passes these literals to the
 * solver as assumptions for that call only. Configurations are read back from the solver's current
 * model and become an ALIVE/DEAD map over every feature of the wrapper. The builder supplies both
 * the feature-to-variable mapping and the solver, so all three query methods work on the same
 * shared model.
 */
package de.evdaro.variability.maki.dice.solver.sat;

import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.maki.dice.core.BoundedType;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureConfiguration;
import de.evdaro.variability.maki.dice.core.UnknownStatementException;
import de.evdaro.variability.maki.dice.solver.PlainEFMFeatureModelSolver;
import de.evdaro.variability.maki.dice.solver.sat.builder.SATPlainEFMModelBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.sat4j.core.VecInt;
import org.sat4j.specs.IVecInt;
import org.sat4j.specs.TimeoutException;
import org.sat4j.tools.GateTranslator;
import org.sat4j.tools.ModelIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is a solver for simple EFMs with how-to-decide. The clauses are build with the SATisfiability Checking
 * library.
 */
public class SATPlainEFMSolver extends PlainEFMFeatureModelSolver {
	/**
	 * Logger
	 */
	private static Logger logger = LoggerFactory.getLogger(SATPlainEFMSolver.class);

	/**
	 * The SAT model builder
	 */
	private SATPlainEFMModelBuilder builder;

	/**
	 * The class constructor.
	 * 
	 * @param builder the SAT model builder
	 */
	public SATPlainEFMSolver(final SATPlainEFMModelBuilder builder) {
		// The wrapper passed up is the one whose getFeatures() later decides which features appear
		// in each converted configuration.
		super(builder.getFeatureModelWrapper());
		this.builder = builder;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSolvable(final Set<MFeature> aliveFeatures, final Set<MFeature> deadFeatures) {
		// Assumption literals: +v forces a feature to be selected and -v forces it off. A feature
		// in both sets gives contradictory assumptions, so the query is unsatisfiable.
		final IVecInt selected = new VecInt();
		try {
			for (final MFeature aliveFeature : aliveFeatures) {
				selected.push(this.builder.getMapping(aliveFeature));
				logger.debug("alive feature {}", aliveFeature.getName());
			}
			for (final MFeature deadFeature : deadFeatures) {
				selected.push(-this.builder.getMapping(deadFeature));
				logger.debug("dead feature {}", deadFeature.getName());
			}

			// Assumptions apply only to this call and are not kept as clauses in the shared model.
			if (this.builder.getModel().isSatisfiable(selected)) {
				logger.debug("products found");
				return true;
			}
			logger.debug("no products found");
		}
		catch (final TimeoutException e) {
			logger.error(e.getMessage());
		}
		catch (final UnknownStatementException e) {
			logger.error(e.getMessage());
		}
		// Timeouts and unknown features are logged and then reported as false, the same result as
		// an unsatisfiable query.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public PlainEFMFeatureConfiguration getConfiguration(final Set<MFeature> aliveFeatures,
			final Set<MFeature> deadFeatures) {
		final IVecInt selected = new VecInt();

		try {
			for (final MFeature alive : aliveFeatures) {
				selected.push(this.builder.getMapping(alive));
			}

			for (final MFeature dead : deadFeatures) {
				selected.push(-this.builder.getMapping(dead));
			}

			// Callers get null both here and in the catch below, so a null result does not tell
			// unsatisfiable apart from a failed query.
			if (!this.builder.getModel().isSatisfiable(selected)) {
				logger.debug("no products found");
				return null;
			}

			logger.debug("product found");
			// Feature values are read per variable from the solver's current model, which this
			// isSatisfiable call has just set.
			return this.convertFeatureSet(this.builder.getModel().model());
		}
		catch (TimeoutException | UnknownStatementException e) {
			logger.error("{} get configuration: {}", e.getClass().getSimpleName(), e.getMessage());
			return null;
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public Set<PlainEFMFeatureConfiguration> getAllConfigurations(final Set<MFeature> aliveFeatures,
			final Set<MFeature> deadFeatures, final int limit) {
		final IVecInt selected = new VecInt();

		try {
			for (final MFeature alive : aliveFeatures) {
				selected.push(this.builder.getMapping(alive));
			}

			for (final MFeature dead : deadFeatures) {
				selected.push(-this.builder.getMapping(dead));
			}

			final Set<PlainEFMFeatureConfiguration> configurations = new HashSet<>();
			final ModelIterator solver;
			// A limit of zero or less builds an unbounded iterator that enumerates every model;
			// for example, a limit of 5 stops after at most five models.
			if (limit < 1) {
				solver = new ModelIterator(this.builder.getModel());
			} else {
				solver = new ModelIterator(this.builder.getModel(), limit);
			}

			// After each model it finds, ModelIterator adds a blocking clause that excludes that
			// model, so the loop ends once no new model exists or the bound is reached.
			while (solver.isSatisfiable(selected)) {
				configurations.add(this.convertFeatureSet(solver.model()));
			}
			// Removes the blocking clauses so that later queries on the shared model see the
			// original constraints again.
			solver.clearBlockingClauses();

			return configurations;
		}
		catch (TimeoutException | UnknownStatementException e) {
			logger.error("{} get configuration: {}", e.getClass().getSimpleName(), e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Converts a feature set into a PlainEFMFeatureConfiguration.
	 * 
	 * @param model the model as int array
	 * @return the converted configuration
	 */
	private PlainEFMFeatureConfiguration convertFeatureSet(final int[] model) throws UnknownStatementException {
		// Every feature of the wrapper gets exactly one entry, so the configuration is total:
		// anything not true in the model is DEAD.
		final Map<MFeature, BoundedType> product = new HashMap<MFeature, BoundedType>();
		final GateTranslator gateTranslator = this.builder.getModel();
		for (final MFeature feature : this.getFeatureModelWrapper().getFeatures()) {
			// model(var) is true when the variable is assigned true in the solver's last found
			// model.
			if (gateTranslator.model(this.builder.getMapping(feature))) {
				product.put(feature, BoundedType.ALIVE);
			}
			else {
				product.put(feature, BoundedType.DEAD);
			}
		}
		return new PlainEFMFeatureConfiguration(product);
	}
}
