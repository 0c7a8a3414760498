/*
 * Holder for a box section's block flags, its argument Bundle and a data map, all as public
 * fields.
 */
package com.taobao.ju.android.category.model;

import android.os.Bundle;

import java.util.Map;

public class BoxItem {

    public int mBlockFlags;
    public Bundle mArgs;
    public Map mDataMap;

    public BoxItem(int flag, Bundle args) {
        mBlockFlags = flag;
        mArgs = args;
    }
}
