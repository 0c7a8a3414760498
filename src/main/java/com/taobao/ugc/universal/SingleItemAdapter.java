/*
 * Adapter for lists where every row uses one layout. It builds or reuses a ViewHolder for layoutId
 * at each position, and subclasses only fill the holder's views from the item in onBindViewHolder.
 */
package com.taobao.ugc.universal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class SingleItemAdapter<T> extends ViewHolderAdapter<T> {

    private int layoutId;

    public SingleItemAdapter(final Context context, final List<T> list, final int layoutId) {
        super(context, list);
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(final int pos, final View convertView, final ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, layoutId);
    }

    @Override
    public abstract void onBindViewHolder(final ViewHolder holder, final T item, final int pos);
}
