/*
 * Orders city items by sort key when both items have one, and otherwise by name; CityListHelper
 * uses it to sort the city list.
 */
package com.taobao.ju.android.compat.adapter.selectcity;

import com.taobao.jusdk.model.CityItem;

import java.util.Comparator;

/**
 * 城市排序比较器
 */
final class CityItemComparator implements Comparator<CityItem> {

    @Override
    public int compare(CityItem obj1, CityItem obj2) {
        return compareBySortKey(obj1, obj2);
    }

    /**
     * 按照sortkey从小到大排列
     *
     * @param obj1 第一个
     * @param obj2 第二个
     * @return 返回值  复合比较器的规则
     */
    public int compareBySortKey(CityItem obj1, CityItem obj2) {
        String sortKey1 = obj1.getSortKey();
        String sortKey2 = obj2.getSortKey();
        int ret = -1;
        // If either key is null, both items fall back to name order. Both branches use plain
        // String.compareTo, which orders by UTF-16 code unit, not by locale.
        if ((sortKey1 == null) || (sortKey2 == null)) {
            ret = obj1.getName().compareTo(obj2.getName());
        } else {
            ret = sortKey1.compareTo(sortKey2);
        }

        return ret;
    }
}
