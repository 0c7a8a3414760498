/*
 * Backs a drop-down list whose rows are the consecutive integers from min through max, each drawn
 * as a centered text row; row position 0 stands for min and each later row adds one.
 */
package com.taobao.android.detail.kit.view.adapter.size;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;

public class RoleSizeDropDownAdapter extends BaseAdapter {
    public Context mContext;
    public int min;
    public int max;

    /**
     * The arguments come in max-then-min order.
     */
    public RoleSizeDropDownAdapter(Context context, int max, int min){
        mContext = context;
        this.max = max;
        this.min = min;
    }

    @Override
    public int getCount() {
        // The range is inclusive at both ends, so min 10 and max 12 give three rows: 10, 11, 12.
        return max - min + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's value as a boxed Integer.
        return min + position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled TextView already carries the styling below, so only its text is reset.
        if(convertView instanceof TextView){
            textView = (TextView) convertView;
        }else{
            textView = new TextView(mContext);
            Resources resources = mContext.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // Converts 32 dp to pixels for the screen density, e.g. 64 px at density 2.
            int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32,metrics);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            textView.setMinHeight(minHeight);
            textView.setTextColor(resources.getColor(R.color.detail_051b28));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.detail_size_chart_role_drop_down_listview_selector);
        }

        // Set on every call so a reused row never shows its previous value.
        String text = String.valueOf(min + position);
        textView.setText(text);
        return textView;
    }
}
