/*
 * Turns a feature model's constraints into solver-specific build calls. buildConstraints asks the
 * wrapper's constraint language for a parser, then sorts each constraint: an additional condition
 * becomes a feature-to-boolean map for addAdditionalConstraint, and any other constraint becomes
 * an ordered feature list whose first entry is the source of an exclude or require dependency.
 * Subclasses supply the build methods and the result; this class holds only the wrapper set
 * through setFeatureModelWrapper.
 */
package de.evdaro.variability.maki.dice.solver.builder;

import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.maki.dice.core.BuilderException;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;
import de.evdaro.variability.maki.dice.core.UnknownStatementException;
import de.evdaro.variability.maki.dice.core.expression.PlainEFMExpressionParser;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.sat4j.specs.ContradictionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract class for a build tool which helps to configure a product line feature model defined in EFM. The
 * interface defines some methods wich help to handle the alternative, optional, and mandatory dependency 
 * definition of EFMs. The implementation of the build method depends on  the configuration environment.
 * 
 */
public abstract class PlainEFMAModelBuilder implements IPlainEFMModelBuilder {

	private static Logger logger = LoggerFactory.getLogger(PlainEFMAModelBuilder.class);
	/**
	 * Set only by setFeatureModelWrapper; buildConstraints works on its own wrapper argument, not
	 * on this field.
	 */
	private PlainEFMFeatureModelWrapper wrapper;

	@Override
	public void setFeatureModelWrapper(PlainEFMFeatureModelWrapper fmw) {
		wrapper = fmw;
	}

	@Override
	public PlainEFMFeatureModelWrapper getFeatureModelWrapper() {
		return wrapper;
	}

	@Override
	public void buildConstraints(Collection<MConstraint> constraintSet, PlainEFMFeatureModelWrapper featureModelWrapper) throws UnknownStatementException {
		logger.debug("build constraints");
		PlainEFMExpressionParser expressionParser = featureModelWrapper.getConstraintLanguage().getParser();
		// Constraints are handled one at a time and the loop stops at the first exception, so
		// constraints built before it stay in the solver model.
		for (MConstraint constraint : constraintSet) {
			// require and exclude dependencies; everything else is an additional condition
			if(!expressionParser.isAdditionalCondition(constraint)) {
				List<MFeature> affectedFeatures = featureModelWrapper.getFeaturesFromConstraint(constraint);
				if (!affectedFeatures.isEmpty()) {
					// Takes the source out of the list the wrapper returned, so only the targets
					// remain. For example, "require(A,B,C)" gives source A and targets [B, C].
					MFeature source = affectedFeatures.remove(0);
					try {
						// Every non-additional constraint that is not an exclude is built as a
						// require, including ones the parser does not mark as require.
						if (expressionParser.isExclude(constraint)) {
							logger.debug("add exclude dependency to solver: {}", constraint.getCode());
							buildExcludeDependencies(source, affectedFeatures);
						} else {
							logger.debug("add require dependency to solver: {}", constraint.getCode());
							buildRequireDependencies(source, affectedFeatures);
						}
					} catch (BuilderException e) {
						logger.error("Can not read SAT constraint {} from feature model", constraint.getCode());
						throw e;
					}
				} else {
					// A constraint whose features cannot be resolved is logged and skipped, not
					// reported as an error.
					logger.debug("no features for constraint {} found", constraint.getCode());
				}
			} else {
				Map<MFeature, Boolean> affectedFeatures =  featureModelWrapper.getFeaturesFromAdditionalConstraint(constraint);
				// A null or empty map is skipped the same way as an empty feature list.
				if (affectedFeatures != null && affectedFeatures.size()>=1) {
					logger.debug("add additional condition to solver: {}", constraint.getCode());
					try {
						addAdditionalConstraint(affectedFeatures);
					} catch (ContradictionException e) {
						logger.error("Can not read SAT constraint {} from feature model", constraint.getCode());
						throw new BuilderException(e.getMessage(), e);
					} catch (Exception ex){
						logger.error(ex.toString());
						throw new BuilderException(ex.getMessage(), ex);
					}
				} else {
					logger.debug("no features for constraint {} found", constraint.getCode());
				}								
			}
		}
	}

}
