/*
 * Orders pager item records by ascending position, with compare delegating to compareItems:
 * positions 2 and 5 give 2-5 = -3, so position 2 sorts first.
 */
package com.taobao.ju.android.common.jui.page;

import java.util.Comparator;

final class ItemOffsetComparator implements Comparator<VerticalViewPager.ItemInfo> {

	@Override
	public int compare(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs) {
		return compareItems(lhs, rhs);
	}

	public int compareItems(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs) {
		return lhs.position - rhs.position;
	}
}
