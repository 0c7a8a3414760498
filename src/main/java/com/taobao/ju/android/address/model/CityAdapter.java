/*
 * Feeds a wheel picker one text row per City, showing each city's divisionName in list order.
 */
package com.taobao.ju.android.address.model;

import android.content.Context;

import com.taobao.ju.android.common.widget.wheelview.WheelTextAdapter;

import java.util.ArrayList;

public class CityAdapter extends WheelTextAdapter {
    ArrayList<City> cities;

    /**
     * Constructor
     */
    public CityAdapter(Context context, ArrayList<City> cites) {
        this(context);
        // The list is kept as given, so later changes to it show up in the wheel.
        this.cities = cites;
    }


    /**
     * Constructor
     */
    private CityAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemsCount() {
        // A null list counts as empty, so the wheel shows no rows.
        return cities == null ? 0 : cities.size();
    }

    @Override
    protected CharSequence getItemText(int pos) {
        return cities.get(pos).divisionName;
    }
}
