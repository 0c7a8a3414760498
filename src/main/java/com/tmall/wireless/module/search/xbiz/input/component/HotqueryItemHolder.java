/*
 * Plain holder attached to a hot query or history view as its tag, so click listeners can recover
 * the clicked entry's query data.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.module.search.xbiz.input.bean.QueryInfoBean;

public class HotqueryItemHolder {
    public ImageView delIcon;
    /**
     * Click listeners read query and jumpUrl from this bean.
     */
    public QueryInfoBean queryInfo;
    public TextView textView;
    public int width;

    public HotqueryItemHolder(QueryInfoBean queryInfo, int width, TextView textView, ImageView delIcon) {
        this.queryInfo = queryInfo;
        this.width = width;
        this.textView = textView;
        this.delIcon = delIcon;
    }
}
