// Stand-in for the cart kit's widget factory (com.alibaba.android.cart.kit.protocol.widget.WidgetFactory): toasts and
// the platform's alert and progress dialogs.
package com.alibaba.android.cart.kit.protocol.widget;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class WidgetFactory {

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static IACKAlertDialog newAlertDialog(final Context context) {
        return new IACKAlertDialog() {
            private final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            private int positive = android.R.string.ok;
            private int negative = android.R.string.cancel;
            private AlertClickListener listener = new AlertClickListener();

            @Override
            public IACKAlertDialog setTitle(String title) {
                builder.setTitle(title);
                return this;
            }

            @Override
            public IACKAlertDialog setMessage(String message) {
                builder.setMessage(message);
                return this;
            }

            @Override
            public IACKAlertDialog setCancellable(boolean cancellable) {
                builder.setCancelable(cancellable);
                return this;
            }

            @Override
            public IACKAlertDialog setPositiveName(int resId) {
                positive = resId;
                return this;
            }

            @Override
            public IACKAlertDialog setNegativeName(int resId) {
                negative = resId;
                return this;
            }

            @Override
            public IACKAlertDialog setOnAlertListener(AlertClickListener listener) {
                this.listener = listener;
                return this;
            }

            @Override
            public void show() {
                builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositiveClick(dialog);
                    }
                });
                builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeClick(dialog);
                    }
                });
                builder.show();
            }
        };
    }

    public static IACKCustomDialog newCustomDialog(Context context) {
        final android.app.Dialog dialog = new android.app.Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        return new IACKCustomDialog() {
            @Override
            public android.app.Dialog getRealDialog() {
                return dialog;
            }

            @Override
            public void show() {
                dialog.show();
            }

            @Override
            public void dismiss() {
                dialog.dismiss();
            }
        };
    }

    public static IACKProgressDialog newProgressDialog(Context context) {
        final ProgressDialog dialog = new ProgressDialog(context);
        return new IACKProgressDialog() {
            @Override
            public void show() {
                dialog.show();
            }

            @Override
            public void dismiss() {
                dialog.dismiss();
            }

            @Override
            public boolean isShowing() {
                return dialog.isShowing();
            }
        };
    }
}
