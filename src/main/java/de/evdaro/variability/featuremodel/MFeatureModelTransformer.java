package de.evdaro.variability.featuremodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Imports feature models from and exports them to other formats
 * 
 */
public interface MFeatureModelTransformer extends EObject {

  String getName();

  MFeatureModel importModel(String file);

  EObject exportModel(MFeatureModel model);

  /**
   * canImport() and canExport() tell which of the two directions this transformer supports.
   */
  boolean canImport();

  boolean canExport();

  String getImportFormatName();

  String getExportFormatName();
}
