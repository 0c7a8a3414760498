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

    void setTitle(String title);

    void setMessage(String message);

    void setPositiveName(int resId);

    void setNegativeName(int resId);

    void setOnAlertListener(AlertClickListener listener);

    void show();
}
