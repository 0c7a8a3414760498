package com.taobao.ju.android.address.model;

import android.content.Context;

import com.taobao.ju.android.common.widget.wheelview.WheelTextAdapter;

import java.util.List;

/**
 * Feeds a wheel picker one text row per Province, showing each province's divisionName in list
 * order.
 */
public class ProvinceAdapter extends WheelTextAdapter {
    List<Province> provinces;

    /**
     * Constructor
     */
    public ProvinceAdapter(Context context, List<Province> provinces) {
        this(context);
        this.provinces = provinces;
    }


    /**
     * Constructor
     */
    private ProvinceAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemsCount() {
        // A null list counts as empty, so the wheel shows no rows and getItemText is not needed.
        return provinces == null ? 0 : provinces.size();
    }

    @Override
    protected CharSequence getItemText(int pos) {
        // Position is the list index: with three provinces, positions 0 to 2 are valid.
        return provinces.get(pos).divisionName;
    }
}
