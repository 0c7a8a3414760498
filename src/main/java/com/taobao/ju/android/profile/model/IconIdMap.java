/*
 * Maps fixed icon names to drawable resource ids in a static table filled once at class load, and
 * looks names up with 0 as the not-found result.
 */
package com.taobao.ju.android.profile.model;

import android.text.TextUtils;

import com.taobao.ju.android.profile.R2;

import java.util.HashMap;
import java.util.Map;

public class IconIdMap {
    private static Map<String, Integer> iconIds = new HashMap<>();

    static {
        iconIds.put("jhs_profile_order_daifukuan", R2.drawable.jhs_profile_order_daifukuan);
        iconIds.put("jhs_profile_order_daifahuo", R2.drawable.jhs_profile_order_daifahuo);
        iconIds.put("jhs_profile_order_daishouhuo", R2.drawable.jhs_profile_order_daishouhuo);
        iconIds.put("jhs_profile_order_daipingjia", R2.drawable.jhs_profile_order_daipingjia);

        iconIds.put("jhs_profile_ic_cart", R2.drawable.jhs_profile_ic_cart);
        iconIds.put("jhs_profile_ic_message", R2.drawable.jhs_profile_ic_message);
        iconIds.put("jhs_profile_ic_collection", R2.drawable.jhs_profile_ic_collection);
        iconIds.put("jhs_profile_ic_footprint", R2.drawable.jhs_profile_ic_footprint);

        iconIds.put("jhs_profile_ic_hongbao", R2.drawable.jhs_profile_ic_hongbao);
        iconIds.put("jhs_profile_ic_coupon", R2.drawable.jhs_profile_ic_coupon);
        iconIds.put("jhs_profile_ic_duobao", R2.drawable.jhs_profile_ic_duobao);
    }

    public static int get(String name) {
        // containsKey is checked first because get on a missing key returns null, which would
        // throw when unboxed to int; so a null, empty or unknown name such as "x" yields 0.
        return TextUtils.isEmpty(name) || iconIds.containsKey(name) == false ? 0 : iconIds.get(name);
    }
}
