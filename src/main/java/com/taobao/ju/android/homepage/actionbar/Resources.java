/*
 * Resolves a fixed set of navigation-bar icon names to drawable resource IDs, so callers can pick
 * an icon by name.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.text.TextUtils;

import com.taobao.ju.android.homepage.R;

import java.util.HashMap;
import java.util.Map;

class Resources {
    private static final Map<String, Integer> resourceMap = new HashMap<>();

    static {
        resourceMap.put("jhs_home_ic_navigationbar_menu", R.drawable.jhs_home_ic_navigationbar_menu);
        resourceMap.put("jhs_home_ic_navigationbar_scan", R.drawable.jhs_home_ic_navigationbar_scan);
        resourceMap.put("jhs_home_ic_navigationbar_voice", R.drawable.jhs_home_ic_navigationbar_voice);
        resourceMap.put("jhs_home_ic_navigationbar_fls", R.drawable.jhs_home_ic_navigationbar_fls);
    }

    static int get(String key) {
        // Null, empty or unlisted keys return 0. The containsKey check also keeps a null Integer
        // from being unboxed.
        if (TextUtils.isEmpty(key) || !resourceMap.containsKey(key)) {
            return 0;
        }

        return resourceMap.get(key);
    }
}
