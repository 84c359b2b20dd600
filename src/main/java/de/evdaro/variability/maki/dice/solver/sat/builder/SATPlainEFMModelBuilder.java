/*
 * Translates a feature model into SAT clauses by giving each feature a positive integer variable
 * and adding its tree and cross-tree relations to a gate translator that wraps the given solver.
 * addMapping must run for every feature before any build method, because getMapping throws
 * UnknownStatementException for unmapped features. Unknown features and solver contradictions are
 * logged and rethrown as BuilderException. A true variable means the feature is selected and a
 * negative literal means it is deselected; getResult passes this builder, with its mappings, to a
 * solver object.
 */
package de.evdaro.variability.maki.dice.solver.sat.builder;

import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureAttribute;
import de.evdaro.variability.maki.dice.core.BuilderException;
import de.evdaro.variability.maki.dice.core.UnknownStatementException;
import de.evdaro.variability.maki.dice.solver.PlainEFMFeatureModelSolver;
import de.evdaro.variability.maki.dice.solver.builder.PlainEFMAModelBuilder;
import de.evdaro.variability.maki.dice.solver.sat.SATPlainEFMSolver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sat4j.core.VecInt;
import org.sat4j.specs.ContradictionException;
import org.sat4j.specs.ISolver;
import org.sat4j.tools.GateTranslator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SATPlainEFMModelBuilder extends PlainEFMAModelBuilder {

	private static Logger logger = LoggerFactory.getLogger(SATPlainEFMModelBuilder.class);
	/**
	 * Last id handed out; it starts at 0 and is incremented before each use, so the first feature
	 * gets 1 and 0 is never a variable.
	 */
	private int varCounter = 0;

	/**
	 * Updated together by addMapping and removeMapping, so the two maps stay inverse to each
	 * other.
	 */
	private Map<MFeature, Integer> featureToId = new HashMap<>();
	private Map<Integer, MFeature> idToFeature = new HashMap<>();

	private GateTranslator solver;

	public SATPlainEFMModelBuilder(ISolver solver) {
		this.solver = new GateTranslator(solver);
	}

	public GateTranslator getModel() {
		return solver;
	}

	@Override
	public void addMapping(MFeature newFeature) {
		// Mapping a feature again leaves its first id unchanged.
		if (featureToId.containsKey(newFeature)) {
			return;
		}

		// Advances at least once, then skips any id still taken, so a new feature never shares an
		// id with a mapped one.
		do {
			this.incrementCounter();
		} while (idToFeature.get(getCounter()) != null);

		logger.debug("set {} <- {}", getCounter(), newFeature.getName());
		featureToId.put(newFeature, getCounter());
		idToFeature.put(getCounter(), newFeature);
	}

	public Integer getMapping(MFeature feature) throws UnknownStatementException {
		if (featureToId.get(feature) == null) {
			throw new UnknownStatementException("Feature " + feature + " can not be found in the feature model");
		}
		return featureToId.get(feature);
	}

	public MFeature getMapping(int feature) {
		return idToFeature.get(feature);
	}

	@Override
	public void removeMapping(MFeature feature) throws UnknownStatementException {
		// getMapping throws for an unknown feature before either map is touched; the freed id is
		// not handed out again because the counter only moves forward.
		idToFeature.remove(getMapping(feature));
		featureToId.remove(feature);
	}

	@Override
	public void addAdditionalConstraint(Map<MFeature, Boolean> pathCondition) throws ContradictionException {

		if (pathCondition == null) {
			return;
		}

		// Builds one clause that forbids the exact assignment in pathCondition: a feature that
		// must be selected adds its negative literal, and one that must be deselected adds its
		// positive literal. For example {A: true, B: false} yields ¬A ∨ B, which excludes A
		// selected together with B deselected.
		int[] literals = new int[pathCondition.entrySet().size()];

		int i = 0;

		for (Map.Entry<MFeature, Boolean> featureEntry : pathCondition.entrySet()) {
			try {
				// Entries with a null value are skipped without advancing i, so they add no
				// literal.
				if (featureEntry.getValue() == null) {
					continue;
				}

				if (featureEntry.getValue()) {
					literals[i] = -getMapping(featureEntry.getKey());
				} else {
					literals[i] = getMapping(featureEntry.getKey());
				}

			} catch (UnknownStatementException e) {
				logger.error("additional constraint error : {}", e.getMessage());
				throw new BuilderException(e.getMessage(), e);
			} catch (Exception ex) {
				logger.error("Error while adding additional constraint.");
				ex.printStackTrace();
			}
			i++;
		}
		// Only the first i slots were filled, so the copy drops the unused zero slots at the end.
		solver.addClause(new VecInt(Arrays.copyOf(literals, i)));
	}

	@Override
	public void buildExcludeDependencies(MFeature excludeSource, List<MFeature> excluded) {

		try {
			for (MFeature exclude : excluded) {

				// ¬source ∨ ¬excluded keeps the two features from ever both being selected.
				int[] literals = { -getMapping(excludeSource), -getMapping(exclude) };
				VecInt clause = new VecInt(literals);

				logger.debug("add exclude clause {} <-> {}", getMapping(excludeSource), getMapping(exclude));
				solver.addClause(clause);
			}

		} catch (UnknownStatementException | ContradictionException e) {
			logger.error("exclude error : " + e.getMessage());
			throw new BuilderException(e.getMessage(), e);
		}
	}

	@Override
	public void buildRequireDependencies(MFeature reqSource, List<MFeature> required) {
		try {
			for (MFeature require : required) {
				// ¬source ∨ required makes selecting the source force each required feature.
				int[] literals = { -getMapping(reqSource), getMapping(require) };
				VecInt clause = new VecInt(literals);

				logger.debug("add require clause {} -> {}", getMapping(reqSource), getMapping(require));
				solver.addClause(clause);
			}

		} catch (UnknownStatementException | ContradictionException e) {
			logger.error("require error : {}", e.getMessage());
			throw new BuilderException(e.getMessage(), e);
		}
	}

	@Override
	public void buildAlternativeChildren(MFeature parent, List<MFeature> alternativeFeatures, MFeature rootFeature)
			throws UnknownStatementException {

		try {
			// One extra slot holds ¬parent for the cardinality constraint at the end.
			int[] clause = new int[alternativeFeatures.size() + 1];
			int parentId = getMapping(parent);
			int rootId = getMapping(rootFeature);

			for (int i = 0; i < alternativeFeatures.size(); i++) {
				int featureId = getMapping(alternativeFeatures.get(i));

				clause[i] = featureId;

				// Each child implies its parent and, redundantly, the root.
				int[] temp = { parentId, -featureId };
				solver.addClause(new VecInt(temp));
				logger.debug("add alternative clause {} <-> {}", parent.getName(),
						alternativeFeatures.get(i).getName());

				int[] redundantClause = { rootId, -featureId };
				solver.addClause(new VecInt(redundantClause));
				logger.debug("add alternative redundant clause {} <- {}", rootFeature.getName(),
						alternativeFeatures.get(i).getName());
			}

			// Exactly one of the children and ¬parent is true: a selected parent gets exactly one
			// child, and a deselected parent gets none. For example, parent p with children a and
			// b gives exactly one of {a, b, ¬p}.
			clause[clause.length - 1] = -parentId;
			logger.debug("add clause exaclty");
			solver.addExactly(new VecInt(clause), 1);

		} catch (ContradictionException e) {
			logger.error(e.getMessage());
			throw new BuilderException(e.getMessage(), e);
		}
	}

	@Override
	public void buildOptionalChildren(MFeature parent, List<MFeature> optionalFeatures, MFeature rootFeature)
			throws UnknownStatementException {

		try {

			int parentId = getMapping(parent);
			int rootId = getMapping(rootFeature);

			for (int i = 0; i < optionalFeatures.size(); i++) {
				int featureId = getMapping(optionalFeatures.get(i));

				// Optional children only imply their parent and the root, and nothing forces them
				// when the parent is selected.
				int[] temp = { parentId, -featureId };
				solver.addClause(new VecInt(temp));
				logger.debug("add optional clause {} <- {}", parent.getName(), optionalFeatures.get(i).getName());

				int[] redundantClause = { rootId, -featureId };
				solver.addClause(new VecInt(redundantClause));
			}
		} catch (ContradictionException e) {
			logger.error(e.getMessage());
			throw new BuilderException(e.getMessage(), e);
		}
	}

	@Override
	public void buildMandatoryChildren(MFeature parent, List<MFeature> mandatoryFeatures)
			throws UnknownStatementException {

		try {

			int parentId = getMapping(parent);

			for (MFeature feature : mandatoryFeatures) {

				int featureId = getMapping(feature);

				logger.debug("add mandatory clause {} <-> {}", getMapping(parent), getMapping(feature));

				// Together the two clauses make the parent and the mandatory child equivalent.
				int[] temp1 = { parentId, -featureId };
				solver.addClause(new VecInt(temp1));
				int[] temp2 = { -parentId, featureId };
				solver.addClause(new VecInt(temp2));
			}
		} catch (ContradictionException e) {
			logger.error(e.getMessage());
			throw new BuilderException(e.getMessage(), e);
		}
	}

	@Override
	public void buildOrChildren(MFeature parent, List<MFeature> orFeatures, MFeature rootFeature)
			throws UnknownStatementException {

		try {
			int[] clause = new int[orFeatures.size() + 1];
			int parentId = getMapping(parent);
			int rootId = getMapping(rootFeature);

			for (int i = 0; i < orFeatures.size(); i++) {
				int featureId = getMapping(orFeatures.get(i));

				clause[i] = featureId;

				int[] temp = { parentId, -featureId };
				solver.addClause(new VecInt(temp));
				logger.debug("add or clause {} <- {}", parent.getName(), orFeatures.get(i).getName());

				int[] redundantClause = { rootId, -featureId };
				solver.addClause(new VecInt(redundantClause));
			}

			// At least one of the children or ¬parent is true, so a selected parent needs at least
			// one child; the child-implies-parent clauses already keep children off under a
			// deselected parent.
			clause[orFeatures.size()] = -parentId;
			logger.debug("add clause at least");
			solver.addAtLeast(new VecInt(clause), 1);

		} catch (ContradictionException e) {
			logger.error(e.getMessage());
			throw new BuilderException(e.getMessage(), e);
		}
	}

	@Override
	public void buildRootFeature(MFeature rootIdentifier) {
		try {
			logger.debug("add root clause {}", rootIdentifier.getName());
			// A unit clause forces the root feature to be selected in every model.
			solver.addClause(new VecInt(new int[] { getMapping(rootIdentifier) }));
		} catch (UnknownStatementException | ContradictionException e) {
			logger.error("Root feature can not be found");
			throw new BuilderException(e.getMessage(), e);
		}
	}

	private int getCounter() {
		return varCounter;
	}

	private int incrementCounter() {
		return ++varCounter;
	}

	@Override
	public MFeatureAttribute getAttribute(MFeature feature, String name) {

		// Linear search that returns the first attribute with an equal name, or null if none
		// matches.
		for (MFeatureAttribute attribute : feature.getAttributes()) {
			if (attribute.getName().equals(name)) {
				return attribute;
			}
		}

		return null;
	}

	@Override
	public PlainEFMFeatureModelSolver getResult() {
		// The result is given this builder, whose getMapping and getModel expose the ids and
		// clauses built so far.
		return new SATPlainEFMSolver(this);
	}

}
