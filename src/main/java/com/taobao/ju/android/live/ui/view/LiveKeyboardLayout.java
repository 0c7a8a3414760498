/*
 * Detects the soft keyboard while measuring by comparing the root view's height with the visible
 * window frame. While the keyboard is shown, it forces its own height to an exact value computed
 * from the frame's top. The mHasKeybord flag records the last known state, isKeyboardShow returns
 * it, and the listener is called only when that state flips.
 */
package com.taobao.ju.android.live.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LiveKeyboardLayout extends RelativeLayout {
    private boolean mHasKeybord;
    private OnKeyboardShowListener mOnKeyboardShowListener;

    public LiveKeyboardLayout(Context context) {
        super(context);
    }

    public LiveKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveKeyboardLayout(Context context,
                                                AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int screenHeight = getRootView().getHeight();
        int heightDifference = screenHeight - (r.bottom - r.top);
        // The keyboard counts as shown when the hidden part exceeds a quarter of the screen.
        // Example: with a root height of 1920 and a visible frame from 60 to 1100, the difference
        // is 880, which is more than 480, so the keyboard is shown.
        boolean hasKeyboard = heightDifference > screenHeight / 4;
        if(hasKeyboard) {
            // keyboard shown
            int proposedheight = screenHeight - r.top;
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(proposedheight, MeasureSpec.EXACTLY));
            // The listener is notified only on a transition, not on every measure pass.
            if(!mHasKeybord) {
                mHasKeybord = true;
                if(mOnKeyboardShowListener != null) {
                    mOnKeyboardShowListener.onShow(true);
                }
            }
        } else {
            // keyboard not shown
            if(mHasKeybord) {
                mHasKeybord = false;
                if(mOnKeyboardShowListener != null) {
                    mOnKeyboardShowListener.onShow(false);
                }
            }
            // Without a keyboard, the parent's height spec is used unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOnKeyboardShowListener(
            OnKeyboardShowListener onKeyboardShowListener) {
        this.mOnKeyboardShowListener = onKeyboardShowListener;
    }

    public boolean isKeyboardShow() {
        return mHasKeybord;
    }

    /**
     * Clears the listener. The flag keeps tracking, and later transitions are simply not reported.
     */
    public void removeOnKeyboardShowListener() {
        mOnKeyboardShowListener = null;
    }

    public interface OnKeyboardShowListener {
        public void onShow(boolean isShow);
    }
}
