package com.taobao.ma.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The scan screen's bottom tabs: a top line over one title a tab; a tap selects a tab and tells the listener.
 * Colours come from the scan config ("#rrggbb"); a missing or bad one keeps the default.
 */
public class ScanTabbar extends LinearLayout implements View.OnClickListener {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private LinearLayout mTitles;
    private int mNormalColor = Color.LTGRAY;
    private int mSelectColor = Color.WHITE;
    private int mSelected = -1;
    private OnTabSelectedListener mListener;

    public ScanTabbar(Context context) {
        super(context);
    }

    public ScanTabbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTabs(String toplineColor, String normalColor, String selectColor, String[] titles, int selected,
                         OnTabSelectedListener listener) {
        removeAllViews();
        setOrientation(VERTICAL);
        mListener = listener;
        mNormalColor = color(normalColor, mNormalColor);
        mSelectColor = color(selectColor, mSelectColor);
        View topline = new View(getContext());
        topline.setBackgroundColor(color(toplineColor, Color.DKGRAY));
        addView(topline, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mTitles = new LinearLayout(getContext());
        addView(mTitles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            title.setTag(i);
            title.setOnClickListener(this);
            mTitles.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(selected);
    }

    private void select(int index) {
        mSelected = index;
        for (int i = 0; i < mTitles.getChildCount(); i++) {
            ((TextView) mTitles.getChildAt(i)).setTextColor(i == index ? mSelectColor : mNormalColor);
        }
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        if (index != mSelected) {
            select(index);
            if (mListener != null) {
                mListener.onTabSelected(index);
            }
        }
    }

    private static int color(String value, int fallback) {
        try {
            return TextUtils.isEmpty(value) ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
