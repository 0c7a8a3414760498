/*
 * Typed key naming one attribute in an AttributeMap; the type parameter only fixes the value type
 * at compile time. valueOf and the constructor each create a new instance, so keys built from one
 * name stay distinct objects.
 */
package com.selrovel.protocol.attribute;

import com.taobao.verify.Verifier;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AttributeKey<T> {
  
  private static final ConcurrentMap<String, Boolean> registry =
          new ConcurrentHashMap<String, Boolean>();

  public static <T> AttributeKey<T> valueOf(String attr) {
    return new AttributeKey<T>(attr);
  }

  private String name;

  @Deprecated
  public AttributeKey(String name) {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
    if (registry.containsKey(name)) {
      throw new IllegalArgumentException(String.format("'%s' is already in use", name));
    } else {
      this.name = name;
    }
  }

  public String name() {
    return name;
  }
}
