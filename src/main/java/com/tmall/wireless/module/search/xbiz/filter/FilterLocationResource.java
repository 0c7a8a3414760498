/*
 * Builds three location filter groups from app resources, each pairing a label string with a
 * string array, in the order tag 1, tag 2, tag 3.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.app.Activity;
import android.content.res.Resources;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbiz.filter.location.FilterLocation;

import java.util.ArrayList;
import java.util.Arrays;

public class FilterLocationResource {
    /**
     * Returns a new list on each call. Each inner list comes from Arrays.asList, so it has a fixed
     * size and cannot be added to or removed from.
     */
    public static ArrayList<FilterLocation> getLocations(Activity activity) {
        ArrayList<FilterLocation> locations = new ArrayList<FilterLocation>();
        Resources res = activity.getResources();
        locations.add(new FilterLocation(
                res.getString(R.string.tm_search_filter_location_tag_1),
                Arrays.asList(res.getStringArray(R.array.tm_search_location_array))));

        locations.add(new FilterLocation(
                res.getString(R.string.tm_search_filter_location_tag_2),
                Arrays.asList(res.getStringArray(R.array.tm_search_location_city_array))));

        locations.add(new FilterLocation(
                res.getString(R.string.tm_search_filter_location_tag_3),
                Arrays.asList(res.getStringArray(R.array.tm_search_location_area_array))));

        return locations;
    }
}
