/*
 * Maps image names to bundled drawable resource ids through a static table filled once when the
 * class loads; the shown code never changes it afterwards.
 */
package com.taobao.ju.android.profile.model;

import android.text.TextUtils;

import com.taobao.ju.android.profile.R;

import java.util.HashMap;
import java.util.Map;

public class IconMapper {
    /**
     * Filled only by the static block below, with each key matching its drawable's resource name.
     */
    private static Map<String, Integer> iconIds = new HashMap();

    static {
        iconIds.put("jhs_profile_order_daifukuan", R.drawable.jhs_profile_order_daifukuan);
        iconIds.put("jhs_profile_order_daifahuo", R.drawable.jhs_profile_order_daifahuo);
        iconIds.put("jhs_profile_order_daishouhuo", R.drawable.jhs_profile_order_daishouhuo);
        iconIds.put("jhs_profile_order_daipingjia", R.drawable.jhs_profile_order_daipingjia);
        iconIds.put("jhs_profile_ic_cart", R.drawable.jhs_profile_ic_cart);
        iconIds.put("jhs_profile_ic_message", R.drawable.jhs_profile_ic_message);
        iconIds.put("jhs_profile_ic_collection", R.drawable.jhs_profile_ic_collection);
        iconIds.put("jhs_profile_ic_footprint", R.drawable.jhs_profile_ic_footprint);
        iconIds.put("jhs_profile_ic_hongbao", R.drawable.jhs_profile_ic_hongbao);
        iconIds.put("jhs_profile_ic_coupon", R.drawable.jhs_profile_ic_coupon);
        iconIds.put("jhs_profile_ic_duobao", R.drawable.jhs_profile_ic_duobao);
    }

    public IconMapper() {
    }

    public static int get(String imageName) {
        // Null or empty names and names missing from the table both return 0, which is not a valid
        // resource id; e.g. "jhs_profile_ic_cart" returns its drawable id, while "unknown" returns
        // 0.
        return !TextUtils.isEmpty(imageName) && iconIds.containsKey(imageName) ? iconIds.get(imageName) : 0;
    }
}
