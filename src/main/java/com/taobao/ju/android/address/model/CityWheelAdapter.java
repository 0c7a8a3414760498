/*
 * Supplies city names to a wheel picker, one row per City, using divisionName; the list is kept by
 * reference, not copied.
 */
package com.taobao.ju.android.address.model;

import android.content.Context;

import com.taobao.ju.android.common.widget.wheelview.WheelTextAdapter;

import java.util.ArrayList;

public class CityWheelAdapter extends WheelTextAdapter {
	ArrayList<City> cities;

	@Override
	protected CharSequence getItemText(int index) {
		return cities.get(index).divisionName;
	}

	@Override
	public int getItemsCount() {
		// A null list counts as zero rows instead of throwing.
		return cities == null ? 0 : cities.size();
	}

	public CityWheelAdapter(Context context, ArrayList<City> cities) {
		this(context);
		this.cities = cities;
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 */
	private CityWheelAdapter(Context context) {
		super(context);
	}
}
