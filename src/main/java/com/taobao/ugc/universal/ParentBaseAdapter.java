/*
 * Base for MergeAdapter's children. Once a parent is set, both change and invalidation notices are
 * forwarded to it as notifyDataSetChanged, so the merged list refreshes; without a parent the
 * normal BaseAdapter notice is sent.
 */
package com.taobao.ugc.universal;

import android.widget.BaseAdapter;

public abstract class ParentBaseAdapter extends BaseAdapter {

    private BaseAdapter mParentAdapter;

    protected void setParentAdapter(BaseAdapter adapter) {
        this.mParentAdapter = adapter;
    }

    @Override
    public void notifyDataSetInvalidated() {
        if (mParentAdapter != null) {
            mParentAdapter.notifyDataSetChanged();
        } else {
            super.notifyDataSetInvalidated();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (mParentAdapter != null) {
            mParentAdapter.notifyDataSetChanged();
        } else {
            super.notifyDataSetChanged();
        }
    }
}
