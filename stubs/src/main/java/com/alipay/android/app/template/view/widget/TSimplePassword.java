// Stand-in for the cashier's six-digit password box (a billing service's core, can't be had): its content view;
// the keyboard it shows is the content's focus.
package com.alipay.android.app.template.view.widget;

import android.view.View;

public class TSimplePassword extends TElement {

    public View contentView;

    public void showKeyboard() {
        if (contentView != null) {
            contentView.requestFocus();
        }
    }
}
