package com.taobao.ju.android.common.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * The app's alert: a title, a message or a view of its own, a confirm and a cancel button; a button's click closes the alert and is
 * handed to its listener with the button's view.
 */
public class AlertUtils {
    private final AlertDialog.Builder mBuilder;
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mCancelListener;
    private AlertDialog mDialog;
    public final Context context;

    public AlertUtils(Context context) {
        this.context = context;
        mBuilder = new AlertDialog.Builder(context);
    }

    public AlertUtils setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    public AlertUtils setCustomMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    public AlertUtils setCustomView(View view) {
        mBuilder.setView(view);
        return this;
    }

    public AlertUtils setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveListener = listener;
        mBuilder.setPositiveButton(text, null);
        return this;
    }

    public AlertUtils setCancelButton(String text, View.OnClickListener listener) {
        mCancelListener = listener;
        mBuilder.setNegativeButton(text, null);
        return this;
    }

    public void show() {
        mDialog = mBuilder.show();
        bind(DialogInterface.BUTTON_POSITIVE, mPositiveListener);
        bind(DialogInterface.BUTTON_NEGATIVE, mCancelListener);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void bind(int which, final View.OnClickListener listener) {
        Button button = mDialog.getButton(which);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }
}
