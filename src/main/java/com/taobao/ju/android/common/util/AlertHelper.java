/*
 * Builds and shows two-button confirmation dialogs whose title, message and button labels come
 * either as resource ids or as strings. Each showAlert overload hands its arguments to the
 * buildAlert overload with the same parameter types, then calls show on the result. The
 * View.OnClickListener pair produces a JuDialog; the DialogInterface pairs produce a platform
 * AlertDialog. In every builder the left label becomes the positive button wired to clickRight,
 * and the right label becomes the negative or cancel button wired to clickLeft, so callers must
 * pass listeners in that crossed order.
 */
package com.taobao.ju.android.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.taobao.ju.android.common.jui.dialog.JuDialog;

/**
 * 特定的AlertDialog创建类
 */
public class AlertHelper {

    /* 几大参数之：context/title/content/btnLeft/btnRight/clickRight/clickLeft */

    /** a. 参数：(int/int) */
    public static void showAlert(final Context context, int titleResId, int contentResId,
            int btnLeftResId,
            int btnRightResId, final DialogInterface.OnClickListener clickRight,
            final DialogInterface.OnClickListener clickLeft) {
        AlertDialog alertDialog = buildAlert(context, titleResId, contentResId, btnLeftResId,
                btnRightResId,
                clickRight, clickLeft);
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * A one-button alert: the confirm button calls clickOk (null just closes it).
     */
    public static void showAlert(final Context context, String title, String content,
            final DialogInterface.OnClickListener clickOk) {
        // Uses the confirm text as the left label and passes null for the right label and its
        // listener. Because this goes through the string overload below, the dialog appears only
        // when context is an Activity that is not finishing.
        showAlert(context, title, content, "确定", null, clickOk, null);
    }

    @Deprecated
    public static void showAlert(final Context context, String title, String content,
            String btnLeft, String btnRight,
            final DialogInterface.OnClickListener clickRight,
            final DialogInterface.OnClickListener clickLeft) {
        AlertDialog alertDialog = buildAlert(context, title, content, btnLeft, btnRight, clickRight,
                clickLeft);
        // On a non-Activity context, or on an Activity that is finishing, the dialog is built but
        // dropped without being shown.
        if (context != null
                && context instanceof Activity
                && null != alertDialog
                && !((Activity) context).isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * b. #buildAlert参数：(int/int)
     */
    @Deprecated
    public static AlertDialog buildAlert(final Context context, int titleResId, int contentResId,
            int btnLeftResId, int btnRightResId,
            final DialogInterface.OnClickListener clickRight,
            final DialogInterface.OnClickListener clickLeft) {
        // Each id is looked up as a string resource through the builder's context.
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle(titleResId);
        adb.setMessage(contentResId);
        adb.setPositiveButton(btnLeftResId, clickRight);
        adb.setNegativeButton(btnRightResId, clickLeft);
        AlertDialog dialog = adb.create();
        return dialog;
    }

    /**
     *
     * b. #buildAlert参数：(String/String)
     */
    @Deprecated
    public static AlertDialog buildAlert(final Context context, String title, String content,
            String btnLeft, String btnRight,
            final DialogInterface.OnClickListener clickRight,
            final DialogInterface.OnClickListener clickLeft) {

        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle(title);
        adb.setMessage(content);
        adb.setPositiveButton(btnLeft, clickRight);
        adb.setNegativeButton(btnRight, clickLeft);

        return adb.create();
    }

    /**
     * 推荐 a. 参数：(String/String)
     */
    public static void showAlert(final Context context, String title, String content,
            String btnLeft, String btnRight,
            final View.OnClickListener clickRight,
            final View.OnClickListener clickLeft) {
        // A null context shows nothing and returns quietly.
        if (context != null) {
            JuDialog acd = buildAlert(context, title, content, btnLeft, btnRight, clickRight,
                    clickLeft);

            if (acd != null) {
                acd.show();
            }
        }
    }

    /**
     * 推荐 b. #buildAlert参数：(String/String)
     */
    public static JuDialog buildAlert(final Context context, String title, String content,
            String btnLeft, String btnRight,
            final View.OnClickListener clickRight,
            final View.OnClickListener clickLeft) {
        JuDialog dialog = null;
        if (context == null) {
            return null;
        }

        // The dialog is created here but not shown, so callers of this overload must call show
        // themselves, as the showAlert overload above does.
        dialog = new JuDialog(context);

        dialog.setTitle(title);
        dialog.setCustomMessage(content);
        dialog.setPositiveButton(btnLeft, clickRight);
        dialog.setCancelButton(btnRight, clickLeft);

        return dialog;
    }
}
