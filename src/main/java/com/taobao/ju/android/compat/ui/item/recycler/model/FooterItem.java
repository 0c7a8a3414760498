/*
 * Holds the list footer's settings: a type code, an optional label and an optional click callback.
 * The one- and two-argument constructors chain into the full one, passing null for the missing
 * name and listener.
 */
package com.taobao.ju.android.compat.ui.item.recycler.model;

import android.view.View;

import com.taobao.ju.android.compat.ui.item.recycler.base.BaseRecyclerItem;
import com.taobao.ju.android.compat.ui.item.recycler.viewholder.FooterViewHolder;

public class FooterItem extends BaseRecyclerItem {

    /**
     * Codes for the type field. The constructors accept any int and do not check it against these.
     */
    public static final int TYPE_LOAD_MORE_AUTO = 1;
    public static final int TYPE_LOAD_MORE_CLICK = 2;
    public static final int TYPE_TO_JU_TOU = 3;

    /**
     * Every constructor overwrites this default.
     */
    public int type = 0;
    public String name;
    public OnFooterClickListener onFooterClickListener;

    public int blockFlags = 16;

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

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.onFooterClickListener = listener;
    }

    public static interface OnFooterClickListener {

        public void onFooterClick(FooterViewHolder viewHolder, FooterItem item, View view, int index);

    }


}
