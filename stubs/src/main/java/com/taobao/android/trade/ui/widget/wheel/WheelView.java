// Stand-in for the trade UI kit's wheel (com.taobao.android.trade.ui.widget.wheel.WheelView): the app's own wheel
// (common.widget.wheelview.WheelView), telling this package's listeners.
package com.taobao.android.trade.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends com.taobao.ju.android.common.widget.wheelview.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        addChangingListener(new com.taobao.ju.android.common.widget.wheelview.OnWheelChangedListener() {
            @Override
            public void onChanged(com.taobao.ju.android.common.widget.wheelview.WheelView wheel, int oldValue, int newValue) {
                listener.onChanged(WheelView.this, oldValue, newValue);
            }
        });
    }

    public void addScrollingListener(final OnWheelScrollListener listener) {
        addScrollingListener(new com.taobao.ju.android.common.widget.wheelview.OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(com.taobao.ju.android.common.widget.wheelview.WheelView wheel) {
                listener.onScrollingStarted(WheelView.this);
            }

            @Override
            public void onScrollingFinished(com.taobao.ju.android.common.widget.wheelview.WheelView wheel) {
                listener.onScrollingFinished(WheelView.this);
            }
        });
    }
}
