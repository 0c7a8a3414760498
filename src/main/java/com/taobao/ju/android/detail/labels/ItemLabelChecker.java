/*
 * Two label tests on an item. Each returns true when its own string field is non-empty, and
 * otherwise checks whether itemLabels contains one specific label. A null item, or one with
 * neither the field nor the label, gives false.
 */
package com.taobao.ju.android.detail.labels;

import android.text.TextUtils;

import com.taobao.ju.android.detail.model.item.ItemDetailTO;

public class ItemLabelChecker {
    public static boolean isXRZX(ItemDetailTO itemDetailTO) {
        if (itemDetailTO == null) {
            return false;
        }
        // The dedicated field takes priority: a non-empty value returns true without looking at
        // itemLabels.
        if (!TextUtils.isEmpty(itemDetailTO.shoujuxrzx)) {
            return true;
        }
        if(itemDetailTO.itemLabels != null && itemDetailTO.itemLabels.size()>0){
            return itemDetailTO.itemLabels.contains("xinrenzhuangxiang");
        }
        return false;
    }

    public static boolean isMS(ItemDetailTO itemDetailTO) {
        if (itemDetailTO == null) {
            return false;
        }
        if (!TextUtils.isEmpty(itemDetailTO.shoujums)) {
            return true;
        }
        if(itemDetailTO.itemLabels != null && itemDetailTO.itemLabels.size()>0){
            return itemDetailTO.itemLabels.contains("sjmx");
        }
        return false;
    }
}
