package com.taobao.ju.android.common.widget.wheelview;

import com.taobao.verify.Verifier;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed.
 */
public interface OnWheelChangedListener {
    /**
     * Interface fields are implicitly public static final. The condition is always true, so this
     * always holds String.class.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
