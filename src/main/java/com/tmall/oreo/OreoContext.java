/*
 * Holds the settings for one view: the caller's initial map, kept by reference, a separate new map
 * from HashMaps.hashMap(), and a desired size.
 */
package com.tmall.oreo;

import com.tmall.oreo.util.HashMaps;

import java.util.Map;

public class OreoContext {
    /**
     * The defaults, -2 for height and -1 for width, hold unless the three-argument constructor
     * replaces them.
     */
    public int desireHeight = -2;
    public int desireWidth = -1;
    public Map<String, Object> initParams;
    public Map<String, Object> oreoParams;

    public OreoContext(Map<String, Object> initParams) {
        this.initParams = initParams;
        this.oreoParams = HashMaps.hashMap();
    }

    public OreoContext(Map<String, Object> initParams, int desireWidth, int desireHeight) {
        this(initParams);
        this.desireWidth = desireWidth;
        this.desireHeight = desireHeight;
    }
}
