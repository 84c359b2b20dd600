/*
 * Feature group kind with no members beyond MFeatureGroup.
 */
package de.evdaro.variability.featuremodel;

public interface MAndFeatureGroup extends MFeatureGroup {
}
