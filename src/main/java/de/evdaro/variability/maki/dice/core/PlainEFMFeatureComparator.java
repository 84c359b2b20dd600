package de.evdaro.variability.maki.dice.core;

import de.evdaro.variability.featuremodel.MFeature;

import java.util.Comparator;

public class PlainEFMFeatureComparator implements Comparator<MFeature> {

	@Override
	public int compare(MFeature arg0, MFeature arg1) {
		return arg0.getId().compareTo(arg1.getId());
	}

}
