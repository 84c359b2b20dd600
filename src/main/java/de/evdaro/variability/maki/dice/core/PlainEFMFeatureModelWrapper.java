/*
 * Indexes an EMF feature model by feature id and by feature name, then derives context
 * configurations from the constraints written in the chosen language, SAT. Features must be read
 * before contexts, because context reading looks features up by name. Each context is a child of
 * the "Context" feature. For every constraint that names that child, the other named features
 * become DEAD when the parser reports an exclude and ALIVE otherwise. removeContext strips the
 * context subtree and every constraint mentioning it from the model, then builds a new wrapper
 * over the changed model.
 */
package de.evdaro.variability.maki.dice.core;

import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureGroup;
import de.evdaro.variability.featuremodel.MFeatureModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlainEFMFeatureModelWrapper {

	private static Logger logger = LoggerFactory.getLogger(PlainEFMFeatureModelWrapper.class);

	private PlainEFMConstraintLanguage constraintLanguage;

	/**
	 * Keyed by id, or by name when the id is null or empty; a later feature with the same key
	 * replaces the earlier one.
	 */
	private Map<String, MFeature> idToFeatures;

	/**
	 * Keyed by name, or by id when the name is null or empty; a later duplicate replaces the
	 * earlier one.
	 */
	private Map<String, MFeature> nameToFeatures;

	private MFeatureModel model;

	private Set<PlainEFMContext> contextElements;

	public PlainEFMFeatureModelWrapper(MFeatureModel model) {
		this.idToFeatures = new HashMap<String, MFeature>();
		this.nameToFeatures = new HashMap<String, MFeature>();
		this.model = model;
		this.constraintLanguage = PlainEFMConstraintLanguage.SAT;

		readFeatures(model);

		readContext(model);
	}

	/**
	 * Only features sitting directly in the groups of the root context feature become contexts;
	 * deeper descendants are not visited. Because it is a set, contexts equal by id and
	 * configuration collapse into one. Without a root context the set stays empty.
	 */
	private Set<PlainEFMContext> readContext(MFeatureModel model) {
		this.contextElements = new HashSet<PlainEFMContext>();
		MFeature rootContext = getFeatureByName(PlainEFMContext.ROOT_FEATURE);
		if (rootContext != null) {
			for (MFeatureGroup group : rootContext.getFeatureGroups()) {
				for (MFeature feature : group.getFeatures()) {
					PlainEFMContext context = new PlainEFMContext(feature, getContextConfiguration(feature));
					logger.debug("add: {}", context);
					this.contextElements.add(context);
				}
			}
		} else {
			logger.debug("can not read context features");
		}
		return this.contextElements;
	}

	/**
	 * For example, if a SAT constraint names the context Night and a feature Lamp and the parser
	 * reports it as an exclude, Lamp is put as DEAD. A later constraint naming the same feature
	 * overwrites the earlier value. A name with no matching feature yields null, which putFeature
	 * ignores.
	 */
	public PlainEFMFeatureConfiguration getContextConfiguration(MFeature contextFeature) {
		Collection<MConstraint> languageConstraints = getLanguageConstraints();
		PlainEFMFeatureConfiguration configuration = new PlainEFMFeatureConfiguration();
		for (MConstraint constraint : languageConstraints) {
			logger.debug("check constraint {} for context {}", constraint, contextFeature.getName());
			// Constraints that do not mention the context by name are skipped.
			if (!constraintLanguage.getParser().getFeatureNames(constraint).contains(contextFeature.getName())) {
				continue;
			}
			logger.debug("found constraint for feature {}", contextFeature.getName());
			for (String featureName : constraintLanguage.getParser().getFeatureNames(constraint)) {
				if (!featureName.equals(contextFeature.getName())) {
					MFeature feature = getFeatureByName(featureName);
					if (constraintLanguage.getParser().isExclude(constraint)) {
						configuration.putFeature(feature, BoundedType.DEAD);
					} else {
						configuration.putFeature(feature, BoundedType.ALIVE);
					}
				}
			}
		}
		return configuration;
	}

	/**
	 * Walks every contained EObject of the model, at any depth, and indexes only those that are
	 * features.
	 */
	private void readFeatures(MFeatureModel model) {
		TreeIterator<EObject> iterator = model.eAllContents();
		while (iterator.hasNext()) {
			EObject object = iterator.next();
			if (MFeature.class.isInstance(object)) {
				MFeature feature = MFeature.class.cast(object);
				if (feature.getId() == null || feature.getId().isEmpty()) {
					logger.debug("no id set, use name {}", feature.getName());
					this.idToFeatures.put(feature.getName(), feature);
				} else {
					this.idToFeatures.put(feature.getId(), feature);
				}

				if (feature.getName() == null || feature.getName().isEmpty()) {
					logger.debug("no name set, use id {}", feature.getId());
					this.nameToFeatures.put(feature.getId(), feature);
				} else {
					this.nameToFeatures.put(feature.getName(), feature);
				}
			}
		}
	}

	/**
	 * Names reported by the parser that have no matching feature are dropped without logging.
	 */
	public List<MFeature> getFeaturesFromConstraint(MConstraint constraint) {
		List<MFeature> features = new ArrayList<MFeature>();
		for (String name : constraintLanguage.getParser().getFeatureNames(constraint)) {
			MFeature feature = getFeatureByName(name);
			if (feature != null) {
				features.add(feature);
			}
		}
		return features;
	}

	/**
	 * Reads the code text directly instead of going through the parser. It strips one leading "!",
	 * removes every parenthesis, splits on "&&", and records each part as true, or false when it
	 * starts with "!". For example, "!(A && !B)" gives A true and B false. An unknown name is
	 * logged and stored under a null key.
	 */
	public Map<MFeature, Boolean> getFeaturesFromAdditionalConstraint(MConstraint constraint) {
		Map<MFeature, Boolean> features = new HashMap<MFeature, Boolean>();
		String constraintString = constraint.getCode();
		if (constraintString.startsWith("!")) {
			constraintString = constraintString.substring(1);
		}
		constraintString = constraintString.replace("(", "").replace(")", "");
		String[] splitted = constraintString.split("&&");
		for (String feature : splitted) {
			Boolean status = true;
			feature = feature.trim();
			if (feature.startsWith("!")) {
				feature = feature.substring(1).trim();
				status = false;
			}
			MFeature mFeature = getFeatureByName(feature);
			if (mFeature == null) {
				logger.error("No Feature found for the name {}", feature);
			}
			features.put(mFeature, status);
		}
		return features;
	}

	public MFeature getFeature(String id) {
		return this.idToFeatures.get(id);
	}

	public MFeature getFeatureByName(String name) {
		return this.nameToFeatures.get(name);
	}

	/**
	 * Linear search over the contexts; returns null when no context has the id.
	 */
	public PlainEFMContext getContext(Integer id) {
		for (PlainEFMContext context : contextElements) {
			if (context.getId().equals(id)) {
				return context;
			}
		}
		return null;
	}

	/**
	 * Copies the id index values, so features that shared an index key appear only once.
	 */
	public List<MFeature> getFeatures() {
		return new ArrayList<MFeature>(this.idToFeatures.values());
	}

	public MFeatureModel getModel() {
		return model;
	}

	public Set<PlainEFMContext> getContextElements() {
		return contextElements;
	}

	public Collection<MConstraint> getConstraints() {
		return this.model.getConstraints();
	}

	public List<MConstraint> getLanguageConstraints() {
		List<MConstraint> languageConstraints = new ArrayList<MConstraint>();
		for (MConstraint constraint : getConstraints()) {
			if (constraint.getLanguage().equalsIgnoreCase(this.constraintLanguage.name())) {
				logger.debug("constraint is part of wanted language {}", constraint);
				languageConstraints.add(constraint);
			}
		}
		return languageConstraints;
	}

	/**
	 * Mutates the model in place and returns a new wrapper, while this instance keeps its old
	 * indexes and contexts. When no "Context" feature exists, it returns this wrapper unchanged.
	 */
	public PlainEFMFeatureModelWrapper removeContext() {

		MFeature rootContext = getFeatureByName(PlainEFMContext.ROOT_FEATURE);
		if (rootContext == null) {
			return this;
		}
		MFeatureGroup parentGroup = rootContext.getParentGroup();
		// Detaches the context feature from its parent group before its constraints and subgroups
		// are cleaned.
		parentGroup.getFeatures().remove(rootContext);
		removeFeature(this.getModel(), rootContext);
		return new PlainEFMFeatureModelWrapper(this.getModel());
	}

	/**
	 * Depth-first. It first removes every constraint that mentions the feature, using the
	 * additional-condition reading or the parser's feature names as the parser decides. It then
	 * recurses into each child of each group and finally drops the feature's groups, which
	 * detaches the children.
	 */
	private void removeFeature(MFeatureModel featureModel, MFeature toRemove) {
		List<MConstraint> constraintsToRemove = new ArrayList<MConstraint>();
		for (MConstraint constraint : featureModel.getConstraints()) {
			if (constraintLanguage.getParser().isAdditionalCondition(constraint)
					? getFeaturesFromAdditionalConstraint(constraint).containsKey(toRemove)
					: getFeaturesFromConstraint(constraint).contains(toRemove)) {
				constraintsToRemove.add(constraint);
			}
		}
		// Constraints are collected first and removed after the loop, so the list is not modified
		// while it is being iterated.
		featureModel.getConstraints().removeAll(constraintsToRemove);

		// Groups are removed only after the loop for the same reason.
		List<MFeatureGroup> groupToRemove = new ArrayList<>();
		for (MFeatureGroup group : toRemove.getFeatureGroups()) {
			for (MFeature child : group.getFeatures()) {
				removeFeature(featureModel, child);
			}
			groupToRemove.add(group);
		}
		toRemove.getFeatureGroups().removeAll(groupToRemove);

	}

	public PlainEFMConstraintLanguage getConstraintLanguage() {
		return constraintLanguage;
	}

	/**
	 * Returns null when no context has the name; if several match, the first in set iteration
	 * order wins.
	 */
	public PlainEFMContext getContextByName(String name) {
		for (PlainEFMContext context : contextElements) {
			if (context.getName().equals(name)) {
				return context;
			}
		}
		return null;
	}

}
