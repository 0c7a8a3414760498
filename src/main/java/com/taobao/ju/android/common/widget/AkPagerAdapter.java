package com.taobao.ju.android.common.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter over a list of items: subclasses make each page's view from mData; one page an item.
 */
public abstract class AkPagerAdapter<T> extends PagerAdapter {

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected final List<T> mData = new ArrayList<T>();

    public AkPagerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void addItem(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
