/*
 * Orders CityItem objects by their sort keys, falling back to plain name order when a key is
 * missing.
 */
package com.taobao.ju.android.life.util;

import com.taobao.jusdk.model.CityItem;
import com.taobao.verify.Verifier;

import java.util.Comparator;

/**
 * City List排序比较器
 */
final class CityItemComparator implements Comparator<Object> {

	CityItemComparator() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		CityItem leftSortCityItem = (CityItem) lhs;
		CityItem rightSortCityItem = (CityItem) rhs;
		return compareSortKey(leftSortCityItem, rightSortCityItem);
	}

	public int compareSortKey(CityItem cityItem1, CityItem cityItem2) {
		String lsk = cityItem1.getSortKey();
		String rsk = cityItem2.getSortKey();
		// If either key is null both items are compared by name, even when the other item does
		// have a key.
		if (lsk == null || rsk == null) {
			return  cityItem1.getName().compareTo(cityItem2.getName());
		}
		return lsk.compareTo(rsk);
	}
}
