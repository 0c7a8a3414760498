/*
 * Holds a name together with a list of location strings, both set once by the constructor and
 * exposed as public fields.
 */
package com.tmall.wireless.module.search.xbiz.filter.location;

import java.util.List;

/**
 * 配送地址信息
 *
 */
public class LocationFilter {

    public String name;

    public List<String> locations;

    public LocationFilter(String name, List<String> locations) {
        this.name = name;
        this.locations = locations;
    }
}
