/*
 * Infers whether the soft keyboard is open from this layout's height changes. The first sizing,
 * when the old height is zero, records the full height. A shrink that starts from that full height
 * reports the keyboard as open. A growth that ends exactly at the full height reports it as
 * closed.
 */
package com.taobao.ju.android.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyboardEventRelativeLayout extends RelativeLayout {
    private int mFullHeight;
    private OnKeyboardChangedListener mOnKeyboardChangedListener;

    public KeyboardEventRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardEventRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardEventRelativeLayout(Context context,
                                                AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example with a full height of 1920: a change from 1920 to 1100 reports true, and a
        // change from 1100 back to 1920 reports false. A change from 1100 to 1300 reports nothing.
        if (oldh == 0) {
            mFullHeight = h;
        } else {
            if (h < oldh) {
                if (oldh == mFullHeight) {
                    if (mOnKeyboardChangedListener != null) {
                        mOnKeyboardChangedListener.onKeyboadChanged(true);
                    }
                }
            }

            if (h > oldh) {
                if (h == mFullHeight) {
                    if (mOnKeyboardChangedListener != null) {
                        mOnKeyboardChangedListener.onKeyboadChanged(false);
                    }
                }
            }
        }
    }

    /**
     * Passing null stops callbacks, because each call site checks for null.
     */
    public void setOnKeyboardShowListener(
            OnKeyboardChangedListener onKeyboardChangedListener) {
        this.mOnKeyboardChangedListener = onKeyboardChangedListener;
    }

    public interface OnKeyboardChangedListener {
        public void onKeyboadChanged(boolean isKeyboardOpen);
    }
}
