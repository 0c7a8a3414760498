/*
 * Sorts prop value ids such as "20:3" numerically by the integer before the colon, taken from
 * SkuPropPathUtils.extractPropId, so "3:1" comes before "20:3".
 */
package com.taobao.android.detail.sdk.utils.common;

import java.util.Comparator;

/**
 * SKU属性id比较器，依据属性id，先把属性id取出出来，然后按大小排列
 *
 */
final class PropIdComparator implements Comparator<String> {
    @Override
    public int compare(String propValueId1, String propValueId2) {
        return compareByPropId(propValueId1, propValueId2);
    }

    public int compareByPropId(String propValueId1, String propValueId2) {
        return SkuPropPathUtils.extractPropId(propValueId1) - SkuPropPathUtils.extractPropId(propValueId2);
    }
}
