/*
 * Box floor for the bottom of a list: it works on a copy of the arguments, and a non-empty
 * location_bottom replaces location in both the copy and the location field, so JU_MAIN_ALL_BOTTOM
 * wins over JU_MAIN_ALL_V5.
 */
package com.taobao.ju.android.homepage.model;

import android.os.Bundle;
import android.text.TextUtils;

public class BoxFooterItem extends BoxItem {


    public BoxFooterItem(int blockFlag, Bundle args) {
        super(blockFlag, args);
        if (args != null) {
            // Copying keeps the caller's Bundle unchanged when location is overwritten below.
            mArgs = new Bundle(args);
            if (args.containsKey("location_bottom")) {
                String str = args.getString("location_bottom");
                if (!TextUtils.isEmpty(str)) {
                    mArgs.putString("location", str);
                    location = str;
                }
            }
        }
    }
}
