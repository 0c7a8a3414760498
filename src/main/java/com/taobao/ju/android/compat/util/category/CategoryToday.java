/*
 * Maps category names to local icon resource IDs and colour resources, producing lists parallel to
 * a category list. Each name is matched against the enum constants' display names, and unmatched
 * names fall back to DEFAULT, whose icon IDs are 0. getDefaultIcons and getSelectedIcons feed
 * CategoryLoader's icon loaders. getColors prefers the colour string on a category's bound icon,
 * parsed as hex, and uses the resource colour when it is absent or fails to parse. Each list
 * method iterates its argument directly, so a null list raises NullPointerException.
 */
package com.taobao.ju.android.compat.util.category;

import android.content.Context;
import android.graphics.Color;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;
import java.util.List;

public enum CategoryToday {
	 /**
	  * Fallback entry whose 0 icon IDs mean no local icon resource.
	  */
	 DEFAULT("默认",  0, 0, R.color.jhs_home_option_default);

	private String name;
	private int resNormal;
	private int resSelected;
	private int color;

	private CategoryToday(String name, int resNormal, int resSelected,
			int color) {
		this.name = name;
		this.resNormal = resNormal;
		this.resSelected = resSelected;
		this.color = color;
	}

	/**
	 * Returns null for an empty name or when no constant's display name matches.
	 */
	public static CategoryToday getByName(String name) {
		if (!StringUtils2.isEmpty(name)) {
			for (CategoryToday category : CategoryToday.values()) {
				if (name.equals(category.name)) {
					return category;
				}
			}
		}
		return null;
	}

	/**
	 * One entry per category, in list order, so indexes line up with the category list.
	 */
	public static List<Integer> getDefaultIcons(List<CategoryMO> categories) {
		List<Integer> icons = new ArrayList<Integer>();
		for (CategoryMO categoryMO : categories) {
			CategoryToday cat = getByName(categoryMO.name);
			if (cat == null) {
				cat = DEFAULT;
			}
			icons.add(cat.resNormal);
		}
		return icons;
	}

	public static List<Integer> getSelectedIcons(List<CategoryMO> categories) {
		List<Integer> icons = new ArrayList<Integer>();
		for (CategoryMO categoryMO : categories) {
			CategoryToday cat = getByName(categoryMO.name);
			if (cat == null) {
				cat = DEFAULT;
			}
			icons.add(cat.resSelected);
		}
		return icons;
	}

	public static List<Integer> getDefaultColors(Context context,
			List<CategoryMO> categories) {
		List<Integer> colors = new ArrayList<Integer>();
		for (CategoryMO categoryMO : categories) {
			CategoryToday cat = getByName(categoryMO.name);
			if (cat == null) {
				cat = DEFAULT;
			}
			// Resolves the colour resource ID to an ARGB int.
			colors.add(context.getResources().getColor(cat.color));
		}
		return colors;
	}

	public static List<Integer> getColors(Context context,
			List<CategoryMO> categories) {
		List<Integer> colors = new ArrayList<Integer>();
		for (CategoryMO categoryMO : categories) {
			Integer color = null;
			if (categoryMO.iconMO != null
					&& !StringUtils2.isEmpty(categoryMO.iconMO.color)) {
				try {
					// When "0x" appears, the first two characters are dropped: "0xFF3300" and
					// "FF3300" both become "#FF3300".
					if (categoryMO.iconMO.color.indexOf("0x") != -1) {
						color = Color.parseColor("#"
								+ categoryMO.iconMO.color.substring(2));
					} else {
						color = Color.parseColor("#" + categoryMO.iconMO.color);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (color == null) {
				CategoryToday cat = getByName(categoryMO.name);
				if (cat == null) {
					cat = DEFAULT;
				}
				color = context.getResources().getColor(cat.color);
			}

			colors.add(color);
		}
		return colors;
	}
}
