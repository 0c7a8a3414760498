// Stand-in for the checkout's alert dialog (com.taobao.tao.purchase.ui.dialog.AlertDialog): a title, a message with its
// error code, and a cancel and a confirm button whose listeners get this dialog; shown as the platform's AlertDialog.
package com.taobao.tao.purchase.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class AlertDialog {

    public interface ConfirmButtonClickListener {
        void onClick(AlertDialog dialog);
    }

    public interface CancelButtonClickListener {
        void onClick(AlertDialog dialog);
    }

    private final Context context;
    private String title;
    private String message;
    private String errorCode;
    private ConfirmButtonClickListener confirmButtonClickListener;
    private CancelButtonClickListener cancelButtonClickListener;
    private android.app.AlertDialog dialog;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setOnConfirmButtonClickListener(ConfirmButtonClickListener listener) {
        this.confirmButtonClickListener = listener;
    }

    public void setOnCancelButtonClickListener(CancelButtonClickListener listener) {
        this.cancelButtonClickListener = listener;
    }

    public void showDialog() {
        String text = TextUtils.isEmpty(errorCode) ? message : message + "(" + errorCode + ")";
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(text)
                .setCancelable(false);
        builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (confirmButtonClickListener != null) {
                    confirmButtonClickListener.onClick(AlertDialog.this);
                } else {
                    dismissDialog();
                }
            }
        });
        if (cancelButtonClickListener != null) {
            builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    cancelButtonClickListener.onClick(AlertDialog.this);
                }
            });
        }
        dialog = builder.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
