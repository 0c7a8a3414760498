/*
 * LinearLayout that owns a RecycleBin for its old children: clear() moves every current child into
 * the bin and then detaches them all, so callers can refill the stack with views taken from
 * getRecycleBin().getScrapView().
 */
package com.tmall.wireless.module.search.xbiz.supermarket.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyStackView extends LinearLayout {

    RecycleBin recycleBin;

    public MyStackView(Context context) {
        super(context);
        init();
    }

    public MyStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        recycleBin = new RecycleBin();
    }

    public RecycleBin getRecycleBin() {
        return recycleBin;
    }

    public void clear() {
        // The children are scrapped before removeAllViews, because afterwards getChildCount is
        // zero and no child could be reached.
        int num = getChildCount();
        for (int i = 0; i < num; i++) {
            View v = getChildAt(i);
            getRecycleBin().addScrapView(v);
        }

        removeAllViews();
    }
}
