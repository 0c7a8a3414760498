package com.taobao.ju.android.common.widget.wheelview;

import com.taobao.verify.Verifier;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() and onScrollingFinished() methods are called
 * when Wheel scrolling events is started or finished.
 */
public interface OnWheelScrollListener {
    /**
     * Implicitly public static final. Boolean.TRUE always unboxes to true, so the value is always
     * String.class.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
