/*
 * Orders features by comparing their id strings lexicographically, so "10" sorts before "9".
 */
package de.evdaro.variability.maki.dice.core;

import de.evdaro.variability.featuremodel.MFeature;

import java.util.Comparator;

public class PlainEFMFeatureComparator implements Comparator<MFeature> {

	@Override
	public int compare(MFeature feature1, MFeature feature2) {
		return feature1.getId().compareTo(feature2.getId());
	}

}
