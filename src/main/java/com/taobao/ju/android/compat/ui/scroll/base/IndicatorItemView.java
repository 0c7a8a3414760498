/*
 * Abstract RelativeLayout base for indicator items that stores an index assigned by its owner and
 * defines empty hooks for setup, selection, page changes and vertical pull animation, which
 * subclasses override.
 */
package com.taobao.ju.android.compat.ui.scroll.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.ju.android.compat.ui.scroll.util.ScrollViewUtil;

public abstract class IndicatorItemView extends RelativeLayout {

    /**
     * Stays 0 until setIndex is called.
     */
    private int mIndex;

    public IndicatorItemView(Context context, int resId) {
        // resId is passed as the default style attribute with no XML attributes.
        super(context, null, resId);
    }

    public boolean isShow(ViewGroup group) {
        return ScrollViewUtil.isShow(this, group);
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    public void init(CharSequence title, int icon) {

    }

    public void doSelectedAnimation() {

    }

    public void onPageSelected(int position) {

    }

    /**
     * Does nothing by default.
     */
    public void doPullVerticalAnimation(boolean down, boolean force,
                                        int friction, int percent) {

    }

}
