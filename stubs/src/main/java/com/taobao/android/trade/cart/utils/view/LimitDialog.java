// Stand-in for the cart kit's "too many users" dialog (com.taobao.android.trade.cart.utils.view.LimitDialog): a
// message with a cancel button that tells the listener.
package com.taobao.android.trade.cart.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public class LimitDialog extends Dialog {

    public interface OnRefreshListener {
        void onCancel();
    }

    private int dialogType;
    private OnRefreshListener listener;

    public LimitDialog(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        setContentView(text);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }
}
