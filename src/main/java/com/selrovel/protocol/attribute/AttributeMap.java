package com.selrovel.protocol.attribute;

import com.taobao.verify.Verifier;

/**
 * Holds {@link Attribute}s which can be accessed via {@link AttributeKey}. 
 */
public interface AttributeMap {

  /**
   * Same constant as in Attribute: always String.class, never Verifier.class.
   */
  Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
  
  /**
   * Get the {@link Attribute} for the given {@link AttributeKey}. This method will never return
   * null, but may return an {@link Attribute} which does not have a value set yet.
   */
  <T> Attribute<T> attr(AttributeKey<T> key);
  
  boolean hasAttr(AttributeKey key);
  
  <T> T getAndRemove(AttributeKey<T> key);
  
}
