package de.evdaro.variability.maki.dice.solver.builder;

import de.evdaro.variability.featuremodel.MAlternativeFeatureGroup;
import de.evdaro.variability.featuremodel.MAndFeatureGroup;
import de.evdaro.variability.featuremodel.MEVariabilityType;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureGroup;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.featuremodel.MOrFeatureGroup;
import de.evdaro.variability.maki.dice.core.BuilderException;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;
import de.evdaro.variability.maki.dice.core.UnknownStatementException;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the constraint model for the SAT solver from the given plain efm model
 */
public class PlainEFMModelDirector {
	private static Logger logger = LoggerFactory.getLogger(PlainEFMModelDirector.class);
	/**
	 * the builder that defines what components are built
	 */
	private IPlainEFMModelBuilder builder;

	/**
	 * FeatureModel to simplify access on the characterized models features by name
	 */
	private PlainEFMFeatureModelWrapper wrapper;

	/**
	 * The root feature of the model
	 */
	private MFeature rootFeature;

	/**
	 * Constructor
	 *
	 * @param featureModel the wrapped feature model
	 * @param builder      the concrete builder
	 */
	public PlainEFMModelDirector(PlainEFMFeatureModelWrapper featureModel, IPlainEFMModelBuilder builder) {
		this.builder = builder;
		this.wrapper = featureModel;
		// The builder gets the wrapper at construction, before construct runs, so every build step
		// can resolve features by name.
		this.builder.setFeatureModelWrapper(wrapper);
	}

	/**
	 * Constructs the constraint model for the SAT4J solver
	 */
	public void construct() {
		logger.debug("construct model {}", wrapper.getModel().getId());
		// Order matters. The root comes first, then its subtree, and the language constraints come
		// last, after transformFeature has passed every grouped feature to addMapping.
		rootFeature = wrapper.getModel().getRoot();
		try {
			// builds the constraints for the root feature
			constructRootFeature(rootFeature);
			// builds the constraints for the other features
			transformFeature(rootFeature, rootFeature);
			// builds the language constraints
			this.constructConstraints();

		} catch (BuilderException e) {
			logger.error("Cannot build constraint model for SAT4J", e);
			// A BuilderException is rethrown as is, while an UnknownStatementException is wrapped.
			// Callers therefore see only BuilderException from these steps.
			throw e;
		} catch (UnknownStatementException e) {
			logger.error("Cannot build constraint model for SAT4J", e);
			throw new BuilderException(e.getMessage(), e);
		}
	}

	/**
	 * builds the language constraints of the model
	 */
	protected void constructConstraints() throws UnknownStatementException {
		builder.buildConstraints(this.wrapper.getLanguageConstraints(), this.wrapper);

	}

	/**
	 * Construct the constraint root model.
	 *
	 * @param root the root feature of the model
	 * @throws UnknownStatementException
	 */
	protected void constructRootFeature(MFeature root) throws UnknownStatementException {
		// The root is mapped before its constraint is built, just as groups are in
		// createGroupConstraint.
		builder.addMapping(root);
		builder.buildRootFeature(root);
	}

	/**
	 * Transforms a feature node to the SAT4J representation. It is recursively
	 * applied to the children of the feature node. <p/> Here it will be decided
	 * which feature group constraint is to be built.
	 *
	 * @param feature     FeatureNode
	 * @param rootFeature FeatureNode
	 */
	protected void transformFeature(MFeature feature, MFeature rootFeature) {
		EList<MFeatureGroup> groups = feature.getFeatureGroups();
		for (MFeatureGroup group : groups) {
			// Empty groups get neither a mapping nor a group constraint.
			if (group.getFeatures().isEmpty()) {
				continue;
			}

			this.transformGroup(feature, group, rootFeature);
		}
	}

	/**
	 * Transforms a feature group to the SAT4J representation. It is recursively
	 * applied to the children of the feature group. <p/> Here it will be decided
	 * which feature group constraint is to be built.
	 *
	 * @param parent      FeatureNode
	 * @param group       the feature group
	 * @param rootFeature FeatureNode
	 */
	protected void transformGroup(MFeature parent, MFeatureGroup group, MFeature rootFeature) {
		try {
			// This is pre-order: the group constraint and the mappings of its children are created
			// before any child is transformed.
			this.createGroupConstraint(parent, group, rootFeature);

			EList<MFeature> childFeatures = group.getFeatures();
			for (MFeature feature : childFeatures) {
				this.transformFeature(feature, rootFeature);
			}
		} catch (UnknownStatementException e) {
			logger.error("Group constraint could not be added - group constraint discarded");
			throw new BuilderException(e.getMessage(), e);
		}
	}

	/**
	 * Builds a constraint for the given feature group
	 *
	 * @param parent      Feature
	 * @param group       the feature group
	 * @param rootFeature Feature
	 * @throws UnknownStatementException
	 */
	protected void createGroupConstraint(MFeature parent, MFeatureGroup group, MFeature rootFeature)
			throws UnknownStatementException {
		// Children are mapped before the constraint that refers to them is built.
		this.addGroupMapping(group);
		if (group instanceof MAndFeatureGroup) {
			logger.debug("create group constraint for and feature group with optional and mandatory features");
			List<MFeature> mandatoryFeatures = new LinkedList<MFeature>();
			List<MFeature> optionalFeatures = new LinkedList<MFeature>();

			for (MFeature feature : group.getFeatures()) {
				// Features that are neither MANDATORY nor OPTIONAL are mapped, but the and group
				// gives them no constraint.
				if (feature.getVariabilityType().equals(MEVariabilityType.MANDATORY)) {
					mandatoryFeatures.add(feature);
				} else if (feature.getVariabilityType().equals(MEVariabilityType.OPTIONAL)) {
					optionalFeatures.add(feature);
				}
			}

			if (!optionalFeatures.isEmpty()) {
				builder.buildOptionalChildren(parent, optionalFeatures, rootFeature);
			}

			if (!mandatoryFeatures.isEmpty()) {
				builder.buildMandatoryChildren(parent, mandatoryFeatures);
			}
		} else if (group instanceof MAlternativeFeatureGroup) {
			logger.debug("create group constraint for alternative feature group");
			builder.buildAlternativeChildren(parent, group.getFeatures(), rootFeature);
		} else if (group instanceof MOrFeatureGroup) {
			logger.debug("create group constraint for or feature group");
			builder.buildOrChildren(parent, group.getFeatures(), rootFeature);
		} else {
			// Any other group subtype aborts the build.
			throw new BuilderException("Unkown combination of feature cardinalities for feature " + parent.getName());
		}
	}

	/**
	 * Adds all Feature of the given FeatureGroup to the name to variable mapping of
	 * the builder
	 *
	 * @param group the FeatureGroup
	 */
	protected void addGroupMapping(MFeatureGroup group) {
		for (MFeature f : group.getFeatures()) {
			this.builder.addMapping(f);
		}
	}

	/**
	 * Returns the FeatureModel
	 *
	 * @return FeatureModel
	 */
	protected MFeatureModel getFeatureModel() {
		return this.wrapper.getModel();
	}

	/**
	 * Returns the FeatureModelWrapper
	 *
	 * @return FeatureModelWrapper
	 */
	protected PlainEFMFeatureModelWrapper getFeatureModelWrapper() {
		return this.wrapper;
	}

	/**
	 * Returns the model builder
	 *
	 * @return the builder
	 */
	IPlainEFMModelBuilder getBuilder() {
		return this.builder;
	}

}
