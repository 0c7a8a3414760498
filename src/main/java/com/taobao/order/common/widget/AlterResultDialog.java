/*
 * Builds a light-themed AlertDialog that asks the user to confirm or cancel, and reports the
 * choice through IAlterResultListener. The titled constructor shows a plain message, and its
 * positive button defaults to "确定". The content constructor puts the text in a centred TextView
 * and connects both buttons to listeners. With a null activity or empty text nothing is built, and
 * show does nothing.
 */
package com.taobao.order.common.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AlterResultDialog {

    private AlertDialog dialog;

    private Activity activity;

    public AlterResultDialog(Activity activity, IAlterResultListener resultListener, String title, String content, String cancel, String confirm) {
        setupDialog(activity, resultListener, title, content, cancel, confirm);
    }

    public AlterResultDialog(Activity activity, IAlterResultListener resultListener, String content, String cancel, String confirm) {
        setupDialogWithMessage(activity, resultListener, content, cancel, confirm);
    }

    private void setupDialog(Activity activity, IAlterResultListener resultListener, String title, String message, String cancelMsg, String confirmMsg) {
        // Returning early leaves dialog null, and show and setBtnTextColor both check for that.
        if (activity == null || TextUtils.isEmpty(message)) return;

        this.activity = activity;

         // Here the negative button from createBuilder has no listener, so cancelling only closes
         // the dialog and resultListener is never called.
         dialog = createBuilder(title, message, cancelMsg, activity)
                 .setPositiveButton(TextUtils.isEmpty(confirmMsg)
                         ? "确定"
                         : confirmMsg, new AlterConfirmListener(this, resultListener))
                 .create();
    }

    public void show(View v) {
        if (dialog == null) return;
        if (activity == null) return;
        // Skips showing over an activity that is already finishing, whose window can no longer
        // host a dialog.
        if (activity.isFinishing()) return;

        dialog.show();
    }

    /**
     * The two-argument Builder constructor with a theme exists only from API 11, hence the
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static AlertDialog.Builder createBuilder(String title, String message, String cancel, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                AlertDialog.THEME_HOLO_LIGHT);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // The back key can close the dialog. No cancel listener is set, so that path reports
        // nothing to resultListener either.
        builder.setCancelable(true);

        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel,
                    null);
        }

        return builder;
    }

    private void setupDialogWithMessage(Activity activity, IAlterResultListener resultListener, String content, String cancelMsg, String confirmMsg) {
        if (activity == null || TextUtils.isEmpty(content)) return;

        this.activity = activity;
        // An empty title and message make createBuilder set neither, because the text goes in the
        // custom view below. The second setNegativeButton replaces the listener-less one from
        // createBuilder with AlterCancelListener.
        AlertDialog.Builder builder = createBuilder("", "", cancelMsg, activity)
                .setPositiveButton(confirmMsg, new AlterSecondConfirmListener(this, resultListener))
                .setNegativeButton(cancelMsg, new AlterCancelListener(this, resultListener));

        TextView textView = new TextView(this.activity);
        textView.setText(content);
        // Padding is in pixels and the text size in scaled pixels, 18sp.
        textView.setPadding(10, 50, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        builder.setView(textView);

        dialog = builder.create();

    }

    /**
     * AlertDialog creates its buttons during show, so this is meant for a dialog already shown.
     * Colours are parsed with Color.parseColor, such as "#FF5000", and an empty string leaves that
     * button unchanged.
     */
    public void setBtnTextColor(String cancleColor, String confirmColor) {
        if (this.dialog == null) return;

        if (!TextUtils.isEmpty(cancleColor)) {
            int cancelColor = Color.parseColor(cancleColor);
            Button cancleBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancleBtn.setTextColor(cancelColor);
        }

        if (!TextUtils.isEmpty(confirmColor)) {
            int confirmActionColor = Color.parseColor(confirmColor);
            Button opBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            opBtn.setTextColor(confirmActionColor);
        }
    }
}
