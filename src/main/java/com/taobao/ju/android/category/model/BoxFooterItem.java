/*
 * Box footer entry whose arguments are a new Bundle copied from the given one. Its "location" is
 * replaced by a non-empty "location_bottom" value, so the caller's Bundle stays unchanged.
 */
package com.taobao.ju.android.category.model;

import android.os.Bundle;
import android.text.TextUtils;

public class BoxFooterItem extends BoxItem {

    public BoxFooterItem(int flag, Bundle args) {
        super(flag, args);
        if (args != null) {
            mArgs = new Bundle(args);
            if (args.containsKey("location_bottom")) {
                String loactionBottom = args.getString("location_bottom");
                if (!TextUtils.isEmpty(loactionBottom)) {
                    mArgs.putString("location", loactionBottom);
                }
            }
        }
    }
}
