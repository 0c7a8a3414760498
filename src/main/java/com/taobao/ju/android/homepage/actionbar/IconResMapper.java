/*
 * Maps a fixed set of four local icon names to drawable resource ids, so configuration can name a
 * bundled icon instead of a URL.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.text.TextUtils;

import com.taobao.ju.android.homepage.R;

import java.util.HashMap;
import java.util.Map;

class IconResMapper {
    private static final Map<String, Integer> resIdMap = new HashMap<>();

    static {
        resIdMap.put("jhs_home_ic_navigationbar_menu", R.drawable.jhs_home_ic_navigationbar_menu);
        resIdMap.put("jhs_home_ic_navigationbar_scan", R.drawable.jhs_home_ic_navigationbar_scan);
        resIdMap.put("jhs_home_ic_navigationbar_voice", R.drawable.jhs_home_ic_navigationbar_voice);
        resIdMap.put("jhs_home_ic_navigationbar_fls", R.drawable.jhs_home_ic_navigationbar_fls);
    }

    static int resolveResId(String iconName) {
        // Null, empty and unknown names all yield 0 instead of throwing.
        return !TextUtils.isEmpty(iconName) && resIdMap.containsKey(iconName) ? resIdMap.get(iconName) : 0;
    }
}
