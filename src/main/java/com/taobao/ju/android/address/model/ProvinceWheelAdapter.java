/*
 * Supplies province names to a wheel picker, one row per Province, using divisionName; unlike the
 * city and district adapters, it accepts any List.
 */
package com.taobao.ju.android.address.model;

import android.content.Context;

import com.taobao.ju.android.common.widget.wheelview.WheelTextAdapter;

import java.util.List;

public class ProvinceWheelAdapter extends WheelTextAdapter {
	List<Province> provinces;

	@Override
	protected CharSequence getItemText(int index) {
		return provinces.get(index).divisionName;
	}

	@Override
	public int getItemsCount() {
		// A null list yields zero rows, and the list is held by reference.
		return provinces == null ? 0 : provinces.size();
	}

	public ProvinceWheelAdapter(Context context, List<Province> provinces) {
		this(context);
		this.provinces = provinces;
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 */
	private ProvinceWheelAdapter(Context context) {
		super(context);
	}

}
