/*
 * Maps features to bound types and keeps a second index from feature id to feature, so values can
 * also be looked up by id. A hash code is built from the type ids taken in feature-id order and
 * cached; every method shown that changes the map clears this cache. Equality, ordering and the
 * integer vector form all read the same map.
 */
package de.evdaro.variability.maki.dice.core;

import de.evdaro.variability.featuremodel.MFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class PlainEFMFeatureConfiguration implements Comparable<PlainEFMFeatureConfiguration> {

	/**
	 * Feature-to-type map. The constructors copy the given map into a fresh HashMap, so later puts
	 * on the source map do not show up here.
	 */
	protected Map<MFeature, BoundedType> configuration;

	/**
	 * Filled from the map keys and by every put. removeFeature leaves its entry, so
	 * getLogicValueByID for a removed feature finds the feature but gets null from configuration.
	 */
	private HashMap<String, MFeature> featureMap = new HashMap<String, MFeature>();

	/**
	 * Cached hash, null until hashCode computes it and again after any mutation.
	 */
	private Integer hashCode;

	public PlainEFMFeatureConfiguration(Map<MFeature, BoundedType> configuration) {
		this.configuration = new HashMap<MFeature, BoundedType>();
		this.configuration.putAll(configuration);

		Iterator<MFeature> featureIt = this.configuration.keySet().iterator();
		while (featureIt.hasNext()) {
			MFeature feature = featureIt.next();
			this.featureMap.put(feature.getId(), feature);
		}
	}

	public PlainEFMFeatureConfiguration() {
		this(new HashMap<MFeature, BoundedType>(0));
	}

	/**
	 * Copies the other configuration's map, but the MFeature keys are the same objects.
	 */
	public PlainEFMFeatureConfiguration(PlainEFMFeatureConfiguration configuration) {
		this(configuration.configuration);
	}

	public Set<MFeature> getFeatures() {
		return configuration.keySet();
	}

	public BoundedType getLogicValue(MFeature feature) {
		return configuration.get(feature);
	}

	/**
	 * A null feature is ignored and leaves the cached hash as it was.
	 */
	public void putFeature(MFeature feature, BoundedType type) {
		if (feature != null) {
			clearHashCode();
			configuration.put(feature, type);
			featureMap.put(feature.getId(), feature);
		}
	}

	public void putFeatureConfiguration(PlainEFMFeatureConfiguration configuration) {
		clearHashCode();
		putFeatures(configuration.configuration);
	}

	public void putFeatures(Map<MFeature, BoundedType> configuration) {
		clearHashCode();
		this.configuration.putAll(configuration);
		for (MFeature feature : configuration.keySet()) {
			this.featureMap.put(feature.getId(), feature);
		}
	}

	public BoundedType removeFeature(MFeature toRemove) {
		clearHashCode();
		return configuration.remove(toRemove);
	}

	public boolean containsFeature(MFeature feature) {
		return configuration.containsKey(feature);
	}

	/**
	 * Only DEAD and ALIVE swap; UNBOUND and NOTCLASSIFIED stay unchanged, although the cached hash
	 * is still cleared.
	 */
	public void flipFeature(MFeature f) {
		clearHashCode();
		if (this.configuration.get(f).equals(BoundedType.DEAD))
			configuration.put(f, BoundedType.ALIVE);
		else if (this.configuration.get(f).equals(BoundedType.ALIVE))
			configuration.put(f, BoundedType.DEAD);

	}

	private void clearHashCode() {
		this.hashCode = null;
	}

	@Override
	public int hashCode() {
		if (this.hashCode == null) {
			this.hashCode = getBoundedTypeString().hashCode();
		}
		return this.hashCode;
	}

	/**
	 * Sorts the features by id string and concatenates their type ids. For example, features "1"
	 * ALIVE, "2" DEAD and "3" UNBOUND give "021". The feature ids themselves are not in the
	 * string, which is why equals also compares the maps.
	 */
	public String getBoundedTypeString() {
		List<MFeature> features = new ArrayList<MFeature>(getFeatures());
		Collections.sort(features, new PlainEFMFeatureComparator());

		StringBuffer buffer = new StringBuffer();
		for (MFeature feature : features) {
			BoundedType type = getLogicValue(feature);
			buffer.append(type.getId());
		}
		return buffer.toString();

	}

	public PlainEFMFeatureConfiguration clone() {
		return new PlainEFMFeatureConfiguration(configuration);
	}

	/**
	 * The cached hashes act as a quick filter before the full map comparison.
	 */
	public boolean equals(Object object) {
		if (PlainEFMFeatureConfiguration.class.isInstance(object)) {
			return this.hashCode() == object.hashCode()
					&& this.configuration.equals(PlainEFMFeatureConfiguration.class.cast(object).configuration);
		}
		return false;
	}

	/**
	 * Lists only ALIVE feature names in braces, in map order. The final replace drops the trailing
	 * separator, turning {A, B, } into {A, B}.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		for (MFeature feature : getFeatures()) {
			switch (getLogicValue(feature)) {
			case ALIVE:
				// features named BCS and Mode are left out
				if (!feature.getName().equals("BCS") && !feature.getName().equals("Mode")) {
					buffer.append(feature.getName());
					buffer.append(", ");
				}
				break;
			default:
				break;
			}
		}
		buffer.append("}");
		return buffer.toString().replace(", }", "}");
	}

	public boolean isEmpty() {
		return this.configuration.isEmpty();
	}

	public int size() {
		return this.configuration.size();
	}

	public BoundedType getLogicValueByID(String id) {
		return this.configuration.get(this.featureMap.get(id));
	}

	/**
	 * Works on a copy of the map. Each id must parse as an integer or NumberFormatException is
	 * thrown. For example, "4" ALIVE and "7" DEAD yield 4 and -7, other types are skipped, and the
	 * order follows HashMap iteration.
	 */
	public Vector<Integer> getVectorConfiguration() {
		Vector<Integer> toReturn = new Vector<Integer>();

		HashMap<MFeature, BoundedType> conf = new HashMap<MFeature, BoundedType>();
		conf.putAll(configuration);

		Set<Map.Entry<MFeature, BoundedType>> entrySet = conf.entrySet();
		Iterator<Map.Entry<MFeature, BoundedType>> iterator = entrySet.iterator();

		Map.Entry<MFeature, BoundedType> entry = null;
		while (iterator.hasNext()) {
			entry = iterator.next();
			switch (entry.getValue()) {
			case ALIVE:
				toReturn.add(Integer.parseInt(entry.getKey().getId()));
				break;
			case DEAD:
				toReturn.add(Integer.parseInt(entry.getKey().getId()) * -1);
				break;
			default:
				break;
			}
		}

		return toReturn;
	}

	/**
	 * With different feature counts, the smaller configuration ranks first. With equal counts, the
	 * first feature missing from the other gives -1 and the first differing value gives 1, so the
	 * result depends on which side is asked; 0 means the same features with the same values.
	 */
	@Override
	public int compareTo(PlainEFMFeatureConfiguration configuration) {
		// Size check
		if (getFeatures().size() != configuration.getFeatures().size()) {
			return getFeatures().size() < configuration.getFeatures().size() ? -1 : 1;
		}

		for (MFeature feature : getFeatures()) {
			if (!configuration.containsFeature(feature)) {
				return -1;
			} else if (getLogicValue(feature) != configuration.getLogicValue(feature)) {
				return 1;
			}

		}
		return 0;
	}

	/**
	 * Returns the live map, not a copy; writing to it does not reset the cached hash.
	 */
	public Map<MFeature, BoundedType> getConfiguration() {
		return this.configuration;
	}

}
