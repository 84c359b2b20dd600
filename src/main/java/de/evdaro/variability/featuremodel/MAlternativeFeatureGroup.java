/*
 * Feature group kind that adds nothing to MFeatureGroup.
 */
package de.evdaro.variability.featuremodel;

public interface MAlternativeFeatureGroup extends MFeatureGroup {
}
