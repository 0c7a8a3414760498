/*
 * Orders JuItemSummary objects by onlineStartTime, with the direction taken from the fragment's
 * mShouCangType at each comparison, so a type change applies to the next sort.
 */
package com.taobao.ju.android.jushoucang;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.verify.Verifier;

import java.util.Comparator;

class ShouCangItemComparator implements Comparator {

    final JuShouCangStickyListFragment fragment;

    ShouCangItemComparator(JuShouCangStickyListFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Any element that is not a JuItemSummary fails here with ClassCastException.
        JuItemSummary lhsItem = (JuItemSummary) lhs;
        JuItemSummary rhsItem = (JuItemSummary) rhs;
        int res = compareSummaries(lhsItem, rhsItem);

        return res;
    }

    public int compareSummaries(JuItemSummary item1, JuItemSummary item2) {
        // KAITUAN puts the latest start time first (descending); every other type puts the
        // earliest first.
        if (this.fragment.mShouCangType == ShouCangType.KAITUAN.intValue) {
            return item2.onlineStartTime.compareTo(item1.onlineStartTime);
        } else {
            return item1.onlineStartTime.compareTo(item2.onlineStartTime);
        }
    }
}
