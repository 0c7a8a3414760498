// Stand-in for the disk cache's key type: a key is told apart by its equals, hashCode and toString.
package com.taobao.fresco.disk.cache;

public interface CacheKey {
}
