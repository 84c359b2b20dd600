package de.evdaro.variability.maki.dice.solver.builder;

import de.evdaro.variability.featuremodel.MFeature;
import de.evdaro.variability.maki.dice.core.UnknownStatementException;

import java.util.ArrayList;

/**
 * Interface for a build tool which helps to configure a product line feature model defined in EFM. The
 * interface defines some methods wich help to handle the alternative, optional, and mandatory dependency 
 * definition of EFMs. The implementation of the build method depends on  the configuration environment.
 * 
 */
public interface IPlainEFMConfigModelBuilder extends IPlainEFMModelBuilder {

	/**
	 * Add a "at least" condition to the feature model. 
	 * @param source is the parent feature of the group
	 * @param affectedFeatureGroups a list of feature groups 
	 * @param featureValues a list of boolean values for the feature groups
	 * @param quantifierGroups a list of quantities/numbers
	 */
	void buildAtLeastConditions(MFeature source, ArrayList<ArrayList<MFeature>> affectedFeatureGroups, ArrayList<ArrayList<Integer>> featureValues,
			ArrayList<Integer> quantifierGroups) throws UnknownStatementException;

	/**
	 * Add a "at least" guard condition to the feature model. 
	 * @param source is the parent feature of the group
	 * @param affectedFeatureGroups a list of feature groups
	 * @param featureValues a list of boolean values for the feature groups
	 * @param quantifierGroups a list of quantities/numbers
	 * @throws UnknownStatementException
	 */
	void buildAtLeastGuards(MFeature source, ArrayList<ArrayList<MFeature>> affectedFeatureGroups, ArrayList<ArrayList<Integer>> featureValues, 
			ArrayList<Integer> quantifierGroups) throws UnknownStatementException;

	/**
	 * Add a "at most" condition to the feature model. 
	 * @param source is the parent feature of the group
	 * @param affectedFeatureGroups a list of feature groups
	 * @param featureValues a list of boolean values for the feature groups
	 * @param quantifierGroups a list of quantities/numbers
	 */
	void buildAtMostConditions(MFeature source, ArrayList<ArrayList<MFeature>> affectedFeatureGroups, ArrayList<ArrayList<Integer>> featureValues, 
			ArrayList<Integer> quantifierGroups) throws UnknownStatementException;

	/**
	 * Add a "at most" guard condition to the feature model.
	 * @param source is the parent feature of the group
	 * @param affectedFeatureGroups a list of feature groups
	 * @param featureValues a list of boolean values for the feature groups
	 * @param quantifierGroups a list of quantities/numbers
	 * @throws UnknownStatementException
	 */
	void buildAtMostGuards(MFeature source, ArrayList<ArrayList<MFeature>> affectedFeatureGroups, ArrayList<ArrayList<Integer>> featureValues,
			ArrayList<Integer> quantifierGroups) throws UnknownStatementException;

}
