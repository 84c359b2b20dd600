/*
 * Feature-model transformer with a fixed behaviour. getName and importModel throw
 * UnsupportedOperationException, exportModel returns null, both capability checks return true, and
 * both format names are the same fixed label.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MFeatureModel;
import de.evdaro.variability.featuremodel.MFeatureModelTransformer;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class MFeatureModelTransformerImpl extends EObjectImpl implements MFeatureModelTransformer {

	protected MFeatureModelTransformerImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return FeaturemodelPackage.Literals.MFEATURE_MODEL_TRANSFORMER;
	}
	@Override
	public String getName() {
		throw new UnsupportedOperationException();
	}
	@Override
	public MFeatureModel importModel(String path) {
		throw new UnsupportedOperationException();
	}
	@Override
	public EObject exportModel(MFeatureModel featureModel) {
		// Returns null for any model passed in.
		return null;
	}
	@Override
	public boolean canImport() {
		return true;
	}
	@Override
	public boolean canExport() {
		return true;
	}
	@Override
	public String getImportFormatName() {
		// Same label as getExportFormatName, so one name stands for both directions.
		return "Evdaro Default";
	}
	@Override
	public String getExportFormatName() {
		return "Evdaro Default";
	}
} //MFeatureModelTransformerImpl
