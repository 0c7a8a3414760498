/*
 * Resolves a category id string to a drawable resource id through two static lookup tables, one
 * for the normal icon and one for the focused icon. Both tables are filled once, in the static
 * initializer, when the class is first used. Each getter does a single map lookup and substitutes
 * its own default drawable when the id has no entry.
 */
package com.taobao.ju.android.compat.util.icon;

import com.taobao.ju.android.jubiz.common.R;

import java.util.HashMap;

/**
 * Maps category id strings to drawable ids in a normal and a focused form. An unknown id, or null,
 * falls back to the default icon.
 */
public class CategoryIcons {

	/**
	 * These ids are keys in both tables, for the brand and decoration icons.
	 */
	public static final String JUMINGPIN = "1000090";
	/**
	 * Its value must stay equal to the decoration key in both tables below. Those tables use
	 * string literals rather than this constant, so changing only one side splits them.
	 */
	public static final String JUJIAZHUANG = "1000091";

	/**
	 * Written only in the static block. Class initialization finishes before either getter can
	 * run, so lookups always see the full table.
	 */
	private static HashMap<String, Integer> CATEGORY_ICONS = new HashMap<String, Integer>();
	private static HashMap<String, Integer> CATEGORY_ICONS_FOCUS = new HashMap<String, Integer>();

	static {
		// "-1" is the id that selects the "all" icon.
		CATEGORY_ICONS.put("-1", R.drawable.icon_catolog_all);
		// All keys here are distinct. A repeated put with an existing key would silently replace
		// the earlier drawable instead of adding an entry.
		CATEGORY_ICONS.put("1000", R.drawable.icon_catolog_cloth);
		CATEGORY_ICONS.put("2000", R.drawable.icon_catolog_cosmetic);
		CATEGORY_ICONS.put("3000", R.drawable.icon_catolog_bag);
		CATEGORY_ICONS.put("5000", R.drawable.icon_catolog_food);
		CATEGORY_ICONS.put("6000", R.drawable.icon_catolog_baby);
		CATEGORY_ICONS.put("34000", R.drawable.icon_catolog_appliance);
		CATEGORY_ICONS.put("35000", R.drawable.icon_catolog_furniture);
		CATEGORY_ICONS.put("37000", R.drawable.icon_catolog_merchandise);
		CATEGORY_ICONS.put("38000", R.drawable.icon_catolog_sports);
		CATEGORY_ICONS.put("43000", R.drawable.icon_catolog_digits);
		CATEGORY_ICONS.put("36000", R.drawable.icon_catolog_more);
		// Same string as JUJIAZHUANG.
		CATEGORY_ICONS.put("1000091", R.drawable.icon_catolog_decoration);
		CATEGORY_ICONS.put("42000", R.drawable.icon_catolog_accessories);
		// Same string as JUMINGPIN.
		CATEGORY_ICONS.put("1000090", R.drawable.icon_catolog_brand);
		// "48000" shares the food icon with "5000".
		CATEGORY_ICONS.put("48000", R.drawable.icon_catolog_food);
		CATEGORY_ICONS.put("49000", R.drawable.icon_catolog_leisure);
		CATEGORY_ICONS.put("51000", R.drawable.icon_catolog_service);
		CATEGORY_ICONS.put("54000", R.drawable.icon_catolog_seafood);
		CATEGORY_ICONS.put("50000", R.drawable.icon_catolog_shoot);
		// Insertion order has no effect on lookups, so entries need not be sorted by id.
		CATEGORY_ICONS.put("30000", R.drawable.icon_catolog_movie);
		CATEGORY_ICONS.put("53000", R.drawable.icon_catolog_communication);
		CATEGORY_ICONS.put("52000", R.drawable.icon_catolog_tickets);
		CATEGORY_ICONS.put("57000", R.drawable.icon_catolog_travel);
		CATEGORY_ICONS.put("58000", R.drawable.icon_catolog_card);
		CATEGORY_ICONS.put("59000", R.drawable.icon_catolog_hotel);
		CATEGORY_ICONS.put("61000", R.drawable.icon_catolog_training);

		// This table mirrors the keys above. An id added to only one table shows the default icon
		// in the other state.
		CATEGORY_ICONS_FOCUS.put("-1", R.drawable.icon_catolog_all_focus);
		CATEGORY_ICONS_FOCUS.put("1000", R.drawable.icon_catolog_cloth_focus);
		CATEGORY_ICONS_FOCUS.put("2000", R.drawable.icon_catolog_cosmetic_focus);
		CATEGORY_ICONS_FOCUS.put("3000", R.drawable.icon_catolog_bag_focus);
		CATEGORY_ICONS_FOCUS.put("5000", R.drawable.icon_catolog_food_focus);
		CATEGORY_ICONS_FOCUS.put("6000", R.drawable.icon_catolog_baby_focus);
		CATEGORY_ICONS_FOCUS.put("34000", R.drawable.icon_catolog_appliance_focus);
		CATEGORY_ICONS_FOCUS.put("35000", R.drawable.icon_catolog_furniture_focus);
		CATEGORY_ICONS_FOCUS.put("37000", R.drawable.icon_catolog_merchandise_focus);
		CATEGORY_ICONS_FOCUS.put("38000", R.drawable.icon_catolog_sports_focus);
		CATEGORY_ICONS_FOCUS.put("43000", R.drawable.icon_catolog_digits_focus);
		CATEGORY_ICONS_FOCUS.put("36000", R.drawable.icon_catolog_more_focus);
		CATEGORY_ICONS_FOCUS.put("1000091", R.drawable.icon_catolog_decoration_focus);
		CATEGORY_ICONS_FOCUS.put("42000", R.drawable.icon_catolog_accessories_focus);
		CATEGORY_ICONS_FOCUS.put("1000090", R.drawable.icon_catolog_brand_focus);
		// As in the normal table, "48000" reuses the food drawable, here in its focused form.
		CATEGORY_ICONS_FOCUS.put("48000", R.drawable.icon_catolog_food_focus);
		CATEGORY_ICONS_FOCUS.put("49000", R.drawable.icon_catolog_leisure_focus);
		CATEGORY_ICONS_FOCUS.put("51000", R.drawable.icon_catolog_service_focus);
		CATEGORY_ICONS_FOCUS.put("54000", R.drawable.icon_catolog_seafood_focus);
		CATEGORY_ICONS_FOCUS.put("50000", R.drawable.icon_catolog_shoot_focus);
		CATEGORY_ICONS_FOCUS.put("30000", R.drawable.icon_catolog_movie_focus);
		CATEGORY_ICONS_FOCUS.put("53000", R.drawable.icon_catolog_communication_focus);
		CATEGORY_ICONS_FOCUS.put("52000", R.drawable.icon_catolog_tickets_focus);
		CATEGORY_ICONS_FOCUS.put("57000", R.drawable.icon_catolog_travel_focus);
		CATEGORY_ICONS_FOCUS.put("58000", R.drawable.icon_catolog_card_focus);
		CATEGORY_ICONS_FOCUS.put("59000", R.drawable.icon_catolog_hotel_focus);
		CATEGORY_ICONS_FOCUS.put("61000", R.drawable.icon_catolog_training_focus);
	}

	/**
	 * The lookup is an exact string match, so "1000" and " 1000" give different results.
	 */
	public static int getCategoryIconId(String catId) {
		// HashMap.get returns null both for an absent key and for a null catId, since no null key
		// is ever stored.
		Integer result = CATEGORY_ICONS.get(catId);

		// The null test comes before unboxing, so a miss yields the default id instead of a
		// NullPointerException. For example, "48000" gives icon_catolog_food and "4000" gives
		// icon_catolog_default.
		return result != null ? result : R.drawable.icon_catolog_default;
	}

	/**
	 * Focused counterpart of getCategoryIconId: the same id selects the _focus variant, and a
	 * miss, including null, returns icon_catolog_default_focus.
	 */
	public static int getCategoryIconIdFocus(String catId) {
		Integer result = CATEGORY_ICONS_FOCUS.get(catId);

		return result != null ? result : R.drawable.icon_catolog_default_focus;
	}
}
