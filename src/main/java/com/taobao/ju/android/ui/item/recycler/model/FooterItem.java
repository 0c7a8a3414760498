/*
 * Footer row model. type selects one of three footer behaviours, name holds optional text, and the
 * listener receives the holder, item, view and type on click. The shorter constructors chain to
 * the full one, leaving name and listener null when omitted.
 */
package com.taobao.ju.android.ui.item.recycler.model;

import android.view.View;

import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerItem;
import com.taobao.ju.android.ui.item.recycler.viewholder.FooterViewHolder;

/**
 * footer消息
 */
public class FooterItem extends BaseRecyclerItem {
    public static final int TYPE_LOAD_MORE_AUTO = 1;//自动加载更多状态footer
    public static final int TYPE_LOAD_MORE_CLICK = 2;//点击加载更多状态footer
    public static final int TYPE_TO_JU_TOU = 3;//回到聚头
    /**
     * Defaults to 0, which matches none of the TYPE_ constants, but every constructor overwrites
     * it with the value passed in.
     */
    public int type = 0;
    public int blockFlags = 16;//footer消息类型
    public String name;//名字
    public OnFooterClickListener onFooterClickListener;//点击监听

    public FooterItem(int type, String name, OnFooterClickListener onFooterClickListener) {
        this.type = type;
        this.name = name;
        this.onFooterClickListener = onFooterClickListener;
    }

    public FooterItem(int type) {
        this(type, null);
    }

    public FooterItem(int type, String name) {
        this(type, name, null);
    }

    public void setOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        this.onFooterClickListener = onFooterClickListener;
    }

    /**
     * footer的点击监听
     */
    public static interface OnFooterClickListener {
        void onFooterClick(FooterViewHolder holder, FooterItem item, View view, int type);
    }

}
