package com.taobao.ju.android.common.widget.wheelview;

import com.taobao.verify.Verifier;

/**
 * Wheel clicked listener interface.
 * <p>The onItemClicked() method is called whenever a wheel item is clicked.
 */
public interface OnWheelClickedListener {
    /**
     * Implicitly public static final, and it always holds String.class because the condition is
     * always true.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
