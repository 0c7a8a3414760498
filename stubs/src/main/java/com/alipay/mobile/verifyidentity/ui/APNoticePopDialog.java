// Stand-in for the identity check's notice dialog (part of the payment service's core, can't be had): a plain
// dialog whose two buttons tell their listeners.
package com.alipay.mobile.verifyidentity.ui;

import android.app.Dialog;
import android.content.Context;

public class APNoticePopDialog extends Dialog {

    public interface OnClickPositiveListener {
        void onClick();
    }

    public interface OnClickNegativeListener {
        void onClick();
    }

    public OnClickNegativeListener cancelListener;
    public OnClickPositiveListener positiveListener;

    public APNoticePopDialog(Context context) {
        super(context);
    }
}
