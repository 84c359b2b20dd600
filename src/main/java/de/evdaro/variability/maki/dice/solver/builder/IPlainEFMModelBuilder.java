package de.evdaro.variability.maki.dice.solver.builder;

import de.evdaro.variability.featuremodel.MConstraint;
import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.featuremodel.MFeatureAttribute;
import de.evdaro.variability.maki.dice.core.PlainEFMFeatureModelWrapper;
import de.evdaro.variability.maki.dice.core.UnknownStatementException;
import de.evdaro.variability.maki.dice.solver.PlainEFMFeatureModelSolver;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.sat4j.specs.ContradictionException;

/**
 * This interface defines a builder for a model solver. The interface defines a list of build methods which are used by the FeatureModelWrapper
 * to wrap the source feature model with some additional information and translate them into a solver specific implementation. 
 * The implementation of the build method depends on  the configuration environment.
 * 
 */
public interface IPlainEFMModelBuilder {

	/**
	 * Adds all constraints to the solver model.
	 * @param constraints all constraints which are defined in the feature model
	 * @param featureModelWrapper is the feature model interface which was used and filled by the configurator
	 * @throws UnknownStatementException if the constraint language is not supported
	 */
	void buildConstraints(Collection<MConstraint> constraints, PlainEFMFeatureModelWrapper featureModelWrapper) throws UnknownStatementException;

	
	/**
	 * Add an additional condition to the feature model.
	 * @param conditions a map of features and their condition values. If an entry has the value true this means the feature should occur, 
	 * if an entry is false the feature must not occur.   
	 * @throws ContradictionException 
	 */
	void addAdditionalConstraint(Map<MFeature, Boolean> conditions) throws UnknownStatementException, ContradictionException;

	/**
	 * Adds all exclude dependencies of a feature to the solver model
	 * @param source the feature in the feature model which excludes other features described in targets
	 * @param targets all target features which should not occur together with source.
	 * @throws UnknownStatementException
	 */
	void buildExcludeDependencies(MFeature source, List<MFeature> targets) throws UnknownStatementException;

	/**
	 * Adds all require dependencies of a feature to the solver model
	 * @param source the feature in the feature model which requires other features described in targets
	 * @param targets all target features which should occur if source occurs.
	 * @throws UnknownStatementException
	 */
	void buildRequireDependencies(MFeature source, List<MFeature> targets) throws UnknownStatementException;

	/**
	 * Adds such children to the solver model where the feature must occur after the parent.
	 * @param parent is the parent feature of the mandatory features
	 * @param mandatoryFeatures all features are mandatory dependent on feature
	 * @throws UnknownStatementException
	 */
	void buildMandatoryChildren(MFeature parent, List<MFeature> mandatoryFeatures) throws UnknownStatementException;;

	
	/**
	 * Creates a feature configuration with all children as optional, i.e. the group occurs but must not be set.
	 * That is used in solver and the main feature model solver will care about the right configuration. This can be
	 * necessary for partial solver which have never seen the parent feature.
	 * @param source is the parent feature of the group
	 * @param optionalFeatures all features which are optional
	 * @param parent is the group parent feature.  
	 * @throws UnknownStatementException
	 */
	void buildOptionalChildren(MFeature source, List<MFeature> optionalFeatures, MFeature parent) throws UnknownStatementException;

	/**
	 * Creates a feature configuration with one of possible occurrence of the group, i.e. a feature is always dead 
	 * and one alive. That is used in solver and the main feature model solver will care about the right configuration. 
	 * This can be necessary for partial solver which have never seen the parent feature.
	 * @param source is the parent feature of the group
	 * @param orFeatures features which can occur alive and dead together in one group
	 * @param parent is the group parent feature.  
	 * @throws UnknownStatementException
	 */
	void buildAlternativeChildren(MFeature source, List<MFeature> orFeatures, MFeature parent) throws UnknownStatementException;
	
	/**
	 * Creates a feature configuration with min 1 and max n alive features, i.e. a feature can be dead 
	 * and alive at the same time. 
	 * This can be necessary for partial solver which have never seen the parent feature.
	 * @param source is the parent feature of the or group
	 * @param orFeatures features which are in a group
	 * @param parent is the group parent feature.  
	 * @throws UnknownStatementException
	 */
	void buildOrChildren(MFeature source, List<MFeature> orFeatures, MFeature parent) throws UnknownStatementException;	

	
	/**
	 * Creates a feature configuration with an alive root feature, i.e. all other features can not be or are always dead. 
	 * @param source is the root feature
	 * @throws UnknownStatementException
	 */
	void buildRootFeature(MFeature source) throws UnknownStatementException;

	/**
	 * Adds the feature to local feature model wrapper, it is defined as generic or null. That is necessary when a new 
	 * feature node is added to the feature model because the generic solver has not all data to create a solver 
	 * constraint at this point. 
	 * @param feature to add
	 */
	void addMapping(MFeature feature);
	
	/**
	 * Removes the feature from local feature model wrapper because it has been recognized as invalid when 
	 * (or after) a new feature node is added to the feature model. 
	 * @param feature to remove 
	 * @throws UnknownStatementException
	 */	
	void removeMapping(MFeature feature)throws UnknownStatementException;
	
	/**
	 * Gets an attribute value with a specified name for the given feature. 
	 * @param feature to get the attribute from
	 * @param attributeName
	 * @return the attribute for name and feature
	 */
	MFeatureAttribute getAttribute(MFeature feature, String attributeName);
	

	/**
	 * Gets the solver feature model finally built up. The result must be build from the feature model given by setFeatureModelWrapper() and constraints 
	 * from buildConstraints() and nested structures and dependencies given by the other build methods.
	 * @return an solver 
	 */
	PlainEFMFeatureModelSolver getResult();

	/**
	 * Supplies the feature model that getResult() builds its solver from. In the abstract builder
	 * the wrapper is stored as given and replaces any earlier one. buildConstraints, however,
	 * receives its own wrapper argument and does not read this one, so the two can differ.
	 */
	void setFeatureModelWrapper(PlainEFMFeatureModelWrapper featureModelWrapper);

	/**
	 * Returns the last wrapper set, or null if none has been set yet.
	 */
	PlainEFMFeatureModelWrapper getFeatureModelWrapper();
}
