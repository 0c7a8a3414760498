/*
 * Shows each string item of a single-line list as a small gray, one-line, end-ellipsized label on
 * a filled, rounded background. A new TextView is built and styled only when no recycled view is
 * passed in; on reuse only the text is replaced.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.ui.SingleLineLayout;

/**
 * 类DescListAdapter.java的实现描述：描述清单的适配器
 */

public class DescListAdapter extends SingleLineLayout.SimpleSingleLineLayoutAdapter<String> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView v;
        // All styling, padding, layout params and the background are set only in this branch, so a
        // style change placed elsewhere would not reach views created earlier.
        if (convertView == null) {
            Resources res = parent.getResources();
            v = new TextView(parent.getContext());
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.tm_search_12dp));
            v.setTextColor(res.getColor(R.color.tm_search_text_color_gray));
            int padding = res.getDimensionPixelSize(R.dimen.tm_search_6dp);
            int paddingV = res.getDimensionPixelSize(R.dimen.tm_search_2dp);
            v.setPadding(padding, paddingV, padding, paddingV);
            v.setSingleLine();
            v.setEllipsize(TextUtils.TruncateAt.END);
            v.setLayoutParams(new SingleLineLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setColor(res.getColor(R.color.tm_search_result_item_desc_list_bg_color));
            gd.setCornerRadius(res.getDimension(R.dimen.tm_search_100dp));
            // setBackground exists only from API 16 (JELLY_BEAN); older devices get the same
            // drawable through the deprecated setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackground(gd);
            } else {
                //noinspection deprecation
                v.setBackgroundDrawable(gd);
            }
        } else {
            v = (TextView) convertView;
        }

        // Runs on both new and recycled views, so every view shows the text of the position it is
        // bound to.
        v.setText(getItem(position));

        return v;

    }

}
