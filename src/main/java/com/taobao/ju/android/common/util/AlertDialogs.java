/*
 * Builds two-button confirmation dialogs and optionally shows them. One family uses the platform
 * AlertDialog.Builder with DialogInterface listeners, from resource IDs or strings. The other
 * wraps AlertUtils with View click listeners. Each showAlert overload delegates to the buildAlert
 * overload with matching parameter types and calls show() on a non-null result. The show overloads
 * differ in what they check about the Context first.
 */
package com.taobao.ju.android.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.taobao.ju.android.common.ui.AlertUtils;
import com.taobao.verify.Verifier;

public class AlertDialogs {

    public AlertDialogs() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Resource IDs are resolved by the builder against the given context. Unlike the
     * String/DialogInterface overload, this one shows the dialog without checking whether the
     * context is an Activity.
     */
    public static void showAlert(Context context, int titleId, int msgId, int positiveTextId,
            int negativeTextId, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        AlertDialog dialog = buildAlert(context, titleId, msgId, positiveTextId,
                negativeTextId, positiveListener, negativeListener);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Deprecated
    public static void showAlert(Context context, String title, String msg, String positiveText,
            String negativeText, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        AlertDialog dialog = buildAlert(context, title, msg, positiveText, negativeText,
                positiveListener, negativeListener);
        // Only an Activity that is not finishing gets the dialog shown. For any other Context type
        // the dialog is built but silently dropped.
        if(context != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            if(dialog != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    
    /**
     * Returns a created but unshown dialog; the caller must call show() itself. Both buttons are
     * always set, each with the listener passed for it.
     */
    @Deprecated
    public static AlertDialog buildAlert(Context context, int titleId, int msgId, int positiveTextId,
            int negativeTextId, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleId);
        builder.setMessage(msgId);
        builder.setPositiveButton(positiveTextId, positiveListener);
        builder.setNegativeButton(negativeTextId, negativeListener);
        return builder.create();
    }
    
    /**
     * Same as the resource-ID builder but takes literal texts, so the strings are used as given
     * with no lookup.
     */
    @Deprecated
    public static AlertDialog buildAlert(Context context, String title, String msg, String positiveText,
            String negativeText, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        return builder.create();
    }


    /**
     * A null context returns before anything is built, so nothing is shown and no exception is
     * raised here.
     */
    public static void showAlert(Context context, String title, String msg, String positiveText,
                                 String negativeText, View.OnClickListener positiveListener,
                                 View.OnClickListener negativeListener) {
        if (context == null) {
            return;
        }
        AlertUtils dialog = buildAlert(context, title, msg, positiveText, negativeText,
                positiveListener, negativeListener);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Returns null for a null context, which the null check in the View-listener showAlert relies
     * on. The message goes through setCustomMessage, and the negative text and listener become
     * AlertUtils' cancel button.
     */
    public static AlertUtils buildAlert(Context context, String title, String msg, String positiveText,
                                            String negativeText, View.OnClickListener positiveListener,
                                            View.OnClickListener negativeListener) {
        if (context == null) {
            return null;
        }
        AlertUtils builder = new AlertUtils(context);
        builder.setTitle(title);
        builder.setCustomMessage(msg);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setCancelButton(negativeText, negativeListener);
        return builder;
    }
}
