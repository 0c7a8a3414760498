// Stand-in for the cart kit's custom dialog protocol (com.alibaba.android.cart.kit.protocol.widget.IACKCustomDialog): a
// dialog whose content the caller sets on the real dialog.
package com.alibaba.android.cart.kit.protocol.widget;

import android.app.Dialog;

public interface IACKCustomDialog {
    Dialog getRealDialog();

    void show();

    void dismiss();
}
