// Stand-in for the cashier's template dialog (a billing service's core, can't be had): its root layout and key
// script name; dismissing it drops its view.
package com.alipay.android.app.template.view.widget;

import android.view.View;

public class TDialog extends TElement {

    public String mOnkeydownKey;

    public View getCurrentRootLayout() {
        return mView;
    }

    public void dismissDialog(boolean animated) {
        mView = null;
    }
}
