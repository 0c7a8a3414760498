/*
 * Fixes getView into two steps for subclasses. onCreateViewHolder supplies a new or recycled
 * holder for the position, then onBindViewHolder fills it with getItem(pos), and the holder's root
 * view goes back to the list.
 */
package com.taobao.ugc.universal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewHolderAdapter<T> extends AbsBaseAdapter<T> {

    protected Context context;

    public ViewHolderAdapter(final Context context, final List<T> list) {
        super(list);
        this.context = context;
    }

    /**
     * Final, so subclasses can customise rows only through the two hooks.
     */
    @Override
    public final View getView(final int pos, final View convertView, final ViewGroup parent) {
        ViewHolder holder = onCreateViewHolder(pos, convertView, parent);
        onBindViewHolder(holder, getItem(pos), pos);
        return holder.getView();
    }

    public abstract ViewHolder onCreateViewHolder(final int pos, final View convertView, final ViewGroup parent);
    public abstract void onBindViewHolder(final ViewHolder holder, final T item, final int position);

}
