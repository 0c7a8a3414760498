/*
 * Maps a fixed set of four navigation-bar icon names to drawable resource ids, giving 0 for
 * anything else.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.text.TextUtils;

import com.taobao.ju.android.homepage.R;

import java.util.HashMap;
import java.util.Map;

class NavBarIconResolver {

    private static final Map<String, Integer> iconResIds = new HashMap<String, Integer>();
    static {
        iconResIds.put("jhs_home_ic_navigationbar_menu", R.drawable.jhs_home_ic_navigationbar_menu);
        iconResIds.put("jhs_home_ic_navigationbar_scan", R.drawable.jhs_home_ic_navigationbar_scan);
        iconResIds.put("jhs_home_ic_navigationbar_voice", R.drawable.jhs_home_ic_navigationbar_voice);
        iconResIds.put("jhs_home_ic_navigationbar_fls", R.drawable.jhs_home_ic_navigationbar_fls);
    }

    /**
     * Null, empty and unknown names give 0, which is never a valid resource id, so callers can
     * test for it; the containsKey check also avoids unboxing a null.
     */
    static int getIconResId(String iconName) {
        return (!TextUtils.isEmpty(iconName) && iconResIds.containsKey(iconName))
            ? iconResIds.get(iconName) : 0;
    }
}
