/*
 * A feature configuration labelled as a context and identified by a name and an integer id derived
 * from a string hash. The wrapper builds one for each child of the "Context" feature, pairing that
 * child with the features its constraints force alive or dead.
 */
package de.evdaro.variability.maki.dice.core;

import de.evdaro.variability.featuremodel.MFeature;

public class PlainEFMContext extends PlainEFMFeatureConfiguration {

	/**
	 * Name of the feature whose groups hold the individual context features.
	 */
	public static String ROOT_FEATURE = "Context";

	private String name;
	private Integer id;

	private MFeature feature;

	/**
	 * Both the name and the hashed id come from the given string, and no context feature is
	 * attached.
	 */
	public PlainEFMContext(String id, PlainEFMFeatureConfiguration featureConfiguration) {
		super(featureConfiguration);
		this.id = id.hashCode();
		this.name = id;
	}

	/**
	 * The name prefers the feature's name and falls back to its id. The id prefers the hash of the
	 * feature's id and falls back to the hash of its name.
	 */
	public PlainEFMContext(MFeature feature, PlainEFMFeatureConfiguration featureConfiguration) {
		super(featureConfiguration);
		if (feature.getName() != null && !feature.getName().isEmpty()) {
			this.name = feature.getName();
		} else {
			this.name = feature.getId();
		}
		if (feature.getId() != null && !feature.getId().isEmpty()) {
			this.id = feature.getId().hashCode();
		} else {
			this.id = feature.getName().hashCode();
		}
		this.feature = feature;
	}

	public String getName() {
		return name;
	}

	public Integer getId() {
		return id;
	}

	@Override
	public int hashCode() {
		return getId();
	}

	/**
	 * Equal ids are not enough on their own; the inherited comparison must also find the same
	 * features with the same values.
	 */
	@Override
	public boolean equals(Object object) {
		if (PlainEFMContext.class.isInstance(object)) {
			return getId().equals(PlainEFMContext.class.cast(object).getId())
					&& this.compareTo(PlainEFMContext.class.cast(object)) == 0;
		}
		return false;
	}

	/**
	 * Rebuilds through whichever constructor matches how this context was made; super.clone copies
	 * the configuration map.
	 */
	@Override
	public PlainEFMContext clone() {
		if (getContextFeature() == null) {
			return new PlainEFMContext(getName(), super.clone());
		}
		return new PlainEFMContext(getContextFeature(), super.clone());
	}

	@Override
	public String toString() {
		return "context " + this.getName();
	}

	public MFeature getContextFeature() {
		return feature;
	}

	public void setContextFeature(MFeature feature) {
		this.feature = feature;
	}

}
