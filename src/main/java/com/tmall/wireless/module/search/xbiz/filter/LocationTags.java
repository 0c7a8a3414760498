/*
 * Builds the location groups for the filter from app resources.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import com.taobao.ju.android.R;

import android.app.Activity;
import android.content.res.Resources;

import com.tmall.wireless.module.search.xbiz.filter.location.FilterLocation;

import java.util.ArrayList;
import java.util.Arrays;

public class LocationTags {

    /**
     * Returns a new list of three FilterLocation groups, each a label string paired with the
     * entries of a string array. The fixed order is tag_1 with location_array, tag_2 with
     * city_array, and tag_3 with area_array. Arrays.asList gives fixed-size lists backed by the
     * arrays, so adding to or removing from a group's list throws.
     */
    public static ArrayList<FilterLocation> getLocations(Activity activity) {

        ArrayList<FilterLocation> filterLocationList = new ArrayList<FilterLocation>();

        Resources resources = activity.getResources();
        FilterLocation filterLocation1 = new FilterLocation(resources.getString(R.string.tm_search_filter_location_tag_1),
                Arrays.asList(resources.getStringArray(R.array.tm_search_location_array)));
        filterLocationList.add(filterLocation1);

        FilterLocation filterLocation2 = new FilterLocation(resources.getString(R.string.tm_search_filter_location_tag_2),
                Arrays.asList(resources.getStringArray(R.array.tm_search_location_city_array)));
        filterLocationList.add(filterLocation2);

        FilterLocation filterLocation3 = new FilterLocation(resources.getString(R.string.tm_search_filter_location_tag_3),
                Arrays.asList(resources.getStringArray(R.array.tm_search_location_area_array)));
        filterLocationList.add(filterLocation3);

        return filterLocationList;
    }

}
