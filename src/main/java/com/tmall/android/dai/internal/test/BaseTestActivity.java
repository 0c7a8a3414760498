/*
 * Base class for debug-only test screens. onCreate closes the screen unless debug mode is on;
 * otherwise it sets the subclass layout before calling initViews and initData, so subclasses can
 * look up views there. It also keeps one reusable blocking progress dialog and shows result
 * dialogs on the main thread, whichever thread asks.
 */
package com.tmall.android.dai.internal.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.util.ThreadUtil;

public abstract class BaseTestActivity extends Activity {

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DaiEnvironment.getInstance().isDebugMode()) {
            finish();
        } else {
            setContentView(getLayoutId());
            initViews();
            initData();
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void initData() {

    }

    public synchronized void showLoadingDialog() {
        showLoadingDialog("请稍后...");
    }

    /**
     * Reuses one non-cancelable dialog. If it is already showing it is dismissed first, then
     * retitled and shown, and errors from show are swallowed.
     */
    public synchronized void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(BaseTestActivity.this);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
        loadingDialog.setTitle(msg);
        try {
            loadingDialog.show();
        } catch (Exception ex) {
        }

    }

    /**
     * Calling this before any dialog exists dereferences null, which the catch absorbs.
     */
    public synchronized void dismissLoadingDialog() {
        try {
            loadingDialog.dismiss();
        } catch (Exception ex) {
        }
    }

    public void showResultDialog(final String message) {
        // myLooper is null on threads without a looper, so those calls and calls from other
        // non-main threads are posted to the main thread.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            new AlertDialog.Builder(BaseTestActivity.this).setMessage(message).create().show();
        } else {
            ThreadUtil.executeMain(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(BaseTestActivity.this).setMessage(message).create().show();
                }
            });
        }
    }

    /**
     * A null array and null elements are both skipped.
     */
    protected void setViewsVisibility(int visibility, View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

}
