/*
 * A RecyclerView holder that keeps the adapter given at construction. It forwards each bindData
 * call, with item and position, to that adapter, so one adapter binds every holder built with it.
 */
package com.tmall.wireless.module.search.xmodel.xbase.dictylist.recyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

/**
 * Binding is delegated to the BaseItemAdapter given at construction.
 */
public class BaseViewHolder<T extends ResultItem> extends RecyclerView.ViewHolder {
    public BaseItemAdapter itemAdapter;
    public BaseViewHolder(View itemView, BaseItemAdapter itemAdapter) {
        super(itemView);
        this.itemAdapter = itemAdapter;
    }

    public void bindData(T t, int position){
        itemAdapter.bindData(t, position);
    }
}
