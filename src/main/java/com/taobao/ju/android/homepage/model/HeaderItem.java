/*
 * Plain holder for a header entry: block flags and args come from the constructor, and callers set
 * the other fields.
 */
package com.taobao.ju.android.homepage.model;

import android.os.Bundle;

import java.util.Map;

public class HeaderItem {
    public int mInvalidateKey;
    public Map mDataMap;
    public int mBlockFlags;
    public Bundle mArgs;

    public HeaderItem(int mBlockFlag, Bundle args) {
        this.mBlockFlags = mBlockFlag;
        this.mArgs = args;
    }
}
