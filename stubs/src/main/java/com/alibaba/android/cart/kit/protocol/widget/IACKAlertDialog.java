// Stand-in for the cart kit's alert dialog protocol (com.alibaba.android.cart.kit.protocol.widget.IACKAlertDialog).
package com.alibaba.android.cart.kit.protocol.widget;

import android.content.DialogInterface;

public interface IACKAlertDialog {

    class AlertClickListener {
        public void onPositiveClick(DialogInterface dialog) {
            dialog.dismiss();
        }

        public void onNegativeClick(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    IACKAlertDialog setTitle(String title);

    IACKAlertDialog setMessage(String message);

    IACKAlertDialog setCancellable(boolean cancellable);

    IACKAlertDialog setPositiveName(int resId);

    IACKAlertDialog setNegativeName(int resId);

    IACKAlertDialog setOnAlertListener(AlertClickListener listener);

    void show();
}
