package com.taobao.ju.android.homepage.model;

import android.os.Bundle;

import com.taobao.ju.android.homepage.model.boxlist.Response;

import java.util.Map;

/**
 * A box floor of the home list, bound by BoxViewHolder as a box model: its location and extend
 * param come from the page arguments, and its content is fetched when it is bound.
 */
public class BoxItem extends Response.Model {

    public int mBlockFlags;
    public Bundle mArgs;
    public Map mDataMap;


    /**
     * Keeps args by reference. mDataMap is left unset here.
     */
    public BoxItem(int blockFlag, Bundle args) {
        this.mBlockFlags = blockFlag;
        this.mArgs = args;
        if (args != null) {
            location = args.getString("location");
            extendParam = args.getString("extendParam");
        }
        lazyload = true;
    }

}
