/*
 * Abstract factory that builds a holder of type T for a given adapter and parent view.
 */
package com.taobao.ju.android.ui.item.recycler.base;

import android.view.ViewGroup;

/**
 * 定义创建viewholder的方法
 */
public abstract class ViewHolderFactory2<T extends BaseRecyclerViewHolder> {
    public abstract T createViewHolder(BaseRecyclerAdapter adapter, ViewGroup parent);
}
