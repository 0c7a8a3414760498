package com.taobao.ju.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.common.widget.DialogCreator;

import mtopsdk.mtop.global.SwitchConfig;

public class ScanResultHandler {

    public static void handlerScanResult(Intent intent, Activity activity) {
        handlerScanResult(intent, activity, false);
    }

    public static void handlerScanResult(Intent intent, Activity activity, boolean finishOnClickOK) {
        if (intent == null || activity == null) {
            return;
        }

        String content = intent.getStringExtra("content");
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // The raw value is logged before trimming.
        Logger2.i(activity.getClass().getSimpleName(), "扫描 content: " + content);

        content = content.trim();

        boolean openUrl = false;
        if (StringUtils2.isUrl(content)) {
            openUrl = true;
        } else if (content.toLowerCase().startsWith("http")) {
            openUrl = true;
        } else if (content.toLowerCase().startsWith("https")) {
            openUrl = true;
        } else if (content.toLowerCase().startsWith("jhs://")) {
            openUrl = true;
        }

        if (openUrl) {
            openScannedUrl(activity, content);
            // Finishes right after navigating, with no dialog or confirmation.
            if (finishOnClickOK) activity.finish();
        } else {
            showScanDialog(activity, content, finishOnClickOK);
        }
    }

    private static void openScannedUrl(Activity activity, String content) {
        Logger2.i(activity.getClass().getSimpleName(), "扫描 fomat url: " + content);
        // A debug URL is never navigated to, even in production, where it is simply ignored.
        if (!tryHandleDebugUrl(content)) {
            JuNavigator.from(activity).toUri(content);
        }
    }

    /**
     * 方便调试测试的url
     */
    private static boolean tryHandleDebugUrl(String url) {
        // jhs://debug/spdy_degrade
        if (url.startsWith("jhs://debug/")) {
            // Only non-production builds act on debug URLs.
            if (EnvConfig.runMode != EnvConfig.RunMode.PRODUCTION) {
                disableSpdy(url);
            }
            return true;
        }

        return false;
    }

    /**
     * 关闭spdy开关
     */
    private static void disableSpdy(String url) {
        final String disableSpdy = "jhs://debug/spdy_degrade";
        // Only this exact URL turns off both SPDY switches. Any other debug path is consumed and
        // does nothing.
        if (!TextUtils.isEmpty(url) && disableSpdy.equals(url)) {
            SwitchConfig.getInstance().setGlobalSpdySslSwitchOpen(false);
            SwitchConfig.getInstance().setGlobalSpdySwitchOpen(false);
            Logger2.i("UIUtil", "spdy_degrade");
        }
    }

    private static void showScanDialog(Activity activity, String content, boolean finish) {
        AlertDialog.Builder dialog = DialogCreator.createDialogBuilder(activity, "扫描内容");
        dialog.setMessage(content);
        dialog.setPositiveButton("复制", new CopyTextClickListener(activity, content));
        dialog.setNegativeButton("取消", new ScanDialogCancelListener(finish, activity));
        // Not cancelable, so the dialog closes only through its Copy or Cancel button. Copy never
        // finishes the activity.
        dialog.setCancelable(false);
        dialog.show();
    }
}
