/*
 * Serializable holder pairing a timestamp with an arbitrary payload object.
 */
package com.tmall.oreo.cache;

import java.io.Serializable;

class CacheDoWrapper implements Serializable {
    public long timestamp;
    public Object payload;

    public CacheDoWrapper() {
    }
}
