/*
 * Entry activity for incoming VIEW links. onCreate first offers the intent's data URI to
 * PageUtil.startByUri. When that declines, it rewrites the URI with
 * ActionViewReceiverUtil.translateUri and passes it, with the handler map, to ActionRouter.parse.
 * The activity then finishes at once, except for the scan action, which stays open so that
 * onActivityResult can pass the scan result to ScanResultUtil.
 */
package com.taobao.ju.android.compat.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.compat.util.scan.ScanResultUtil;

/**
 * actionView action路由中心
 */
public class ActionViewReceiver extends Activity {

    public static final String JU_PLUGIN_SCHEME = "taobao";
    public static final String JU_HTTP_SCHEME = "http";
    public static final String JU_HTTPS_SCHEME = "https";
    //action
    public static final String JU_HOST_ACTION = "action";
    public static final String JU_HOST_WAP = "wap";
    public static final String JU_HOST_LIFE = "life";
    public static final String JU_HOST_MYORDER = "myorder";
    public static final String JU_HOST_ADDRESS = "address";
    public static final String JU_HOST_BROWSING_HISTORTY = "browsing_history";
    public static final String JU_HOST_HOME = "home";
    public static final String JU_HOST_ITEM = "item";
    public static final String JU_HOST_GO = "go";
    public static final String JU_HOST_MSG_CENTER = "msg_center";

    public static final String JU_PARAM_TAB = "tab";
    public static final String JU_PARAM_ITEM_ID = "id";
    public static final String JU_PARAM_URL = "url";
    public static final String JU_PARAM_ACTION_TYPE = "actionType";
    public static final String JU_PARAM_ACTION_DATA = "actionData";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null) {
            Uri actionUri = intent.getData();

            try {
                // The page router gets first refusal; the translation and host-based dispatch run
                // only when it returns false.
                boolean handledByRouter = PageUtil.startByUri(this, actionUri);
                if (!handledByRouter) {
                    actionUri = ActionViewReceiverUtil.translateUri(intent, actionUri);
                    ActionRouter.parse(this, actionUri, ActionViewReceiverUtil.getProcessMap());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // 扫一扫的结果在onActivityResult中处理，故此不finish
                if (actionUri == null || !actionUri.toString().startsWith("jhs://action?actionType=ACTION_SCAN")) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Non-null data is treated as a scan result and this method does not finish; a null
            // result finishes at once.
            ScanResultUtil.handlerScanResult(data, this, true);
        } else {
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on this otherwise transient activity closes it.
        finish();

        return super.onTouchEvent(event);
    }
}
