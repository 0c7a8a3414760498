/*
 * Orders VerticalViewPager.ItemInfo entries by ascending position; compare casts both objects, so
 * anything that is not an ItemInfo throws ClassCastException.
 */
package com.taobao.ju.android.ui.common.view;

import com.taobao.verify.Verifier;

import java.util.Comparator;

final class ItemInfoComparator implements Comparator {
    ItemInfoComparator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        VerticalViewPager.ItemInfo llp = (VerticalViewPager.ItemInfo) lhs;
        VerticalViewPager.ItemInfo rlp = (VerticalViewPager.ItemInfo) rhs;
        return compareItems(llp, rlp);
    }

    public int compareItems(VerticalViewPager.ItemInfo llp, VerticalViewPager.ItemInfo rhs) {
        // Position 3 against 5 gives -2, which places 3 first; equal positions give 0.
        return llp.position - rhs.position;
    }
}
