/*
 * Holds a block's flag bits, its argument bundle and a data map; the constructor sets the flags
 * and bundle and leaves the map null.
 */
package com.taobao.ju.android.category.model;

import android.os.Bundle;

import java.util.Map;

public class BlockModel {
    public int mBlockFlags;
    public Map mDataMap;
    public Bundle mArgs;

    public BlockModel(int blockFlags, Bundle args) {
        mBlockFlags = blockFlags;
        mArgs = args;
    }
}
