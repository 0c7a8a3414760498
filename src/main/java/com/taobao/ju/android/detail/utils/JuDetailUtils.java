/*
 * Classifies an item detail with two independent flags, each true when its own string field is
 * non-empty or its label list contains a matching label; a null detail yields false.
 */
package com.taobao.ju.android.detail.utils;

import android.text.TextUtils;

import com.taobao.ju.android.detail.model.item.ItemDetailTO;

public class JuDetailUtils {

    public static boolean isXRZX(ItemDetailTO itemDetailTO) {
        return itemDetailTO != null && ( !TextUtils.isEmpty(itemDetailTO.shoujuxrzx) || (itemDetailTO.itemLabels != null && itemDetailTO.itemLabels.size() > 0 && itemDetailTO.itemLabels.contains("xinrenzhuangxiang")) );
    }

    public static boolean isMS(ItemDetailTO itemDetail) {
        // Same test as isXRZX, using the shoujums field and the "sjmx" label.
        return itemDetail != null && ( !TextUtils.isEmpty(itemDetail.shoujums) || (itemDetail.itemLabels != null && itemDetail.itemLabels.size() > 0 && itemDetail.itemLabels.contains("sjmx")) );
    }

}
