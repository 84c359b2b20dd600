package de.evdaro.core.datamodel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>MRanged Integer Attribute</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.core.datamodel.MRangedIntegerAttribute#getMaximum <em>Maximum</em>}</li>
 *   <li>{@link de.evdaro.core.datamodel.MRangedIntegerAttribute#getMinimum <em>Minimum</em>}</li>
 * </ul>
 *
 * @see de.evdaro.core.datamodel.DatamodelPackage#getMRangedIntegerAttribute()
 * @model
 * @generated
 */
public interface MRangedIntegerAttribute extends MIntegerAttribute {
	/**
	 * Returns the value of the '<em><b>Maximum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Maximum</em>' attribute.
	 * @see #setMaximum(int)
	 * @see de.evdaro.core.datamodel.DatamodelPackage#getMRangedIntegerAttribute_Maximum()
	 * @model
	 * @generated
	 */
	int getMaximum();

	/**
	 * Sets the value of the '{@link de.evdaro.core.datamodel.MRangedIntegerAttribute#getMaximum <em>Maximum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Maximum</em>' attribute.
	 * @see #getMaximum()
	 * @generated
	 */
	void setMaximum(int value);

	/**
	 * Returns the value of the '<em><b>Minimum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Minimum</em>' attribute.
	 * @see #setMinimum(int)
	 * @see de.evdaro.core.datamodel.DatamodelPackage#getMRangedIntegerAttribute_Minimum()
	 * @model
	 * @generated
	 */
	int getMinimum();

	/**
	 * Sets the value of the '{@link de.evdaro.core.datamodel.MRangedIntegerAttribute#getMinimum <em>Minimum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Minimum</em>' attribute.
	 * @see #getMinimum()
	 * @generated
	 */
	void setMinimum(int value);

} // MRangedIntegerAttribute
