/*
 * Adds weighted pseudo-Boolean constraints that tie a configuration feature to a linear sum over
 * other features' selection variables. It reuses the inherited feature-to-variable mapping and
 * clause building, but sends these constraints straight to the pseudo-Boolean solver, whose
 * addAtLeast and addAtMost take a coefficient for each literal. Each plural build method walks
 * parallel lists by index and emits one constraint per entry, or a pair for guards. A condition
 * only makes the configuration feature imply the bound, while a guard also adds the converse, so
 * the feature holds exactly when the bound holds. Every feature must be mapped before these
 * methods run, since getMapping throws for unknown ones.
 */
package de.evdaro.variability.maki.dice.solver.sat.builder;

import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.maki.dice.core.BuilderException;
import de.evdaro.variability.maki.dice.core.UnknownStatementException;
import de.evdaro.variability.maki.dice.solver.builder.IPlainEFMConfigModelBuilder;

import java.util.ArrayList;
import java.util.List;

import org.sat4j.core.VecInt;
import org.sat4j.pb.IPBSolver;
import org.sat4j.specs.ContradictionException;
import org.sat4j.specs.IVecInt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PBSATPlainEFMModelBuilder extends SATPlainEFMModelBuilder implements IPlainEFMConfigModelBuilder {

		private static Logger logger = LoggerFactory.getLogger(PBSATPlainEFMModelBuilder.class);

		/**
		 * The same solver the superclass wraps in a gate translator, kept unwrapped here so that
		 * coefficient constraints can be added directly.
		 */
		private IPBSolver solver;

		public PBSATPlainEFMModelBuilder(IPBSolver solver) {
			super(solver);
			this.solver = solver;
		}

		// the negated config feature gets the degree as coefficient, so the constraint only binds when it is selected
		private void buildAtLeastCondition(MFeature configFeature,
				List<MFeature> features, List<Integer> featureValues, Integer sum) throws UnknownStatementException {
			
			IVecInt vars = new VecInt();
			IVecInt cffs = new VecInt();
			
			for (MFeature feature : features) {
				vars.push(getMapping(feature));
			}
			for (Integer value : featureValues) {
				cffs.push(value);
			}
			
			// Worked example: features a and b with values 2 and 3 and sum 4 give 2a + 3b + 4·¬c ≥
			// 4, so a deselected c satisfies it alone and a selected c needs 2a + 3b ≥ 4.
			vars.push(-getMapping(configFeature));
			cffs.push(sum);
			
			try {
				// Solver contradictions are logged and rethrown as BuilderException, with the
				// original exception as cause.
				solver.addAtLeast(vars, cffs, sum);
			} catch (ContradictionException | NumberFormatException e) {
				logger.error(e.getMessage());
				throw new BuilderException(e.getMessage(), e);
			}
		}

		@Override
		public void buildAtLeastConditions(MFeature configFeature,
				ArrayList<ArrayList<MFeature>> features, ArrayList<ArrayList<Integer>> featureValues, ArrayList<Integer> rhss) throws UnknownStatementException {

			// features, featureValues and rhss are parallel lists read by index, so the last two
			// must be at least as long as features; entry i yields one constraint.
			for (int i = 0; i < features.size(); i++) {
				buildAtLeastCondition(configFeature, features.get(i), featureValues.get(i), rhss.get(i));
			}
		}
		
		private void buildAtLeastGuard(MFeature configFeature, 
				List<MFeature> features, List<Integer> featureValues, Integer sum) throws UnknownStatementException {

			// The condition gives c ⇒ bound, and the constraint below adds the converse.
			buildAtLeastCondition(configFeature, features, featureValues, sum);
			
			// With negated feature literals, Σ v·¬f + (negsum − sum + 1)·c ≥ negsum − sum + 1
			// reduces to Σ v·f ≤ sum − 1 when c is deselected, and it is met for non-negative
			// values when c is selected.
			IVecInt vars = new VecInt();
			IVecInt cffs = new VecInt();
			int negsum = 0;

			for (MFeature feature : features) {
				vars.push(-getMapping(feature));
			}
			
			for (Integer value : featureValues) {
				cffs.push(value);
				negsum += value;
			}
			
			vars.push(getMapping(configFeature));
			// Example: values 2 and 3 with sum 4 give negsum 5 and degree 2; with c deselected,
			// selecting both a and b leaves 0 < 2 and is rejected, while either one alone passes.
			cffs.push(negsum - sum + 1);
			try {
				solver.addAtLeast(vars, cffs, negsum - sum + 1);
			} catch (ContradictionException | NumberFormatException e) {
				logger.error(e.getMessage());
				throw new BuilderException(e.getMessage(), e);
			}
		}
		
		@Override
		public void buildAtLeastGuards(MFeature configFeature,
				ArrayList<ArrayList<MFeature>> features, ArrayList<ArrayList<Integer>> featureValues, ArrayList<Integer> rhss) throws UnknownStatementException {

			for (int i = 0; i < features.size(); i++) {
				buildAtLeastGuard(configFeature, features.get(i), featureValues.get(i), rhss.get(i));
			}
		}
		
		private void buildAtMostCondition(MFeature configFeature,
				List<MFeature> features, List<Integer> featureValues, Integer sum) throws UnknownStatementException {
			
			IVecInt literals = new VecInt();
			IVecInt cffs = new VecInt();
			int negsum = 0;
			
			for (MFeature feature : features) {
				literals.push(getMapping(feature));
			}
			for (Integer value : featureValues) {
				cffs.push(value);
				negsum += value;
			}
			
			// The config literal gets coefficient sum − negsum: with c deselected the constraint
			// becomes Σ v·f ≤ negsum, which non-negative values always meet, and with c selected
			// it becomes Σ v·f ≤ sum. Values 2 and 3 with sum 4 give coefficient −1.
			literals.push(-getMapping(configFeature));
			cffs.push(sum - negsum);
			
			try {
				solver.addAtMost(literals, cffs, sum);
			} catch (ContradictionException | NumberFormatException e) {
				logger.error(e.getMessage());
				throw new BuilderException(e.getMessage(), e);
			}
		}

		@Override
		public void buildAtMostConditions(MFeature configFeature,
				ArrayList<ArrayList<MFeature>> features, ArrayList<ArrayList<Integer>> featureValues, ArrayList<Integer> rhss) throws UnknownStatementException {

			for (int i = 0; i < features.size(); i++) {
				buildAtMostCondition(configFeature, features.get(i), featureValues.get(i), rhss.get(i));
			}
		}
		
		private void buildAtMostGuard(MFeature configFeature,
				List<MFeature> features, List<Integer> featureValues, Integer sum) throws UnknownStatementException {
			
			// The condition gives c ⇒ Σ v·f ≤ sum, and the constraint below makes a deselected c
			// require the opposite.
			buildAtMostCondition(configFeature, features, featureValues, sum);
			
			IVecInt vars = new VecInt();
			IVecInt cffs = new VecInt();
			int negsum = 0;
			
			for (MFeature feature : features) {
				vars.push(-getMapping(feature));
			}
			for (Integer value : featureValues) {
				cffs.push(value);
				negsum += value;
			}
			// With c deselected, Σ v·¬f ≤ negsum − sum − 1 reduces to Σ v·f ≥ sum + 1, and with c
			// selected the −sum − 1 coefficient lets it hold for any non-negative values. Example:
			// values 2 and 3 with sum 4 give 2¬a + 3¬b − 5c ≤ 0, so deselecting c requires both a
			// and b.
			vars.push(getMapping(configFeature));
			cffs.push(-sum - 1);
			try {
				solver.addAtMost(vars, cffs, negsum - sum - 1);
			} catch (ContradictionException | NumberFormatException e) {
				logger.error(e.getMessage());
				throw new BuilderException(e.getMessage(), e);
			}
		}
		
		@Override
		public void buildAtMostGuards(MFeature configFeature,
				ArrayList<ArrayList<MFeature>> features, ArrayList<ArrayList<Integer>> featureValues, ArrayList<Integer> rhss) throws UnknownStatementException {

			for (int i = 0; i < features.size(); i++) {
				buildAtMostGuard(configFeature, features.get(i), featureValues.get(i), rhss.get(i));
			}
		}
}
