package de.evdaro.core.datamodel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>MAttribute</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.core.datamodel.MAttribute#getVisibility <em>Visibility</em>}</li>
 * </ul>
 *
 * @see de.evdaro.core.datamodel.DatamodelPackage#getMAttribute()
 * @model
 * @generated
 */
public interface MAttribute extends MNamedEntity {
	/**
	 * Returns the value of the '<em><b>Visibility</b></em>' attribute.
	 * The default value is <code>"public"</code>.
	 * The literals are from the enumeration {@link de.evdaro.core.datamodel.MEVisibility}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Visibility</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Visibility</em>' attribute.
	 * @see de.evdaro.core.datamodel.MEVisibility
	 * @see #setVisibility(MEVisibility)
	 * @see de.evdaro.core.datamodel.DatamodelPackage#getMAttribute_Visibility()
	 * @model default="public"
	 * @generated
	 */
	MEVisibility getVisibility();

	/**
	 * Sets the value of the '{@link de.evdaro.core.datamodel.MAttribute#getVisibility <em>Visibility</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Visibility</em>' attribute.
	 * @see de.evdaro.core.datamodel.MEVisibility
	 * @see #getVisibility()
	 * @generated
	 */
	void setVisibility(MEVisibility value);

} // MAttribute
