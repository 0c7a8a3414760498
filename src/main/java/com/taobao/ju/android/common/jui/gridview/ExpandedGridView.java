/*
 * A GridView that, once its expanded flag is set, measures itself tall enough for every row rather
 * than as a scrolling viewport, and records that height in its layout params.
 */
package com.taobao.ju.android.common.jui.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandedGridView extends GridView {

    /**
     * Largest size the low 24 bits of a measure spec can hold; used as an AT_MOST bound so the
     * grid's height is effectively unlimited.
     */
    public static final int MEASURED_SIZE_MASK        = 0x00ffffff;
    /**
     * Read on each measure pass, so a change applies only at the next measure.
     */
    boolean                 expanded                     = false;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }



    public ExpandedGridView(Context context) {
        super(context);

    }

    public ExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // when expanded, measure the full content height instead of scrolling
        int newHeightMeasureSpec = heightMeasureSpec;
        if (isExpanded()) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            // Copies the full measured height into the layout params that the parent reads when
            // sizing this view.
            lp.height = this.getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
        }
    }

}
