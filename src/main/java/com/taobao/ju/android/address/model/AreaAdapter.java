/*
 * Feeds a wheel picker one text row per Area, showing each area's divisionName in list order.
 */
package com.taobao.ju.android.address.model;

import android.content.Context;

import com.taobao.ju.android.common.widget.wheelview.WheelTextAdapter;

import java.util.ArrayList;

public class AreaAdapter extends WheelTextAdapter {
    ArrayList<Area> areas;

    /**
     * Constructor
     */
    public AreaAdapter(Context context, ArrayList<Area> areas) {
        this(context);
        this.areas = areas;
    }


    /**
     * Constructor
     */
    private AreaAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemsCount() {
        // A null list counts as empty, so the wheel shows no rows.
        return areas == null ? 0 : areas.size();
    }

    @Override
    protected CharSequence getItemText(int pos) {
        // Position is the list index, so the wheel must only ask below getItemsCount.
        return areas.get(pos).divisionName;
    }
}
