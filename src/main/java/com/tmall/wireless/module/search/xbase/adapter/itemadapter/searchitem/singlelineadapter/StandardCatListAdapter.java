/*
 * Lays out the name and value of each StandardCatItemBean as equal-width columns in a single-line
 * list. getView inflates the two-TextView item layout only when there is no recycled view, fills
 * both texts, and then sets each TextView's width to an equal share of the width computed by
 * totalWidth. That width depends on the screen width, the display density, the item count and
 * whether the list sits in a half-screen waterfall column.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.xbase.beans.StandardCatItemBean;

/**
 * 类StandardCatListAdapter.java的实现描述：商品属性组件信息清单
 */

public class StandardCatListAdapter extends SingleLineLayout.SimpleSingleLineLayoutAdapter<StandardCatItemBean> {

    /**
     * Cached display density; -1 means it has not been read yet, and it is filled on the first
     * totalWidth call.
     */
    private float density = -1;
    /**
     * Number of dp taken off the screen width in the non-waterfall case.
     */
    private int besideWidth = 144;

    private boolean isWaterpull = false;
    public StandardCatListAdapter() {
        this(false);
    }

    public StandardCatListAdapter(boolean isWaterpull) {
        this.isWaterpull = isWaterpull;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_search_result_item_standard_cat_item, null);
        }
        TextView property = (TextView) convertView.findViewById(R.id.property);
        TextView description = (TextView) convertView.findViewById(R.id.description);

        StandardCatItemBean itemBean = getItem(position);

        property.setText(itemBean.name);
        description.setText(itemBean.extendStr);

        adjustWidth(property);
        adjustWidth(description);
        return convertView;
    }

    private void adjustWidth(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Each column gets (available width − 2) / item count; for example, 648 px with 3 items
        // gives (648 − 2) / 3 = 215 px.
        lp.width = (totalWidth(v.getContext()) - 2) / getCount();
        v.setLayoutParams(lp);
    }

    private int getScreenWidth(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    private int totalWidth(Context context) {

        if (-1 == density) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            density = dm.density;
        }

        int allWidth;
        if(isWaterpull){
            // Half the screen width minus 21 dp for each gap between items plus 20 dp; for
            // example, a 1080 px screen at density 3 with 3 items gives 540 − (2·21 + 20)·3 = 354
            // px.
            allWidth = (int) ((getScreenWidth(context) / 2) - ((getCount() - 1) * 21 + 20) * density);
        } else {
            // For example, a 1080 px screen at density 3 gives 1080 − 144·3 = 648 px.
            allWidth = (int) (getScreenWidth(context) - besideWidth * density);
        }
        return allWidth;
    }
}
