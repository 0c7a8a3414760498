/*
 * Block model whose arguments are a copy of the given bundle, with "location" overridden by
 * "location_bottom" when that value is non-empty.
 */
package com.taobao.ju.android.category.model;

import android.os.Bundle;
import android.text.TextUtils;

public class BottomLocationArgs extends BlockModel {

    public BottomLocationArgs(int blockFlags, Bundle args) {
        super(blockFlags, args);

        if (args != null) {
            // Working on a copy keeps the override below out of the caller's bundle.
            mArgs = new Bundle(args);
            if (mArgs.containsKey("location_bottom")) {
                String locationBottom = args.getString("location_bottom");
                // A missing or empty location_bottom leaves any copied "location" value as it was.
                if (!TextUtils.isEmpty(locationBottom)) {
                    mArgs.putString("location", locationBottom);
                }
            }
        }
    }
}
