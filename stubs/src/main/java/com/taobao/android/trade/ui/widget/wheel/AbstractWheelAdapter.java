// Stand-in for the trade UI kit's wheel adapter base (com.taobao.android.trade.ui.widget.wheel.AbstractWheelAdapter):
// items as text, as the app's own wheel shows them.
package com.taobao.android.trade.ui.widget.wheel;

import android.content.Context;

import com.taobao.ju.android.common.widget.wheelview.WheelTextAdapter;

public abstract class AbstractWheelAdapter extends WheelTextAdapter {

    protected AbstractWheelAdapter(Context context) {
        super(context);
    }
}
