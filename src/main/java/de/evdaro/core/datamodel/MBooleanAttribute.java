package de.evdaro.core.datamodel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>MBoolean Attribute</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.core.datamodel.MBooleanAttribute#isInitValue <em>Init Value</em>}</li>
 *   <li>{@link de.evdaro.core.datamodel.MBooleanAttribute#isValue <em>Value</em>}</li>
 * </ul>
 *
 * @see de.evdaro.core.datamodel.DatamodelPackage#getMBooleanAttribute()
 * @model
 * @generated
 */
public interface MBooleanAttribute extends MAttribute {
	/**
	 * Returns the value of the '<em><b>Init Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Init Value</em>' attribute.
	 * @see #setInitValue(boolean)
	 * @see de.evdaro.core.datamodel.DatamodelPackage#getMBooleanAttribute_InitValue()
	 * @model
	 * @generated
	 */
	boolean isInitValue();

	/**
	 * Sets the value of the '{@link de.evdaro.core.datamodel.MBooleanAttribute#isInitValue <em>Init Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Init Value</em>' attribute.
	 * @see #isInitValue()
	 * @generated
	 */
	void setInitValue(boolean value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(boolean)
	 * @see de.evdaro.core.datamodel.DatamodelPackage#getMBooleanAttribute_Value()
	 * @model
	 * @generated
	 */
	boolean isValue();

	/**
	 * Sets the value of the '{@link de.evdaro.core.datamodel.MBooleanAttribute#isValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #isValue()
	 * @generated
	 */
	void setValue(boolean value);

} // MBooleanAttribute
