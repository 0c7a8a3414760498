/*
 * Plain carrier tying one suggestion query to a width and to the text and delete-icon views of its
 * item; the hot-query component reads it back from an item view's default tag, both when styling
 * the item and on click.
 */
package com.tmall.wireless.module.search.xbiz.input.component;

import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.module.search.xbiz.input.bean.SuggestQueryBean;

/**
 * Holder for query item.
 */
public class QueryItemHolder {

    /**
     * Read by the item click handler for its query and jumpUrl, which decide between a search and
     * a jump.
     */
    public SuggestQueryBean queryInfo;
    public int width;
    public TextView textView;
    public ImageView delIcon;

    public QueryItemHolder(SuggestQueryBean queryInfo, int width, TextView textView, ImageView delIcon) {
        this.queryInfo = queryInfo;
        this.width = width;
        this.textView = textView;
        this.delIcon = delIcon;
    }
}
