package com.alibaba.taodetail.base.adapter.core;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Implementations are Serializable, so any fields they hold must be serializable or transient.
 * shareMap adds parameters beyond the fixed ones.
 */
public interface IShareAdapter extends Serializable {

    /**
     * Share Item When customer share the current page item 
     * 
     */
    void shareItem(Activity act, String itemId, String title, String logo,
            String url);

    /**
     * Share with extra parameters
     */
    void shareItem(Activity act, String itemId, String title, String logo, String url,
            HashMap<String, String> shareMap);

    /**
     * 
     * Copy to clip board
     *
     */
    void copyToClipBoard(Context context, String title, String url);
}
