package com.taobao.ju.android.jushoucang;

import com.taobao.ju.android.common.model.JuItemSummary;

import java.util.Comparator;

/**
 * Ordering by open-group start time (ostime).
 */
class OsTimeComparator implements Comparator {
    final JuShouCangStickyListFragment fragment;

    OsTimeComparator(final JuShouCangStickyListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 开团，排序规则为，默认排序是按照开团时间排序。
     *
     */
    @Override
    public int compare(Object object, Object object2) {
        return compareByOsTime((JuItemSummary) object, (JuItemSummary) object2);
    }

    /**
     * For the KAITUAN type, when both items have an ostime, items sort newest first. Otherwise
     * they sort oldest first when both items have an ostime. If neither applies, the result is
     * -1.
     */
    public int compareByOsTime(JuItemSummary juItemSummary,
                               JuItemSummary juItemSummary2) {
        return fragment.mShouCangType == ShouCangType.KAITUAN.intValue
                && (juItemSummary2.baseinfo != null && juItemSummary2.baseinfo.ostime != null)
                && (juItemSummary.baseinfo != null && juItemSummary.baseinfo.ostime != null) ?
                juItemSummary2.baseinfo.ostime.compareTo(juItemSummary.baseinfo.ostime)
                : juItemSummary.baseinfo != null && juItemSummary.baseinfo.ostime != null
                && juItemSummary2.baseinfo != null && juItemSummary2.baseinfo.ostime != null
                ? juItemSummary.baseinfo.ostime.compareTo(juItemSummary2.baseinfo.ostime)
                : -1;

    }
}
