/*
 * Builds the location filter choices from string resources: three LocationFilter entries in a
 * fixed order, each pairing a tag label with the string array of its options. A new list is built
 * on every call.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.app.Activity;
import android.content.res.Resources;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbiz.filter.location.LocationFilter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 商品所在地筛选项
 */
public class LocationTagFactory {
    public static ArrayList<LocationFilter> getLocations(Activity mActivity) {
        ArrayList<LocationFilter> mFilters = new ArrayList<LocationFilter>();
        Resources resources = mActivity.getResources();
        // Arrays.asList gives a fixed-size list backed by the resource array, so the option lists
        // cannot grow or shrink.
        mFilters.add(new LocationFilter(
                resources.getString(R.string.tm_search_filter_location_tag_1),
                Arrays.asList(resources.getStringArray(R.array.tm_search_location_array))));
        mFilters.add(new LocationFilter(
                resources.getString(R.string.tm_search_filter_location_tag_2),
                Arrays.asList(resources.getStringArray(R.array.tm_search_location_city_array))));
        mFilters.add(new LocationFilter(
                resources.getString(R.string.tm_search_filter_location_tag_3),
                Arrays.asList(resources.getStringArray(R.array.tm_search_location_area_array))));
        return mFilters;
    }
}
