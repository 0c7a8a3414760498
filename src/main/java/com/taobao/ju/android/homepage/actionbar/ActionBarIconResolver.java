/*
 * Resolves icon name strings to drawable resource ids through a fixed lookup table. The static
 * block fills the table once when the class loads, so callers only read it; a name outside the
 * table resolves to 0.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.text.TextUtils;

import com.taobao.ju.android.homepage.HomepageResources;

import java.util.HashMap;
import java.util.Map;

class ActionBarIconResolver {
    private static final Map<String, Integer> resourceIds = new HashMap<String, Integer>();

    static {
        resourceIds.put("jhs_home_ic_navigationbar_menu", HomepageResources.DrawableRes.jhs_home_ic_navigationbar_menu);
        resourceIds.put("jhs_home_ic_navigationbar_scan", HomepageResources.DrawableRes.jhs_home_ic_navigationbar_scan);
        resourceIds.put("jhs_home_ic_navigationbar_voice", HomepageResources.DrawableRes.jhs_home_ic_navigationbar_voice);
        resourceIds.put("jhs_home_ic_navigationbar_fls", HomepageResources.DrawableRes.jhs_home_ic_navigationbar_fls);
        resourceIds.put("jhs_home_ic_navigationbar_fls_guide", HomepageResources.DrawableRes.jhs_home_ic_navigationbar_fls_guide);
    }

    static int getResourceId(String name) {
        // An empty name, a null name or a name missing from the map all give 0, so callers should
        // treat 0 as no icon.
        return !TextUtils.isEmpty(name) && resourceIds.containsKey(name) ? resourceIds.get(name) : 0;
    }
}
