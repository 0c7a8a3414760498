// Stand-in for the self-update SDK's runtime com.taobao.update.framework.UpdateRuntime (the start called it by a short
// name, framework.d): keeps the application that the start hands it, and the SDK's confirm step: the UIConfirm that the
// held BeanFactory holds, else a dialog on the screen in front (or on the next screen to come to the front).
package com.taobao.update.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.taobao.update.adapter.UIConfirm;
import com.taobao.update.adapter.UserAction;

public class UpdateRuntime {

    /** The free space, in megabytes, that a bundle update needs when the remote config names none. */
    public static int bundleUpdateMinDisk = 100;

    private static Context sContext;
    private static Activity sResumed;
    private static String sPendingText;
    private static UserAction sPendingAction;

    public static void init(Context context, String ttid, String appName, String group) {
        sContext = context.getApplicationContext();
        sResumed = null;
        sPendingAction = null;
        ((Application) sContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                sResumed = activity;
                showPending();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (sResumed == activity) {
                    sResumed = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return sContext;
    }

    public static void log(String msg) {
        android.util.Log.d("update", msg);
    }

    /** Asks the user to confirm (called on the main thread); texts that the action leaves null are the defaults. */
    public static void doUIAlertForConfirm(String text, UserAction action) {
        UIConfirm confirm = BeanFactory.getInstance(UIConfirm.class);
        if (confirm != null) {
            confirm.alertForConfirm(text, action);
            return;
        }
        sPendingText = text;
        sPendingAction = action;
        showPending();
    }

    private static void showPending() {
        if (sPendingAction == null || sResumed == null || sResumed.isFinishing()) {
            return;
        }
        final UserAction action = sPendingAction;
        new AlertDialog.Builder(sResumed)
                .setTitle(action.getTitleText())
                .setMessage(sPendingText)
                .setPositiveButton(action.getConfirmText() != null ? action.getConfirmText() : "确定",
                        (dialog, which) -> action.onConfirm())
                .setNegativeButton(action.getCancelText() != null ? action.getCancelText() : "取消",
                        (dialog, which) -> action.onCancel())
                .setCancelable(false)
                .show();
        sPendingAction = null;
        sPendingText = null;
    }
}
