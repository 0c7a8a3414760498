package com.selrovel.protocol.attribute;

import com.taobao.verify.Verifier;

/**
 * A attribute which allows to store values which are thread-safe
 */
public interface Attribute<T> {

  /**
   * Always String.class, because the condition is the constant true; the Verifier.class branch is
   * never chosen. Implementing classes inherit this constant.
   */
  Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  /**
   * Returns the key of this attribute.
   */
  AttributeKey<T> key();

  /**
   * Returns the current value, {@code null} if absent.
   */
  T get();

  /**
   * Atomically sets the value to the given updated value and returns the old value.
   *
   * @return the old value or {@code null} if non was set before.
   */
  T getAndSet(T value);

  /**
   * Sets the value
   */
  void set(T value);

  /**
   * Returns {@code true} if and only if the value is set.
   */
  boolean exists();

  /**
   * Clears the value and removes this attribute from the {@link AttributeMap}.
   */
  void remove();

  /**
   * Removes this attributes from the {@link AttributeMap} and returns the removed value or
   * {@code null}.
   */
  T getAndRemove();
	
}
