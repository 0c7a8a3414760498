package com.taobao.ju.android.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.android.detail.kit.view.holder.DescViewAdapter;

/**
 * The description list's adapter: hands each row to the DescViewAdapter that the description's data was built into.
 * Empty until setDescRecyleEngine is called.
 */
public class DetailDescViewAdapter extends BaseAdapter {
    private final Context mContext;
    private DescViewAdapter mDescRecyleEngine;

    public DetailDescViewAdapter(Context context) {
        mContext = context;
    }

    public void setDescRecyleEngine(DescViewAdapter descRecyleEngine) {
        mDescRecyleEngine = descRecyleEngine;
    }

    @Override
    public int getCount() {
        return mDescRecyleEngine == null ? 0 : mDescRecyleEngine.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mDescRecyleEngine == null ? null : mDescRecyleEngine.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mDescRecyleEngine == null ? position : mDescRecyleEngine.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return mDescRecyleEngine == null ? 1 : mDescRecyleEngine.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mDescRecyleEngine == null ? 0 : mDescRecyleEngine.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mDescRecyleEngine == null ? new View(mContext) : mDescRecyleEngine.getView(position, convertView, parent);
    }
}
