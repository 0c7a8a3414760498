/*
 * RelativeLayout that measures its height from its width using a width:height ratio plus a pixel
 * offset, so with the defaults it measures square.
 */
package com.taobao.ju.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RatioLayout extends RelativeLayout {

    private int mWidthRatio = 1;

    private int mHeightRatio = 1;

    private int mHeightOffset = 0;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 500 at 2:1 with offset 10 gives 500*1/2 = 250, then 260, and width
        // 501 also gives 250 because integer division truncates. A zero widthRatio throws here.
        int height = width * mHeightRatio / mWidthRatio + mHeightOffset;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void updateRatio(int widthRatio, int heightRatio, int heightOffset) {
        if(widthRatio != mWidthRatio || heightRatio != mHeightRatio || heightOffset != mHeightOffset) {
            mWidthRatio = widthRatio;
            mHeightRatio = heightRatio;
            mHeightOffset = heightOffset;
            // This is skipped when nothing changed, so repeated calls with equal values do not
            // relayout.
            requestLayout();
        }
    }

}
