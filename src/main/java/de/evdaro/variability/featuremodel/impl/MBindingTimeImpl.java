/*
 * Implements a binding time that lives in a feature model's binding-times list. It links to
 * neighbouring binding times through previous and next, holds a contained description, and carries
 * an isDynamic flag. The link to the feature model is not a field of its own: it is the EMF
 * container under feature ID MBINDING_TIME__FEATURE_MODEL. eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature keep that container in step with the model's list. Setters send
 * SET notifications when listeners are attached, and the reflective eGet, eSet, eUnset and eIsSet
 * map feature IDs onto the typed accessors.
 */
package de.evdaro.variability.featuremodel.impl;

import de.evdaro.core.datamodel.impl.MNamedEntityImpl;
import de.evdaro.variability.featuremodel.FeaturemodelPackage;
import de.evdaro.variability.featuremodel.MBindingTime;
import de.evdaro.variability.featuremodel.MDescription;
import de.evdaro.variability.featuremodel.MFeatureModel;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Dynamic or static reference points in time, where exact one time slot could
 * be defined to which a feature or attribute could be bound
 * 
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.evdaro.variability.featuremodel.impl.MBindingTimeImpl#isIsDynamic <em>Is Dynamic</em>}</li>
 * </ul>
 */
public class MBindingTimeImpl extends MNamedEntityImpl implements MBindingTime {
  /**
   * The cached value of the '{@link #getPrevious() <em>Previous</em>}' reference.
   * @see #getPrevious()
   */
  protected MBindingTime previous;

  /**
     * The cached value of the '{@link #getNext() <em>Next</em>}' reference.
     * @see #getNext()
     */
    protected MBindingTime next;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' containment reference.
     * @see #getDescription()
     */
  protected MDescription description;

    /**
     * The default value of the '{@link #isIsDynamic() <em>Is Dynamic</em>}'
     * attribute.
     * @see #isIsDynamic()
     */
    protected static final boolean IS_DYNAMIC_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isIsDynamic() <em>Is Dynamic</em>}'
     * attribute.
     * @see #isIsDynamic()
     */
    protected boolean isDynamic = IS_DYNAMIC_EDEFAULT;

  /**
   * Protected, so code outside this package obtains instances through the factory's
   * createMBindingTime.
   */
  protected MBindingTimeImpl() {
    }

    /**
     * EMF reflection and the feature IDs used below resolve against this metaclass.
     */
    @Override
    protected EClass eStaticClass() {
      return FeaturemodelPackage.Literals.MBINDING_TIME;
    }

  public MFeatureModel getFeatureModel() {
    // An object held by some other container feature, or not contained at all, reports null rather
    // than its container.
    if (eContainerFeatureID() != FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL) {
      return null;
    }
    return (MFeatureModel) eInternalContainer();
  }

  /**
   * This only updates the container pointer and queues notifications. It does not touch the
   * model's list, so the list side must be handled by setFeatureModel or by the model itself.
   */
  public NotificationChain basicSetFeatureModel(MFeatureModel newFeatureModel,
      NotificationChain msgs) {
    msgs = eBasicSetContainer((InternalEObject) newFeatureModel,
        FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL, msgs);
    return msgs;
  }

  public void setFeatureModel(MFeatureModel newFeatureModel) {
    // Work is done when the new model differs from the current container, or when the container is
    // the same object but reached through another feature. Re-setting the model that already holds
    // this object through BINDING_TIMES only sends a notification whose old and new values are
    // equal.
    if (newFeatureModel != eInternalContainer()
        || (eContainerFeatureID() != FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL && newFeatureModel != null)) {
      // isAncestor is true when this binding time already contains the new model directly or
      // indirectly; setting it as container would form a cycle.
      if (EcoreUtil.isAncestor(this, newFeatureModel))
        throw new IllegalArgumentException(
            "Recursive containment not allowed for " + toString());
      NotificationChain msgs = null;
      // Leaving the old container first also removes this object from the old model's list,
      // through eBasicRemoveFromContainerFeature.
      if (eInternalContainer() != null)
        msgs = eBasicRemoveFromContainer(msgs);
      // The new model is asked to add this object to its binding-times list before the container
      // pointer changes.
      if (newFeatureModel != null)
        msgs = ((InternalEObject) newFeatureModel).eInverseAdd(this,
            FeaturemodelPackage.MFEATURE_MODEL__BINDING_TIMES,
            MFeatureModel.class, msgs);
      // The pointer is set last, and the notifications collected across all three steps are
      // dispatched together, so listeners see a consistent state.
      msgs = basicSetFeatureModel(newFeatureModel, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL, newFeatureModel,
          newFeatureModel));
  }

    /**
     * When previous is an unresolved proxy, the resolved object replaces it in the field, and
     * RESOLVE is sent only if resolution produced a different object. If resolution fails, the
     * proxy is kept and nothing is sent.
     */
    public MBindingTime getPrevious() {
      if (previous != null && previous.eIsProxy()) {
        InternalEObject oldPrevious = (InternalEObject) previous;
        previous = (MBindingTime) eResolveProxy(oldPrevious);
        if (previous != oldPrevious) {
          if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                FeaturemodelPackage.MBINDING_TIME__PREVIOUS, oldPrevious, previous));
        }
      }
      return previous;
    }

    /**
     * Returns the raw field without resolving it; eGet uses this when resolve is false.
     */
    public MBindingTime basicGetPrevious() {
      return previous;
    }

    /**
     * previous is a plain reference, so setting it does not change the other binding time's next;
     * both directions must be kept in line by the caller.
     */
    public void setPrevious(MBindingTime newPrevious) {
      MBindingTime oldPrevious = previous;
      previous = newPrevious;
      if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET,
            FeaturemodelPackage.MBINDING_TIME__PREVIOUS, oldPrevious, previous));
    }

    /**
     * Same proxy resolution as getPrevious, applied to next.
     */
    public MBindingTime getNext() {
      if (next != null && next.eIsProxy()) {
        InternalEObject oldNext = (InternalEObject) next;
        next = (MBindingTime) eResolveProxy(oldNext);
        if (next != oldNext) {
          if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                FeaturemodelPackage.MBINDING_TIME__NEXT, oldNext, next));
        }
      }
      return next;
    }

    public MBindingTime basicGetNext() {
      return next;
    }

    /**
     * Like setPrevious, this leaves the other binding time's previous reference unchanged.
     */
    public void setNext(MBindingTime newNext) {
      MBindingTime oldNext = next;
      next = newNext;
      if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET,
            FeaturemodelPackage.MBINDING_TIME__NEXT, oldNext, next));
    }

    public MDescription getDescription() {
      return description;
    }

    /**
     * The SET notification is added to the given chain, or starts a new chain when msgs is null.
     */
    public NotificationChain basicSetDescription(MDescription newDescription,
        NotificationChain msgs) {
      MDescription oldDescription = description;
      description = newDescription;
      if (eNotificationRequired()) {
        ENotificationImpl notification = new ENotificationImpl(this,
            Notification.SET, FeaturemodelPackage.MBINDING_TIME__DESCRIPTION,
            oldDescription, newDescription);
        if (msgs == null)
          msgs = notification;
        else
          msgs.add(notification);
      }
      return msgs;
    }

    public void setDescription(MDescription newDescription) {
      if (newDescription != description) {
        NotificationChain msgs = null;
        // the description is a containment without opposite reference
        if (description != null)
          msgs = ((InternalEObject) description).eInverseRemove(this,
              EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MBINDING_TIME__DESCRIPTION, null,
              msgs);
        // Adding through the negative offset ID makes this object the new description's container,
        // which first detaches that description from any earlier container.
        if (newDescription != null)
          msgs = ((InternalEObject) newDescription).eInverseAdd(this,
              EOPPOSITE_FEATURE_BASE - FeaturemodelPackage.MBINDING_TIME__DESCRIPTION, null,
              msgs);
        // The field changes only after both container updates, and a single dispatch delivers all
        // queued notifications.
        msgs = basicSetDescription(newDescription, msgs);
        if (msgs != null)
          msgs.dispatch();
      } else if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET,
            FeaturemodelPackage.MBINDING_TIME__DESCRIPTION, newDescription,
            newDescription));
    }

    public boolean isIsDynamic() {
      return isDynamic;
    }

    /**
     * A notification is sent even when the value does not change, carrying equal old and new
     * values.
     */
    public void setIsDynamic(boolean newIsDynamic) {
      boolean oldIsDynamic = isDynamic;
      isDynamic = newIsDynamic;
      if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET,
            FeaturemodelPackage.MBINDING_TIME__IS_DYNAMIC, oldIsDynamic,
            isDynamic));
    }

    /**
     * Reached when the model adds this object to its binding-times list. Any current container is
     * left first, so an object sits in at most one container.
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd,
        int featureID, NotificationChain msgs) {
      switch (featureID) {
        case FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL:
          if (eInternalContainer() != null)
            msgs = eBasicRemoveFromContainer(msgs);
          return basicSetFeatureModel((MFeatureModel) otherEnd, msgs);
      }
      return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
        int featureID, NotificationChain msgs) {
      switch (featureID) {
        case FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL:
          return basicSetFeatureModel(null, msgs);
        // Reached when the description is moved into another container, which clears this field
        // without notifying the description again.
        case FeaturemodelPackage.MBINDING_TIME__DESCRIPTION:
          return basicSetDescription(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * When this binding time leaves its feature model, the model is told to drop it from its
     * binding-times list.
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(
        NotificationChain msgs) {
      switch (eContainerFeatureID()) {
        case FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL:
          return eInternalContainer().eInverseRemove(this,
              FeaturemodelPackage.MFEATURE_MODEL__BINDING_TIMES,
              MFeatureModel.class, msgs);
      }
      return super.eBasicRemoveFromContainerFeature(msgs);
    }

    /**
     * Only previous and next honour the resolve flag; the feature model and the description are
     * returned directly.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
        case FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL:
          return getFeatureModel();
        case FeaturemodelPackage.MBINDING_TIME__PREVIOUS:
          if (resolve) return getPrevious();
          return basicGetPrevious();
        case FeaturemodelPackage.MBINDING_TIME__NEXT:
          if (resolve) return getNext();
          return basicGetNext();
        case FeaturemodelPackage.MBINDING_TIME__DESCRIPTION:
          return getDescription();
        case FeaturemodelPackage.MBINDING_TIME__IS_DYNAMIC:
          return isIsDynamic();
      }
      return super.eGet(featureID, resolve, coreType);
    }

    /**
     * newValue is cast to the feature's type, so a value of the wrong type throws
     * ClassCastException. A null value for isDynamic fails when it is unboxed.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
      switch (featureID) {
        case FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL:
          setFeatureModel((MFeatureModel) newValue);
          return;
        case FeaturemodelPackage.MBINDING_TIME__PREVIOUS:
          setPrevious((MBindingTime) newValue);
          return;
        case FeaturemodelPackage.MBINDING_TIME__NEXT:
          setNext((MBindingTime) newValue);
          return;
        case FeaturemodelPackage.MBINDING_TIME__DESCRIPTION:
          setDescription((MDescription) newValue);
          return;
        case FeaturemodelPackage.MBINDING_TIME__IS_DYNAMIC:
          setIsDynamic((Boolean) newValue);
          return;
      }
      super.eSet(featureID, newValue);
    }

    /**
     * Unsetting clears the references to null and resets isDynamic to its default, false. Clearing
     * the feature model also detaches this object from the model's list.
     */
    @Override
    public void eUnset(int featureID) {
      switch (featureID) {
        case FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL:
          setFeatureModel((MFeatureModel) null);
          return;
        case FeaturemodelPackage.MBINDING_TIME__PREVIOUS:
          setPrevious((MBindingTime) null);
          return;
        case FeaturemodelPackage.MBINDING_TIME__NEXT:
          setNext((MBindingTime) null);
          return;
        case FeaturemodelPackage.MBINDING_TIME__DESCRIPTION:
          setDescription((MDescription) null);
          return;
        case FeaturemodelPackage.MBINDING_TIME__IS_DYNAMIC:
          setIsDynamic(IS_DYNAMIC_EDEFAULT);
          return;
      }
      super.eUnset(featureID);
    }

    /**
     * isDynamic counts as set only when it is true. previous and next are tested on their raw
     * fields, without resolving proxies.
     */
    @Override
    public boolean eIsSet(int featureID) {
      switch (featureID) {
        case FeaturemodelPackage.MBINDING_TIME__FEATURE_MODEL:
          return getFeatureModel() != null;
        case FeaturemodelPackage.MBINDING_TIME__PREVIOUS:
          return previous != null;
        case FeaturemodelPackage.MBINDING_TIME__NEXT:
          return next != null;
        case FeaturemodelPackage.MBINDING_TIME__DESCRIPTION:
          return description != null;
        case FeaturemodelPackage.MBINDING_TIME__IS_DYNAMIC:
          return isDynamic != IS_DYNAMIC_EDEFAULT;
      }
      return super.eIsSet(featureID);
    }

    /**
     * Proxies print only the base text; other objects append the flag, for example " (isDynamic:
     * true)".
     */
    @Override
    public String toString() {
      if (eIsProxy()) return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (isDynamic: ");
      result.append(isDynamic);
      result.append(')');
      return result.toString();
    }

} // MBindingTimeImpl
