/*
 * Tag attached to each pooled query item. It keeps the bean, the measured width, and the item's
 * text and image views together, so callers can reach them from the view alone.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.module.search.xbiz.input.bean.QueryInfoBean;

/**
 * 在TMSearchFrameViewItemPool中，被用作Item的Tag
 */
public class TMInputQueryInfoTag {
    /**
     * The width returned when the item's text was measured at build time.
     */
    public int width;
    public QueryInfoBean queryInfo;
    public TextView textView;
    public ImageView delIcon;

    public TMInputQueryInfoTag(QueryInfoBean info, int width, TextView textView, ImageView icon) {
        this.queryInfo = info;
        this.width = width;
        this.textView = textView;
        this.delIcon = icon;
    }
}
