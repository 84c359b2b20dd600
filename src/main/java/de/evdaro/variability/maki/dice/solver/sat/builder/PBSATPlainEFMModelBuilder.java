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

		private IPBSolver solver;

		public PBSATPlainEFMModelBuilder(IPBSolver solver) {
			super(solver);
			this.solver = solver;
		}

		// the negated config feature gets the degree as coefficient, so the constraint only binds when it is selected
		private void buildAtLeastCondition(MFeature featureName,
				List<MFeature> features, List<Integer> featureValues, Integer sum) throws UnknownStatementException {
			
			IVecInt vars = new VecInt();
			IVecInt cffs = new VecInt();
			
			for (MFeature s : features) {
				vars.push(getMapping(s));
			}
			for (Integer s : featureValues) {
				cffs.push(s);
			}
			
			vars.push(-getMapping(featureName));
			cffs.push(sum);
			
			try {
				solver.addAtLeast(vars, cffs, sum);
			} catch (ContradictionException | NumberFormatException e) {
				logger.error(e.getMessage());
				throw new BuilderException(e.getMessage(), e);
			}
		}

		@Override
		public void buildAtLeastConditions(MFeature featureName,
				ArrayList<ArrayList<MFeature>> features, ArrayList<ArrayList<Integer>> featureValues, ArrayList<Integer> rhss) throws UnknownStatementException {

			for (int i = 0; i < features.size(); i++) {
				buildAtLeastCondition(featureName, features.get(i), featureValues.get(i), rhss.get(i));
			}
		}
		
		private void buildAtLeastGuard(MFeature featureName, 
				List<MFeature> features, List<Integer> featureValues, Integer sum) throws UnknownStatementException {

			buildAtLeastCondition(featureName, features, featureValues, sum);
			
			IVecInt vars = new VecInt();
			IVecInt cffs = new VecInt();
			int negsum = 0;

			for (MFeature s : features) {
				vars.push(-getMapping(s));
			}
			
			for (Integer s : featureValues) {
				cffs.push(s);
				negsum += s;
			}
			
			vars.push(getMapping(featureName));
			cffs.push(negsum - sum + 1);
			try {
				solver.addAtLeast(vars, cffs, negsum - sum + 1);
			} catch (ContradictionException | NumberFormatException e) {
				logger.error(e.getMessage());
				throw new BuilderException(e.getMessage(), e);
			}
		}
		
		@Override
		public void buildAtLeastGuards(MFeature featureName,
				ArrayList<ArrayList<MFeature>> features, ArrayList<ArrayList<Integer>> featureValues, ArrayList<Integer> rhss) throws UnknownStatementException {

			for (int i = 0; i < features.size(); i++) {
				buildAtLeastGuard(featureName, features.get(i), featureValues.get(i), rhss.get(i));
			}
		}
		
		private void buildAtMostCondition(MFeature featureName,
				List<MFeature> features, List<Integer> featureValues, Integer sum) throws UnknownStatementException {
			
			IVecInt literals = new VecInt();
			IVecInt cffs = new VecInt();
			int negsum = 0;
			
			for (MFeature s : features) {
				literals.push(getMapping(s));
			}
			for (Integer s : featureValues) {
				cffs.push(s);
				negsum += s;
			}
			
			literals.push(-getMapping(featureName));
			cffs.push(sum - negsum);
			
			try {
				solver.addAtMost(literals, cffs, sum);
			} catch (ContradictionException | NumberFormatException e) {
				logger.error(e.getMessage());
				throw new BuilderException(e.getMessage(), e);
			}
		}

		@Override
		public void buildAtMostConditions(MFeature featureName,
				ArrayList<ArrayList<MFeature>> features, ArrayList<ArrayList<Integer>> featureValues, ArrayList<Integer> rhss) throws UnknownStatementException {

			for (int i = 0; i < features.size(); i++) {
				buildAtMostCondition(featureName, features.get(i), featureValues.get(i), rhss.get(i));
			}
		}
		
		private void buildAtMostGuard(MFeature featureName,
				List<MFeature> features, List<Integer> featureValues, Integer sum) throws UnknownStatementException {
			
			buildAtMostCondition(featureName, features, featureValues, sum);
			
			IVecInt vars = new VecInt();
			IVecInt cffs = new VecInt();
			int negsum = 0;
			
			for (MFeature s : features) {
				vars.push(-getMapping(s));
			}
			for (Integer s : featureValues) {
				cffs.push(s);
				negsum += s;
			}
			vars.push(getMapping(featureName));
			cffs.push(-sum - 1);
			try {
				solver.addAtMost(vars, cffs, negsum - sum - 1);
			} catch (ContradictionException | NumberFormatException e) {
				logger.error(e.getMessage());
				throw new BuilderException(e.getMessage(), e);
			}
		}
		
		@Override
		public void buildAtMostGuards(MFeature featureName,
				ArrayList<ArrayList<MFeature>> features, ArrayList<ArrayList<Integer>> featureValues, ArrayList<Integer> rhss) throws UnknownStatementException {

			for (int i = 0; i < features.size(); i++) {
				buildAtMostGuard(featureName, features.get(i), featureValues.get(i), rhss.get(i));
			}
		}
}
