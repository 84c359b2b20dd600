/*
 * Builds SAT-backed solvers for a feature model. Each factory method creates a fresh sat4j solver
 * and wraps it in a model builder. A director then translates the feature model into clauses, and
 * the builder's result is returned. The annotation overloads also turn annotations into CNF
 * clauses over the builder's feature-to-variable mapping and add them as permanent clauses. If one
 * of these clauses contradicts the model, a PlainEFMFalseSolver is returned instead. Annotation
 * objects are flattened recursively into a list of clauses, while strings are parsed either as one
 * disjunction or as a conjunction of literals.
 */
package de.evdaro.variability.maki.dice.solver.sat;

import de.evdaro.variability.featureannotation.MAndCompoundFeatureAnnotation;
import de.evdaro.variability.featureannotation.MFeatureAnnotation;
import de.evdaro.variability.featureannotation.MOrCompoundFeatureAnnotation;
import de.evdaro.variability.featureannotation.MSingleFeatureAnnotation;
import de.evdaro.variability.maki.dice.core.BuilderException;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;
import de.evdaro.variability.maki.dice.core.UnknownStatementException;
import de.evdaro.variability.maki.dice.solver.PlainEFMFalseSolver;
import de.evdaro.variability.maki.dice.solver.PlainEFMFeatureModelSolver;
import de.evdaro.variability.maki.dice.solver.builder.PlainEFMConfigModelDirector;
import de.evdaro.variability.maki.dice.solver.builder.PlainEFMModelDirector;
import de.evdaro.variability.maki.dice.solver.builder.PlainEFMSoftModelDirector;
import de.evdaro.variability.maki.dice.solver.sat.builder.PBSATPlainEFMModelBuilder;
import de.evdaro.variability.maki.dice.solver.sat.builder.SATPlainEFMModelBuilder;

import java.util.LinkedList;
import java.util.List;

import org.sat4j.core.VecInt;
import org.sat4j.minisat.SolverFactory;
import org.sat4j.pb.IPBSolver;
import org.sat4j.specs.ContradictionException;
import org.sat4j.specs.ISolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This factory creates the SAT solver for simple EFMs with how-to-decide.
 */
public class SATPlainEFMSolverFactory {

	/**
	 * Logger
	 */
	private static Logger logger = LoggerFactory.getLogger(SATPlainEFMSolverFactory.class);

	/**
	 * Create the feature model solver.
	 * 
	 * @return the solver
	 */
	public PlainEFMFeatureModelSolver createSolver(final PlainEFMFeatureModelWrapper featureModel) {
		// Each call creates its own solver, so solvers returned by separate calls share no
		// clauses.
		final ISolver minisat = SolverFactory.newDefault();
		final SATPlainEFMModelBuilder builder = new SATPlainEFMModelBuilder(minisat);
		final PlainEFMModelDirector director = new PlainEFMModelDirector(featureModel, builder);
		director.construct();
		return builder.getResult();
	}

	/**
	 * Creates the solver for FMs with core assets.
	 * 
	 * @param featureModel the FM
	 * @param annotation the annotation to disable
	 * @return the solver
	 */
	public PlainEFMFeatureModelSolver createSolver(final PlainEFMFeatureModelWrapper featureModel,
			final MFeatureAnnotation annotation) {
		final ISolver minisat = SolverFactory.newDefault();
		final SATPlainEFMModelBuilder builder = new SATPlainEFMModelBuilder(minisat);
		final PlainEFMModelDirector director = new PlainEFMModelDirector(featureModel, builder);
		director.construct();
		// Each row of the matrix is one clause; the clauses are added after construct() and
		// restrict every later query on the returned solver.
		final int[][] result = this.computeClauseMatrix(annotation, builder);
		for (int i = 0; i < result.length; i++) {
			final VecInt vec = new VecInt(result[i]);
			try {
				builder.getModel().addClause(vec);
			}
			catch (final ContradictionException e) {
				// sat4j throws ContradictionException when an added clause directly conflicts with
				// the existing clauses, for example a unit clause against a literal that is
				// already forced. No product can exist then, so a solver that always reports false
				// stands in.
				return new PlainEFMFalseSolver(featureModel);
			}
		}
		return builder.getResult();
	}

	/**
	 * Creates the solver for FMs with core assets.
	 * 
	 * @param featureModel the FM
	 * @param annotation the annotation to disable
	 * @return the solver
	 */
	public PlainEFMFeatureModelSolver createSolver(final PlainEFMFeatureModelWrapper featureModel,
			final String annotation) {
		final ISolver minisat = SolverFactory.newDefault();
		final SATPlainEFMModelBuilder builder = new SATPlainEFMModelBuilder(minisat);
		final PlainEFMModelDirector director = new PlainEFMModelDirector(featureModel, builder);
		director.construct();
		// A string annotation goes through the same clause-adding loop as the object form.
		final int[][] result = this.parseAnnotation(annotation, builder);
		for (int i = 0; i < result.length; i++) {
			final VecInt vec = new VecInt(result[i]);
			try {
				builder.getModel().addClause(vec);
			}
			catch (final ContradictionException e) {
				return new PlainEFMFalseSolver(featureModel);
			}
		}
		return builder.getResult();
	}

	/**
	 * Creates the solver for FMs with core assets.
	 * 
	 * @param featureModel the FM
	 * @param annotations the annotations to disable
	 * @return the solver
	 */
	public PlainEFMFeatureModelSolver createSolver(final PlainEFMFeatureModelWrapper featureModel,
			final String[] annotations) {
		final ISolver minisat = SolverFactory.newDefault();
		final SATPlainEFMModelBuilder builder = new SATPlainEFMModelBuilder(minisat);
		final PlainEFMModelDirector director = new PlainEFMModelDirector(featureModel, builder);
		director.construct();
		// All annotations are conjoined: the clauses of each string go into the same model, and
		// the first contradiction returns the false solver at once.
		for (final String annotation : annotations) {
			final int[][] result = this.parseAnnotation(annotation, builder);
			for (int i = 0; i < result.length; i++) {
				final VecInt vec = new VecInt(result[i]);
				try {
					builder.getModel().addClause(vec);
				}
				catch (final ContradictionException e) {
					return new PlainEFMFalseSolver(featureModel);
				}
			}
		}
		return builder.getResult();
	}

	/**
	 * Compute the additional and terms from the annotation.
	 * 
	 * @param annotation the annotated term
	 * @param builder the builder
	 * @return the feature clauses
	 */
	private List<List<Integer>> computeAndClause(final MFeatureAnnotation annotation,
			final SATPlainEFMModelBuilder builder) {
		// A single or or-compound annotation becomes one clause. An and-compound recurses into its
		// terms and concatenates their clause lists, and any other type yields an empty list. For
		// example, (A || !B) && C becomes [[a, -b], [c]].
		final List<List<Integer>> listClause = new LinkedList<List<Integer>>();
		if (annotation instanceof MSingleFeatureAnnotation || annotation instanceof MOrCompoundFeatureAnnotation) {
			try {
				listClause.add(this.computeOrClause(annotation, builder));
			}
			catch (final Exception e) {
				// Every failure, including an and-term nested inside an or, is rethrown as the
				// unchecked BuilderException.
				throw new BuilderException(e.getMessage(), e);
			}
		}
		else if (annotation instanceof MAndCompoundFeatureAnnotation) {
			// Only the first two terms are read, so an and-compound is treated as binary.
			final MFeatureAnnotation leftTerm = ((MAndCompoundFeatureAnnotation) annotation).getTerms().get(0);
			final MFeatureAnnotation rightTerm = ((MAndCompoundFeatureAnnotation) annotation).getTerms().get(1);
			final List<List<Integer>> termsLeft = this.computeAndClause(leftTerm, builder);
			final List<List<Integer>> termsRight = this.computeAndClause(rightTerm, builder);
			listClause.addAll(termsLeft);
			listClause.addAll(termsRight);
		}
		return listClause;
	}

	/**
	 * Compute the additional clause terms from the annotation.
	 * 
	 * @param annotation the annotated terms
	 * @param builder the builder
	 * @return the feature terms
	 */
	private List<Integer> computeOrClause(final MFeatureAnnotation annotation, final SATPlainEFMModelBuilder builder)
			throws Exception {
		// Produces one disjunction of literals. A single annotation adds its feature's variable,
		// negated when isNegated() is true. An or-compound concatenates the literals of its first
		// two terms. Any other type, such as an and inside an or, throws because the input is not
		// CNF.
		final List<Integer> listClause = new LinkedList<Integer>();
		if (annotation instanceof MSingleFeatureAnnotation) {
			if (((MSingleFeatureAnnotation) annotation).isNegated()) {
				try {
					// The feature is looked up by name in the builder's wrapper, so the
					// annotation's feature object is matched to the model's feature through its
					// name.
					listClause.add(-builder.getMapping(builder.getFeatureModelWrapper().getFeatureByName(
							((MSingleFeatureAnnotation) annotation).getFeature().getName())));
				}
				catch (final UnknownStatementException e) {
					throw new BuilderException(e.getMessage(), e);
				}
			}
			else {
				try {
					listClause.add(builder.getMapping(builder.getFeatureModelWrapper().getFeatureByName(
							((MSingleFeatureAnnotation) annotation).getFeature().getName())));
				}
				catch (final UnknownStatementException e) {
					throw new BuilderException(e.getMessage(), e);
				}
			}
		}
		else if (annotation instanceof MOrCompoundFeatureAnnotation) {
			final MFeatureAnnotation leftTerm = ((MOrCompoundFeatureAnnotation) annotation).getTerms().get(0);
			final MFeatureAnnotation rightTerm = ((MOrCompoundFeatureAnnotation) annotation).getTerms().get(1);
			final List<Integer> termsLeft = this.computeOrClause(leftTerm, builder);
			final List<Integer> termsRight = this.computeOrClause(rightTerm, builder);
			listClause.addAll(termsLeft);
			listClause.addAll(termsRight);
		}
		else {
			throw new Exception("Annotation is not in CNF format!");
		}
		return listClause;
	}

	/**
	 * Transform the annotation to a Matrix for the SAT builder.
	 * 
	 * @param annotation the annotation
	 * @param builder the SAT builder
	 * @return the clause
	 */
	private int[][] computeClauseMatrix(final MFeatureAnnotation annotation, final SATPlainEFMModelBuilder builder) {
		// Rows are clauses and entries are literals. An annotation of an unrecognised type leaves
		// the list empty, so no clause is added.
		int[][] result;
		final List<List<Integer>> listAndClauses = new LinkedList<List<Integer>>();
		if (annotation instanceof MSingleFeatureAnnotation) {
			try {
				listAndClauses.add(this.computeOrClause(annotation, builder));
			}
			catch (final Exception e1) {
				throw new BuilderException(e1.getMessage(), e1);
			}
		}
		else if (annotation instanceof MAndCompoundFeatureAnnotation) {
			final List<List<Integer>> andClauses = this.computeAndClause(annotation, builder);
			listAndClauses.addAll(andClauses);
		}
		else if (annotation instanceof MOrCompoundFeatureAnnotation) {
			try {
				listAndClauses.add(this.computeOrClause(annotation, builder));
			}
			catch (final Exception e1) {
				throw new BuilderException(e1.getMessage(), e1);
			}
		}
		// The lists are copied into a jagged int array because the caller builds each sat4j VecInt
		// from an int[].
		result = new int[listAndClauses.size()][];
		for (int i = 0; i < listAndClauses.size(); i++) {
			result[i] = new int[listAndClauses.get(i).size()];
			for (int j = 0; j < listAndClauses.get(i).size(); j++) {
				result[i][j] = listAndClauses.get(i).get(j);
			}
		}
		return result;
	}

	/**
	 * Parse the annotation.
	 * 
	 * @param annotation the annotated terms
	 * @param builder the SAT builder
	 * @return the feature terms
	 */
	private int[][] parseAnnotation(final String annotation, final SATPlainEFMModelBuilder builder) {
		// If "||" occurs anywhere, the whole string is one clause; otherwise it is split on "&&"
		// into unit clauses. For example, "A || !B" gives [[a, -b]] and "A && !B" gives [[a],
		// [-b]]. Mixed input such as "A || B && C" splits only on "||", so "B && C" is looked up
		// as a single feature name.
		int[][] result;

		if (annotation.contains("||")) {
			final String[] features = annotation.split("\\|\\|");
			result = new int[1][features.length];
			for (int i = 0; i < features.length; i++) {
				// Trimming allows spaces around the operators. The name after "!" is not trimmed
				// again, though, so "! A" looks up " A".
				features[i] = features[i].trim();
				if (features[i].startsWith("!")) {
					try {
						result[0][i] = -builder.getMapping(builder.getFeatureModelWrapper().getFeatureByName(features[i]
								.substring(1)));
					}
					catch (final UnknownStatementException e) {
						throw new BuilderException(e.getMessage(), e);
					}
				}
				else {
					try {
						result[0][i] = builder.getMapping(builder.getFeatureModelWrapper().getFeatureByName(
								features[i]));
					}
					catch (final UnknownStatementException e) {
						throw new BuilderException(e.getMessage(), e);
					}
				}
			}
		}
		else {
			// With no "&&" present, the split yields the whole string, so a plain name becomes a
			// single unit clause.
			final String[] features = annotation.split("&&");
			result = new int[features.length][1];
			for (int i = 0; i < features.length; i++) {
				features[i] = features[i].trim();
				if (features[i].startsWith("!")) {
					try {
						result[i][0] = -builder.getMapping(builder.getFeatureModelWrapper().getFeatureByName(features[i]
								.substring(1)));
					}
					catch (final UnknownStatementException e) {
						throw new BuilderException(e.getMessage(), e);
					}
				}
				else {
					try {
						result[i][0] = builder.getMapping(builder.getFeatureModelWrapper()
								.getFeatureByName(features[i]));
					}
					catch (final UnknownStatementException e) {
						throw new BuilderException(e.getMessage(), e);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Create the feature model solver.
	 * 
	 * @return the solver
	 */
	public PlainEFMFeatureModelSolver createSoftSolver(final PlainEFMFeatureModelWrapper featureModel) {
		// Same as the plain createSolver except that PlainEFMSoftModelDirector drives the
		// construction.
		final ISolver minisat = SolverFactory.newDefault();
		final SATPlainEFMModelBuilder builder = new SATPlainEFMModelBuilder(minisat);
		final PlainEFMModelDirector director = new PlainEFMSoftModelDirector(featureModel, builder);
		director.construct();
		return builder.getResult();
	}
	
	/**
	 * Create the feature model solver.
	 * 
	 * @return the solver
	 */
	public PlainEFMFeatureModelSolver createSolver(final PlainEFMFeatureModelWrapper featureModel,
			final PlainEFMFeatureModelWrapper configModel) {
		PlainEFMFeatureModelSolver solver;
		try {
			// This variant uses a pseudo-Boolean solver and a config-model director. A
			// BuilderException during construction is logged and replaced by a false solver,
			// whereas the other overloads let it propagate.
			final IPBSolver pbSolver = org.sat4j.pb.SolverFactory.newDefault();
			final PBSATPlainEFMModelBuilder builder = new PBSATPlainEFMModelBuilder(pbSolver);
			final PlainEFMConfigModelDirector director = new PlainEFMConfigModelDirector(featureModel, configModel,
					builder);
			director.construct();
			solver = builder.getResult();
		}
		catch (final BuilderException e) {
			logger.warn("receive an error, create a false solver");
			solver = new PlainEFMFalseSolver(featureModel);
		}
		return solver;
	}

}
