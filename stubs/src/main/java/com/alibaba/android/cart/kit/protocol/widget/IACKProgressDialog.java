// Stand-in for the cart kit's progress dialog protocol (com.alibaba.android.cart.kit.protocol.widget.IACKProgressDialog).
package com.alibaba.android.cart.kit.protocol.widget;

public interface IACKProgressDialog {
    void show();

    void dismiss();

    boolean isShowing();
}
