/*
 * Supplies category names to a list-style widget, one text row per CategoryMO, reusing recycled
 * rows through a holder kept on each row's tag.
 */
package com.taobao.ju.android.homepage.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.common.model.CategoryMO;

import java.util.ArrayList;

import unnamed.AppResourceIds2;

/**
 * Adapter
 */
public class CategoryMenuAdapter extends BaseAdapter{

    private Context mContext;

    private LayoutInflater mInflater;

    ArrayList<CategoryMO> mDatas = new ArrayList<CategoryMO>();

    public CategoryMenuAdapter(Context context) {
        mContext       = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public CategoryMO getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder itemHolder;
        // The item layout's root is itself the TextView, so the inflated view is cast directly and
        // kept in a holder on its tag, and later reuse skips the cast.
        if (view == null) {
            itemHolder = new ViewHolder();

            view=mInflater.inflate(AppResourceIds2.LayoutRes2.jhs_home_category_popup_item, null);
            itemHolder.textView= (TextView) view;

            view.setTag(itemHolder);
        } else {
            itemHolder = (ViewHolder) view.getTag();
        }
        itemHolder.textView.setText(mDatas.get(i).name);

        return view;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must do that
     * for the menu to refresh.
     */
    public void setDatas(ArrayList<CategoryMO> list) {
        mDatas=list;
    }


    static class ViewHolder {
        TextView textView;

        private ViewHolder() {}
    }
}
