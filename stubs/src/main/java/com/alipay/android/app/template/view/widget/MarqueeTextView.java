// Stand-in for the cashier's marquee text (a billing service's core, can't be had): a text view that counts as
// focused, so its marquee runs.
package com.alipay.android.app.template.view.widget;

import android.content.Context;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
