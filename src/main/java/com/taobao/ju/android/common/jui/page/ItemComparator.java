/*
 * Orders VerticalViewPager.ItemInfo entries by ascending position; for example, positions 3 and 1
 * compare positive, so 1 sorts first.
 */
package com.taobao.ju.android.common.jui.page;

import java.util.Comparator;

final class ItemComparator implements Comparator<VerticalViewPager.ItemInfo> {
        ItemComparator() {
        }

        public int compare(VerticalViewPager.ItemInfo first, VerticalViewPager.ItemInfo second) {
            return first.position - second.position;
        }
    }
