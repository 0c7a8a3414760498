/*
 * Adapts a list of AreaNewItemVO to a ListView, showing each item's text in a TextView that is
 * built in code and reused when the list recycles it. changeData replaces the backing list and
 * refreshes the list view.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.verify.Verifier;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
    /**
     * Must be non-null: getCount and getView use it without a check, and changeData never replaces
     * it with null.
     */
    private List<AreaNewItemVO> mInfos = null;
    private Context             mContext;

    /**
     * @param context
     * @param data
     */
    public AreaAdapter(Context context, List<AreaNewItemVO> data) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mInfos = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns null for an empty list or for a position at or past the end, instead of
        // throwing.
        return mInfos.isEmpty() || position >= mInfos.size() ? null : mInfos.get(position);
    }

    /**
     * Returns the first item whose text equals name exactly, or null; each item's text must be
     * non-null for the comparison.
     */
    public Object getItemByName(String name) {
        for (int i = 0, count = getCount(); i < count; i++) {
            if (mInfos.get(i).text.equals(name)) {
                return mInfos.get(i);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView mTextView = null;
        // A recycled view is taken to be a TextView made here, so only its text is reset.
        if (convertView == null) {
            mTextView = new TextView(mContext);
            mTextView.setTextAppearance(mContext, R.style.Theme_TextView_SettingsItemTitle);
            // Row height is SECTION_HEIGHT scaled by screen density, e.g. 48 × 2.0 = 96 pixels.
            mTextView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    (int) (AreaViewController.SECTION_HEIGHT * AppContext.screen_density)));
            mTextView.setGravity(android.view.Gravity.CENTER_VERTICAL);
            mTextView.setPadding(AppContext.SIZE_8, 0, 0, 0);
            mTextView.setBackgroundResource(R.drawable.taosku_list_item_bg);
        } else {
            mTextView = (TextView) convertView;
        }
        mTextView.setText(mInfos.get(position).text);
        return mTextView;
    }

    public void changeData(List<AreaNewItemVO> infos) {
        // A null list keeps the current data, but the list is still told to refresh.
        if (infos != null) {
            mInfos = infos;
        }
        notifyDataSetChanged();
    }

}
