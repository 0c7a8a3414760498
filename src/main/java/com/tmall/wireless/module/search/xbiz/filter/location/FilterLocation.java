/*
 * Pairs a display name with a list of location strings, stored by reference as passed.
 */
package com.tmall.wireless.module.search.xbiz.filter.location;

import java.util.List;

public class FilterLocation {
    public String name;
    public List<String> locations;

    public FilterLocation(String name, List<String> locations) {
        this.name = name;
        this.locations = locations;
    }
}
