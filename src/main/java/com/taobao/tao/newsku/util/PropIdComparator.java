/*
 * Sorts strings by the integer id that SkuPropPathUtils.extractPropId pulls from each, with the
 * raw compare casting and delegating to comparePropIds.
 */
package com.taobao.tao.newsku.util;

import com.taobao.android.detail.sdk.utils.common.SkuPropPathUtils;
import com.taobao.verify.Verifier;

import java.util.Comparator;

/**
 * Orders strings ascending by the id SkuPropPathUtils.extractPropId returns.
 */
final class PropIdComparator implements Comparator {

    PropIdComparator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Sign of the id difference gives the order, e.g. ids 3 and 7 yield -4, so the first sorts
     * earlier.
     */
    public int comparePropIds(String propId_1, String propId_2) {
        int pid_1 = SkuPropPathUtils.extractPropId(propId_1);
        int pid_2 = SkuPropPathUtils.extractPropId(propId_2);

        return pid_1 - pid_2;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Raw comparator: non-String elements fail with ClassCastException.
        return comparePropIds((String) o1, (String) o2);
    }
}
