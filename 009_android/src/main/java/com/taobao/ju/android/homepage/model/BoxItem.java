package com.taobao.ju.android.homepage.model;

import android.os.Bundle;

import java.util.Map;

public class BoxItem {

    public int mBlockFlags;
    public Bundle mArgs;
    public Map mDataMap;


    /**
     * Keeps args by reference. mDataMap is left unset here.
     */
    public BoxItem(int blockFlag, Bundle args) {
        this.mBlockFlags = blockFlag;
        this.mArgs = args;
    }

}
