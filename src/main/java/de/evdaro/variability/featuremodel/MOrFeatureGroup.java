package de.evdaro.variability.featuremodel;

/**
 * An MOrFeatureGroup allows to select in a feature model for one of its features of
 * the group at least one sub entity
 * 
 */
public interface MOrFeatureGroup extends MFeatureGroup {
}
