/*
 * Shows category names as single-TextView rows, one per CategoryMO in a list the caller swaps
 * through setDatas; each row's id is its position.
 */
package com.taobao.ju.android.compat.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;

public class CategoryMenuAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    ArrayList<CategoryMO> mDatas = new ArrayList<CategoryMO>();


    public CategoryMenuAdapter(Context context) {
        super();
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        return mDatas.size();
    }

    @Override
    public CategoryMO getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // The layout's root is cast to TextView, so that layout must be a bare TextView.
            // Keeping the holder as the tag lets recycled rows skip both the inflation and the
            // cast.
            convertView = mInflater.inflate(R.layout.jhs_frag_tab1_pop_category, null);
            viewHolder.nameView = (TextView) convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameView.setText(mDatas.get(position).name);


        return convertView;

    }


    /**
     * 设置数据
     *
     * @param datas 数据
     */
    public void setDatas(ArrayList<CategoryMO> datas) {
        // Only the list reference is replaced; nothing notifies the attached view here, and a null
        // list makes getCount throw.
        this.mDatas = datas;
    }

    private static class ViewHolder {
        TextView nameView;

    }

}
