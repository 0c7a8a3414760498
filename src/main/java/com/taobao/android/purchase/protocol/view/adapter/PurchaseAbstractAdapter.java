/*
 * Base ListView adapter over a list of trade Components that recycles row views through
 * PurchaseViewHolder. getView builds a holder and its view only when no recycled view is passed,
 * and keeps the holder as the view's tag. On every call it binds the component at that position.
 * Subclasses decide the view types and which holder to build.
 */
package com.taobao.android.purchase.protocol.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.List;

public abstract class PurchaseAbstractAdapter extends BaseAdapter {


    protected Context context;
    protected List<Component> components;

    public PurchaseAbstractAdapter(List<Component> components, Context context) {
        this.context = context;
        this.components = components;
    }

    public PurchaseAbstractAdapter(Context context) {
        this.context = context;
    }

    public void setDataSource(List<Component> components) {
        this.components = components;
    }

    @Override
    public Object getItem(int position) {
        return components.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract int getViewTypeCount();


    @Override
    public abstract int getItemViewType(int position) ;

    @Override
    public int getCount() {
        // A null list, as after the context-only constructor until setDataSource is called, counts
        // as zero rows.
        return components != null ? components.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PurchaseViewHolder viewHolder = null;
        if (convertView == null) {
            // The row position, not a view type, is what gets passed to getViewHolder here.
            viewHolder = getViewHolder(position);
            convertView = viewHolder.makeView(null);
            convertView.setTag(viewHolder);
        } else {
            // The holder is read back from the tag set on creation, so any recycled view must have
            // been made by this adapter.
            viewHolder = (PurchaseViewHolder) convertView.getTag();
        }
        viewHolder.bindData(components.get(position));
        return convertView;
    }

    public abstract PurchaseViewHolder getViewHolder(int viewType);
}
