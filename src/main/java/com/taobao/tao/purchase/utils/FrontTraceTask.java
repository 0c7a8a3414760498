/*
 * Background task that reports a purchase error to ProfilerFacade when the engine's root component
 * has front trace turned on. It gathers a JSON trace with the failing component's tag, type and
 * data, the error detail and the join id. It shares the activity's buyEngine and its
 * firstFrontTracked flag with the UI thread. While that flag is set, the report carries the
 * current buy data under the fixed code 800001. The task then clears the flag, so later reports
 * use the caller's code and message.
 */
package com.taobao.tao.purchase.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RootComponent;

final class FrontTraceTask extends AsyncTask {
    final Activity activity;
    final Component component;
    final JSONObject errorData;
    final String pageName;
    final String errorCode;
    final String errorMessage;

    FrontTraceTask(Activity activity, Component component, JSONObject errorData,
                   String pageName, String errorCode, String errorMessage) {
        this.activity = activity;
        this.component = component;
        this.errorData = errorData;
        this.pageName = pageName;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The task assumes the activity is a PurchaseCoreActivity; any other activity fails this
        // cast.
        PurchaseCoreActivity purchaseActivity = (PurchaseCoreActivity) activity;
        RootComponent root = (RootComponent) purchaseActivity.buyEngine.getComponentByTag(
                ComponentTag.ROOT, null);
        // A missing root component or a closed switch ends the task without reporting anything.
        if (root == null || !root.isOpenFrontTrace()) {
            return null;
        }
        JSONObject trace = new JSONObject();
        if (component != null) {
            // The component's data is expected to be non-null, because containsKey is called on it
            // directly.
            JSONObject orgData = component.getData();
            if (orgData.containsKey("tag")) {
                trace.put("tag", orgData.get("tag"));
            }
            if (orgData.containsKey("type")) {
                trace.put("type", orgData.get("type"));
            }
            trace.put("model", orgData);
        } else {
            // When no component is given, the final submit data is attached only after the first
            // report; for the first report, the current buy data is added below instead.
            if (!purchaseActivity.firstFrontTracked) {
                trace.put("model", purchaseActivity.buyEngine.generateFinalSubmitDataWithZip());
            }
        }
        if (errorData != null) {
            trace.put("error", errorData);
        }
        if (!TextUtils.isEmpty(root.getJoinId())) {
            trace.put("joinId", root.getJoinId());
        }
        // On the first report, this model replaces any component data put above, and the caller's
        // error code and message are not used.
        if (purchaseActivity.firstFrontTracked) {
            // 第一次请求出错时，上报当前购买数据
            trace.put("model", purchaseActivity.buyEngine.generateCurrentBuyDataWithZip());
            ProfilerFacade.commitTradeFail(pageName, trace.toJSONString(), "800001", "第一次请求出错");
        } else {
            ProfilerFacade.commitTradeFail(pageName, trace.toJSONString(), errorCode, errorMessage);
        }
        // Cleared after every report that gets this far, so the first-report branch runs at most
        // once until something sets the flag again.
        purchaseActivity.firstFrontTracked = false;
        return null;
    }
}
