package de.evdaro.core.datamodel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>MNamed Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.evdaro.core.datamodel.MNamedEntity#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see de.evdaro.core.datamodel.DatamodelPackage#getMNamedEntity()
 * @model
 * @generated
 */
public interface MNamedEntity extends MEntity {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see de.evdaro.core.datamodel.DatamodelPackage#getMNamedEntity_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link de.evdaro.core.datamodel.MNamedEntity#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

} // MNamedEntity
