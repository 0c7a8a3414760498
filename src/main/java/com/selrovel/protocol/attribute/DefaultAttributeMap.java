/*
 * Map from attribute keys to atomic value holders, guarded by locking the map itself. attr creates
 * the backing IdentityHashMap on first use and inserts an empty holder for any key not yet
 * present. Holders remove their own entry from that same map when cleared, and keys match by
 * identity rather than by name.
 */
package com.selrovel.protocol.attribute;

import com.taobao.verify.Verifier;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class DefaultAttributeMap implements AttributeMap {

  /**
   * Swaps the null map field for a new map atomically, so only one map wins when threads race on
   * first use.
   */
  private static final AtomicReferenceFieldUpdater<DefaultAttributeMap, Map> mapUpdater =
      AtomicReferenceFieldUpdater.newUpdater(DefaultAttributeMap.class, Map.class, "b");
  // Field name is looked up by mapUpdater
  private volatile Map<AttributeKey<?>, Attribute<?>> b;

  public DefaultAttributeMap() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public <T> Attribute<T> attr(AttributeKey<T> key) {
    Map attributes = this.b;
    if (attributes == null) {
      attributes = new IdentityHashMap<AttributeKey<?>, Attribute<?>>(2);
      // Losing the race means another thread installed its map first; re-reading b makes every
      // caller share that one map.
      if (!mapUpdater.compareAndSet(this, null, attributes)) {
        attributes = this.b;
      }
    }

    // Every read and write of entries locks the map itself, the same monitor DefaultAttribute
    // takes when it removes its entry.
    synchronized (attributes) {
      @SuppressWarnings("unchecked")
      Attribute<T> attr = (Attribute<T>) attributes.get(key);
      if (attr == null) {
        attr = new DefaultAttribute<T>(attributes, key);
        attributes.put(key, attr);
      }
      return attr;
    }
  }
  
  @Override
  public boolean hasAttr(AttributeKey key) {
    if (b != null) {
      return b.containsKey(key);
    }
    return false;
  }
  
  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public <T> T getAndRemove(AttributeKey<T> key) {
    // Checking first keeps attr from inserting an empty holder only to remove it again.
    if (hasAttr(key)) {
      return (T) ((Attribute)attr(key)).getAndRemove();
    }
    return null;
  }
  
  public boolean booleanAttr(AttributeKey<Boolean> attr) {
    return booleanAttr(attr, false);
  }
  
  public int intAttr(AttributeKey<Integer> attr) {
    if (hasAttr(attr)) {
      return attr(attr).get();
    }
    return 0;
    
  }
  
  /**
   * Going through attr inserts an empty holder when the key is missing, so hasAttr reports true
   * for that key afterwards.
   */
  public boolean booleanAttr(AttributeKey<Boolean> attr, boolean def) {
    Attribute<Boolean> a = attr(attr);
    if (a.get() != null) {
      return a.get();
    }
    return def;
  }
  
  /**
   * get, set and getAndSet come from AtomicReference; the holder keeps the owning map so it can
   * drop its own entry on removal.
   */
  class DefaultAttribute<T> extends AtomicReference<T> implements Attribute<T> {

    private final Map<AttributeKey<?>, Attribute<?>> attributeMap;
    private final AttributeKey<T> key;


    DefaultAttribute(Map<AttributeKey<?>, Attribute<?>> attributeMap, AttributeKey<T> key) {
      if (Boolean.FALSE) {
        String.valueOf(Verifier.class);
      }
      this.key = key;
      this.attributeMap = attributeMap;
    }

    @Override
    public AttributeKey<T> key() {
      return key;
    }

    @Override
    public T getAndRemove() {
      T oldValue = getAndSet(null);
      removeFromMap();
      return oldValue;
    }

    @Override
    public void remove() {
      set(null);
      removeFromMap();
    }

    private void removeFromMap() {
      synchronized (attributeMap) {
        attributeMap.remove(key);
      }
    }

    @Override
    public boolean exists() {
      return get() != null;
    }
  }

}
