// Stand-in for Phenix's disk cache (com.taobao.phenix.cache.disk): the stand-in keeps no image on disk.
package com.taobao.phenix.cache.disk;

public interface DiskCache {
}
