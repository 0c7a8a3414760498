/*
 * A GridView that measures itself to the full height of its rows instead of being limited by the
 * height its parent offers, so it can sit inside a scrolling parent without scrolling itself.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class InnerGrid extends GridView {

    public InnerGrid(Context context) {
        super(context);
    }

    public InnerGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public InnerGrid(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec stores the mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // it can hold; AT_MOST with this size lets the grid take the total height of its rows, and
        // the incoming height spec is ignored.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


    @Override
    public int getNumColumns() {
        return super.getNumColumns();
    }


}
