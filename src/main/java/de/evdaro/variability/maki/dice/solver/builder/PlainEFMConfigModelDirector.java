package de.evdaro.variability.maki.dice.solver.builder;

import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureAttribute;
import de.evdaro.variability.featuremodel.MFeatureGroup;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.maki.dice.core.BuilderException;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;
import de.evdaro.variability.maki.dice.core.UnknownStatementException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PlainEFMConfigModelDirector
 * creates with information of an config file the feature variables and sum of activated features
 * and puts the config-information in lower limits for activated features for SAT-solver
 */

public class PlainEFMConfigModelDirector extends PlainEFMModelDirector {

	/**
	 * org.slf4j.Logger Logger
	 */
	private static Logger logger = LoggerFactory.getLogger(PlainEFMConfigModelDirector.class);

	/**
	 * Wrapper for config file
	 */
	private PlainEFMFeatureModelWrapper configWrapper;
	/**
	 * Intuitive and easy use of SAT4J
	 * For not need to manipulate data and only use methods
	 */
	private IPlainEFMConfigModelBuilder builder;
	/**
	 * RegEx Pattern for constraint
	 */
	private Pattern constraintPattern = Pattern.compile("^es:(\\w*):(\\w*):(\\w*):(\\w*):(\\w*)$");

	/**
	 * Constructs a PlainEFMConfigModelDirector Object
	 *
	 * @param featureModel Wrapper feature model
	 * @param configModel  Wrapper config model
	 * @param builder      IPlainEFMConfigModelBuilder
	 */
	public PlainEFMConfigModelDirector(PlainEFMFeatureModelWrapper featureModel,
									   PlainEFMFeatureModelWrapper configModel, IPlainEFMConfigModelBuilder builder) {
		super(featureModel, builder);
		this.configWrapper = configModel;
		this.builder = builder;
	}

	/**
	 * Construct root feature of config file
	 */
	@Override
	public void construct() {
		// The model tree is built before the config tree is attached. Failures there propagate as
		// thrown by the base class, because they are outside the try block below.
		super.construct();

		try {
			logger.info("construct (config-)features {}", this.configWrapper.getModel().getId());
			// The config root is mapped explicitly because addMapping is otherwise only reached
			// for members of a feature group, and the root belongs to none.
			builder.addMapping(configWrapper.getModel().getRoot());
			// The config root is also passed as rootFeature, so groups inside the config tree are
			// built relative to the config root rather than the model root.
			transformFeature(configWrapper.getModel().getRoot(), configWrapper.getModel().getRoot());
			// This runs after the config tree is transformed, so every grouped config feature
			// already has a mapping. Both exception kinds are rethrown as a new BuilderException
			// carrying the original message.
			mapConfigFeatures(configWrapper, this.getFeatureModelWrapper());
			hookIn(configWrapper.getModel(), this.getFeatureModel());
		} catch (BuilderException | UnknownStatementException e) {
			logger.error("build process stopped: {}", e.getMessage(), e);
			throw new BuilderException(e.getMessage(), e);
		}
	}

	/**
	 * Mapping config-features to model-features when the name of the config feature exists in model
	 *
	 * @param configWrapper Wrapper for config
	 * @param modelWrapper  Wrapper for model
	 * @throws UnknownStatementException when Feature is unknown
	 */
	protected void mapConfigFeatures(PlainEFMFeatureModelWrapper configWrapper,
									 PlainEFMFeatureModelWrapper modelWrapper) throws UnknownStatementException {
		logger.info("map config-features to model-features");
		for (MFeature configFeature : configWrapper.getFeatures()) {
			// Matching is by name only. Config features without a model counterpart are skipped
			// without any log entry.
			MFeature modelFeature = modelWrapper.getFeatureByName(configFeature.getName());
			// skip if model file does not contain a modelFeature with same name
			if (modelFeature == null) {
				continue;
			}

			List<MFeature> require = new ArrayList<>();
			require.add(configFeature);
			// Each config feature is added as a mandatory child of the model feature with the same
			// name, one call per feature.
			builder.buildMandatoryChildren(modelFeature, require);

		}
	}

	/**
	 * Construct sub-model with features from config file
	 *
	 * @param configModel Model of config file
	 * @param featureModel Model of feature model
	 * @throws UnknownStatementException when Feature is unknown
	 */
	protected void hookIn(MFeatureModel configModel, MFeatureModel featureModel) throws UnknownStatementException {
		logger.info("hook config-tree into feature model");
		List<MFeature> children = new ArrayList<>();
		children.add(configModel.getRoot());
		// The config root becomes a mandatory child of the model root, which links the whole
		// config tree to the model.
		MFeature root = featureModel.getRoot();
		builder.buildMandatoryChildren(root, children);
	}

	/**
	 * Transforms the groups of a config feature and turns its attributes into constraints for the SAT solver
	 *
	 * @param feature     FeatureNode
	 * @param rootFeature FeatureNode
	 */
	@Override
	protected void transformFeature(MFeature feature, MFeature rootFeature) {
		// Unlike the base class, empty groups are not skipped here, so they still reach
		// transformGroup and get a group constraint.
		EList<MFeatureGroup> groups = feature.getFeatureGroups();
		for (MFeatureGroup group : groups) {
			transformGroup(feature, group, rootFeature);
		}

		if (!feature.getAttributes().isEmpty()) {
			logger.info("construct guards and conditions");
			for (MFeatureAttribute property : feature.getAttributes()) {
				// The attribute name must match es:type:feature:attribute:scope:relop in full,
				// e.g. es:guard:Engine:power:sum:le. Every part may be empty because \w* accepts
				// zero characters. Attributes that do not match are ignored.
				Matcher constraintMatcher = constraintPattern.matcher(property.getName());
				if (constraintMatcher.matches()) {
					logger.debug("add attribute constraint {} with value {}", property.getName(),
							property.getDescription().getText());
					String constraintType = constraintMatcher.group(1);
					String modelFeatureName = constraintMatcher.group(2);
					// The attribute segment gets the es:attribute: prefix. So "selected" becomes
					// es:attribute:selected, which constructConstraint treats as the feature's own
					// selection rather than a stored attribute.
					String attributeName = "es:attribute:" + constraintMatcher.group(3);
					String scope = constraintMatcher.group(4);
					String relop = constraintMatcher.group(5);
					// The description text must be a decimal integer. Otherwise the Integer
					// constructor throws NumberFormatException, which neither the catch below nor
					// the one in construct intercepts.
					Integer degree = new Integer(property.getDescription().getText());

					MFeature modelFeature = super.getFeatureModelWrapper().getFeatureByName(modelFeatureName);
					// Unlike in mapConfigFeatures, an unknown feature name here aborts the build.
					if (modelFeature == null) {
						logger.error("Feature {} can not be found in the feature model", modelFeatureName);
						throw new BuilderException("Feature " + modelFeatureName + " can not be found in the feature model");
					}

					try {
						constructConstraint(feature, constraintType, modelFeature, attributeName, scope,
								relop, degree);
					} catch (UnknownStatementException e) {
						logger.error(e.getMessage(), e);
						throw new BuilderException(e.getMessage(), e);
					}
				}
			}
		}
	}

	/**
	 * Construct constraint for SAT-Solver
	 *
	 * @param configFeature     config feature
	 * @param constraintType    String constraint type
	 * @param modelFeature      model feature
	 * @param attributeName     attribute name
	 * @param scope             String scope
	 * @param relop             Relational operator
	 * @param degree            underdetermined degree
	 *
	 * @throws UnknownStatementException when Feature is unknown
	 */
	private void constructConstraint(MFeature configFeature, String constraintType, MFeature modelFeature,
									 String attributeName, String scope, String relop, Integer degree)
			throws UnknownStatementException {
		// These are parallel lists in which modelFeaturesList[i], attributeValuesList[i] and
		// degrees[i] form one weighted sum. At most one entry is added here.
		ArrayList<ArrayList<MFeature>> modelFeaturesList = new ArrayList<ArrayList<MFeature>>();
		ArrayList<ArrayList<Integer>> attributeValuesList = new ArrayList<ArrayList<Integer>>();
		ArrayList<Integer> degrees = new ArrayList<Integer>();

		ArrayList<MFeature> modelFeatures = new ArrayList<MFeature>();
		ArrayList<Integer> attributeValues = new ArrayList<Integer>();
		MFeatureAttribute attribute;

		switch (scope) {
			case "sum":
				// For selected every feature counts with weight 1, so the sum is the number of
				// selected features in the subtree. For example, a feature with two descendants
				// gives the weights [1, 1, 1].
				if (attributeName.equals("es:attribute:selected")) {
					modelFeatures.add(modelFeature);
					attributeValues.add(1);
					for (MFeature descendant : this.getDescendants(modelFeature)) {
						modelFeatures.add(descendant);
						attributeValues.add(1);
					}
				} else {
					// Features without the attribute are left out of the sum rather than counted
					// as zero. If none has it, empty lists are still passed on.
					attribute = builder.getAttribute(modelFeature, attributeName);
					if (attribute != null) {
						modelFeatures.add(modelFeature);
						attributeValues.add(new Integer(attribute.getDescription().getText()));
					}
					for (MFeature descendant : this.getDescendants(modelFeature)) {
						attribute = builder.getAttribute(descendant, attributeName);
						if (attribute != null) {
							modelFeatures.add(descendant);
							attributeValues.add(new Integer(attribute.getDescription().getText()));
						}
					}
				}
				modelFeaturesList.add(modelFeatures);
				attributeValuesList.add(attributeValues);
				degrees.add(degree);
				break;
			case "self":
				if (attributeName.equals("es:attribute:selected")) {
					modelFeatures.add(modelFeature);
					attributeValues.add(1);
					modelFeaturesList.add(modelFeatures);
					attributeValuesList.add(attributeValues);
					degrees.add(degree);
				} else {
					// For a missing attribute no entry is added, so the builder receives empty
					// lists.
					attribute = builder.getAttribute(modelFeature, attributeName);
					if (attribute != null) {
						modelFeatures.add(modelFeature);
						attributeValues.add(new Integer(attribute.getDescription().getText()));
						modelFeaturesList.add(modelFeatures);
						attributeValuesList.add(attributeValues);
						degrees.add(degree);
					}
				}
				break;
			// An unknown scope is only logged, and the empty lists are still handed to the relop
			// dispatch.
			default:
				logger.error("scope not known");
				break;
		}

		constructConstraint(configFeature, constraintType, modelFeaturesList, attributeValuesList, relop, degrees);
	}

	/**
	 * Construct constraint for SAT-Solver
	 *
	 * @param configFeature        config feature
	 * @param constraintType       String constraint type
	 * @param modelFeaturesList    list of model features list
	 * @param attributeValuesList  list of attribute values list
	 * @param relop                Relational operator
	 * @param degrees              underdetermined degree lists
	 *
	 * @throws UnknownStatementException when Feature is unknown
	 */
	private void constructConstraint(MFeature configFeature, String constraintType,
									 ArrayList<ArrayList<MFeature>> modelFeaturesList,
									 ArrayList<ArrayList<Integer>> attributeValuesList, String relop,
									 ArrayList<Integer> degrees) throws UnknownStatementException {
		// An unknown relop is only logged. No constraint is built and no exception is thrown.
		switch (relop) {
			case "lt":
				constructConstraintLT(configFeature, constraintType, modelFeaturesList, attributeValuesList, degrees);
				break;
			case "le":
				constructConstraintLE(configFeature, constraintType, modelFeaturesList, attributeValuesList, degrees);
				break;
			case "eq":
				constructConstraintEQ(configFeature, constraintType, modelFeaturesList, attributeValuesList, degrees);
				break;
			case "ge":
				constructConstraintGE(configFeature, constraintType, modelFeaturesList, attributeValuesList, degrees);
				break;
			case "gt":
				constructConstraintGT(configFeature, constraintType, modelFeaturesList, attributeValuesList, degrees);
				break;
			default:
				logger.error("Constraint relop not known.");
				break;
		}
	}

	/**
	 * Construct constraint for SAT-Solver with less than relational operator
	 *
	 * @param configFeature          config feature
	 * @param constraintType         String constraint type
	 * @param modelFeaturesList      list of model features list
	 * @param attributeValuesList    list of attribute values list
	 * @param degrees                underdetermined degree lists
	 *
	 * @throws UnknownStatementException when Feature is unknown
	 */
	private void constructConstraintLT(MFeature configFeature, String constraintType,
									   ArrayList<ArrayList<MFeature>> modelFeaturesList,
									   ArrayList<ArrayList<Integer>> attributeValuesList,
									   ArrayList<Integer> degrees) throws UnknownStatementException {
		// For integer sums, lt 5 becomes at most 4.
		ArrayList<Integer> loweredDegrees = new ArrayList<Integer>();
		for (Integer degree : degrees) {
			loweredDegrees.add(degree - 1); // because "less than" < is same as
			// "less or equal to" <= minus 1
		}

		// An unknown constraint type is only logged, so the attribute has no effect.
		switch (constraintType) {
			case "guard":
				builder.buildAtMostGuards(configFeature, modelFeaturesList, attributeValuesList, loweredDegrees);
				break;
			case "condition":
				builder.buildAtMostConditions(configFeature, modelFeaturesList, attributeValuesList,
						loweredDegrees);
				break;
			default:
				logger.error("Constraint type not known.");
				break;
		}
	}

	/**
	 * Construct constraint for SAT-Solver with less or equal to relational operator
	 *
	 * @param configFeature          config feature
	 * @param constraintType         String constraint type
	 * @param modelFeaturesList      list of model features list
	 * @param attributeValuesList    list of attribute values list
	 * @param degrees                underdetermined degree lists
	 *
	 * @throws UnknownStatementException when Feature is unknown
	 */
	private void constructConstraintLE(MFeature configFeature, String constraintType,
									   ArrayList<ArrayList<MFeature>> modelFeaturesList,
									   ArrayList<ArrayList<Integer>> attributeValuesList,
									   ArrayList<Integer> degrees) throws UnknownStatementException {
		switch (constraintType) {
			case "guard":
				builder.buildAtMostGuards(configFeature, modelFeaturesList, attributeValuesList, degrees);
				break;
			case "condition":
				builder.buildAtMostConditions(configFeature, modelFeaturesList, attributeValuesList, degrees);
				break;
			default:
				logger.error("Constraint type not known.");
				break;
		}
	}

	/**
	 * Construct constraint for SAT-Solver with equivalent to relational operator
	 *
	 * @param configFeature          config feature
	 * @param constraintType         String constraint type
	 * @param modelFeaturesList      list of model features list
	 * @param attributeValuesList    list of attribute values list
	 * @param degrees                underdetermined degree lists
	 *
	 * @throws UnknownStatementException when Feature is unknown
	 */
	private void constructConstraintEQ(MFeature configFeature, String constraintType,
									   ArrayList<ArrayList<MFeature>> modelFeaturesList,
									   ArrayList<ArrayList<Integer>> attributeValuesList,
									   ArrayList<Integer> degrees) throws UnknownStatementException {
		switch (constraintType) {
			case "guard":
				builder.buildAtMostGuards(configFeature, modelFeaturesList, attributeValuesList, degrees);
				// Equality is expressed as both an at-most and an at-least constraint with the
				// same degree.
				builder.buildAtLeastGuards(configFeature, modelFeaturesList, attributeValuesList, degrees);
				break;
			case "condition":
				builder.buildAtMostConditions(configFeature, modelFeaturesList, attributeValuesList, degrees);
				builder.buildAtLeastConditions(configFeature, modelFeaturesList, attributeValuesList, degrees);
				break;
			default:
				logger.error("Constraint type not known.");
				break;
		}
	}

	/**
	 * Construct constraint for SAT-Solver with great than relational operator
	 *
	 * @param configFeature          config feature
	 * @param constraintType         String constraint type
	 * @param modelFeaturesList      list of model features list
	 * @param attributeValuesList    list of attribute values list
	 * @param degrees                underdetermined degree lists
	 *
	 * @throws UnknownStatementException when Feature is unknown
	 */
	private void constructConstraintGT(MFeature configFeature, String constraintType,
									   ArrayList<ArrayList<MFeature>> modelFeaturesList,
									   ArrayList<ArrayList<Integer>> attributeValuesList,
									   ArrayList<Integer> degrees) throws UnknownStatementException {
		// For integer sums, gt 3 becomes at least 4.
		ArrayList<Integer> heightenedDegrees = new ArrayList<Integer>();
		for (Integer degree : degrees) {
			heightenedDegrees.add(degree + 1); // because "greater than" > is same as
			// "greater or equal to" >= plus 1
		}

		switch (constraintType) {
			case "guard":
				builder.buildAtLeastGuards(configFeature, modelFeaturesList, attributeValuesList, heightenedDegrees);
				break;
			case "condition":
				builder.buildAtLeastConditions(configFeature, modelFeaturesList, attributeValuesList,
						heightenedDegrees);
				break;
			default:
				logger.error("Constraint type not known.");
				break;
		}
	}

	/**
	 * Construct constraint for SAT-Solver with great or equal to relational operator
	 *
	 * @param configFeature          config feature
	 * @param constraintType         String constraint type
	 * @param modelFeaturesList      list of model features list
	 * @param attributeValuesList    list of attribute values list
	 * @param degrees                underdetermined degree lists
	 *
	 * @throws UnknownStatementException when Feature is unknown
	 */
	private void constructConstraintGE(MFeature configFeature, String constraintType,
									   ArrayList<ArrayList<MFeature>> modelFeaturesList,
									   ArrayList<ArrayList<Integer>> attributeValuesList,
									   ArrayList<Integer> degrees) throws UnknownStatementException {
		switch (constraintType) {
			case "guard":
				builder.buildAtLeastGuards(configFeature, modelFeaturesList, attributeValuesList, degrees);
				break;
			case "condition":
				builder.buildAtLeastConditions(configFeature, modelFeaturesList, attributeValuesList, degrees);
				break;
			default:
				logger.error("Constraint type not known.");
				break;
		}
	}

	/**
	 * Returns all descendant features found in the feature groups of the given feature
	 *
	 * @param feature feature node
	 * @return list of descendant feature nodes
	 */
	private List<MFeature> getDescendants(MFeature feature) {
		List<MFeature> descendants = new ArrayList<MFeature>();
		// This is a depth-first pre-order: each child is followed by its own descendants before
		// the next sibling. The feature itself is not included.
		for (MFeatureGroup group : feature.getFeatureGroups()) {
			for (MFeature child : group.getFeatures()) {
				descendants.add(child);
				descendants.addAll(getDescendants(child));
			}
		}

		return descendants;
	}
}
