/*
 * Supplies district names to a wheel picker, one row per Area, with each row's text taken from
 * divisionName.
 */
package com.taobao.ju.android.address.model;

import android.content.Context;

import com.taobao.ju.android.common.widget.wheelview.WheelTextAdapter;

import java.util.ArrayList;

public class AreaWheelAdapter extends WheelTextAdapter {
	ArrayList<Area> areas;

	@Override
	protected CharSequence getItemText(int index) {
		// An index outside 0..size-1 throws.
		return areas.get(index).divisionName;
	}

	@Override
	public int getItemsCount() {
		// A null list counts as zero rows instead of throwing.
		return areas == null ? 0 : areas.size();
	}

	public AreaWheelAdapter(Context context, ArrayList<Area> areas) {
		this(context);
		this.areas = areas;
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 */
	private AreaWheelAdapter(Context context) {
		super(context);
	}
}
