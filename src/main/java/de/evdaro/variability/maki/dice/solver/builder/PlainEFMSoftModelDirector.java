package de.evdaro.variability.maki.dice.solver.builder;

import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.maki.dice.core.BuilderException;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;
import de.evdaro.variability.maki.dice.core.UnknownStatementException;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The director builds the soft constraint model for the SAT solver from the
 * given plain efm model
 *
 */
public class PlainEFMSoftModelDirector extends PlainEFMModelDirector {

	/**
	 * org.slf4j.Logger Logger
	 */
	private static Logger logger = LoggerFactory.getLogger(PlainEFMSoftModelDirector.class);

	/**
	 * Constructs a PlainEFMSoftModelDirector Object
	 *
	 * @param featureModel PlainEFMFeatureModelWrapper model
	 * @param builder      IPlainEFMModelBuilder
	 */
	public PlainEFMSoftModelDirector(PlainEFMFeatureModelWrapper featureModel, IPlainEFMModelBuilder builder) {
		super(featureModel, builder);
	}

	/**
	 * builds each language constraint on its own and drops those that cannot be added
	 *
	 * @throws UnknownStatementException when Feature is unknown
	 */
	@Override
	protected void constructConstraints() throws UnknownStatementException {

		// Each constraint is built alone so that one failure does not stop the others. Only
		// BuilderException is caught, so an UnknownStatementException still ends the loop and
		// reaches construct.
		for (MConstraint constraint : this.getFeatureModelWrapper().getLanguageConstraints()) {
			try {
				this.getBuilder().buildConstraints(Arrays.asList(constraint), this.getFeatureModelWrapper());
			} catch (BuilderException exception) {
				logger.info("constraint {} can not add to model", constraint.getCode());
				// The failed constraint is dropped from the wrapper's constraints, and the loop
				// continues with the next one.
				this.getFeatureModelWrapper().getConstraints().remove(constraint);
			}
		}
	}
}
