/*
 * Handles responses to the adjust-order request on the purchase screen. A success passes the raw
 * bytes to the activity's view builder to rebuild the view. A failure dismisses the progress view
 * and reloads data if the buy engine rolls back. It then reacts by error code or HTTP status,
 * reports the error with the chosen title, and records a front trace that carries adjustComponent.
 */
package com.taobao.tao.purchase.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.ui.dialog.AlertDialog;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.uikit.extend.component.TBErrorView;
import com.taobao.uikit.extend.component.error.Error;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class AdjustOrderQueryListener implements QueryListener {
    public PurchaseCoreActivity activity;
    /**
     * This class never assigns the field; whatever is stored here is passed to the failure trace.
     */
    public Component adjustComponent;

    public AdjustOrderQueryListener(PurchaseCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueue() {

    }

    @Override
    public void onSuccess(byte[] data, boolean isBytes, boolean fromMem) {
        activity.viewBuilder.buildView(data, false);
    }

    @Override
    public void onFailure(boolean isLock, String errorCode, String errorMsg, String customErrorMsg, int statusCode, byte[] data, boolean isBytes, boolean fromMem) {
        // Status 420 replaces the server message with a fixed busy, try-again-later text before it
        // is shown or reported.
        if(statusCode == 420) {
            errorMsg = "前方拥挤，亲稍等再试试";
        }
        // The title stays the literal "null" only when the session-expired branch runs, because
        // every other branch sets its own title.
        String alertTitle="null";
        String alertMsg = errorMsg;
        activity.viewBuilder.viewFrame.dismissProgressView();

        // The rollback runs before the error branching, so data is reloaded even when the activity
        // is about to finish.
        if (activity.buyEngine.executeRollback()) {
            activity.viewBuilder.reloadData();
        }

        if ("FAIL_SYS_SESSION_EXPIRED".equals(errorCode)) {
            activity.finish();
        } else if("NO_ADDRESS".equals(errorCode)) { // 当前无收货地址
            alertTitle = "请先设置收货地址";
            activity.viewBuilder.dealWithNoAddress(errorMsg);
        } else if(statusCode == 419) {
            alertTitle = "服务即将恢复";
        } else {
            // A non-empty customErrorMsg is shown in the dialog's error-code slot in place of
            // errorCode.
            String errorCodeStr = !TextUtils.isEmpty(customErrorMsg) ? customErrorMsg : errorCode;
            alertTitle = "购买失败";

            AlertDialog alertDialog = new AlertDialog(activity);
            alertDialog.setTitle(alertTitle);
            alertDialog.setMessage(errorMsg);
            alertDialog.setErrorCode(errorCodeStr);

            alertDialog.setOnConfirmButtonClickListener(new AlertDialog.ConfirmButtonClickListener() {
                @Override
                public void onClick(AlertDialog alertDialog) {
                    alertDialog.dismissDialog();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });

            alertDialog.showDialog();
        }

        Error error = Error.Factory.fromMtopResponse(AdjustOrderApi.API_NAME, statusCode, customErrorMsg, errorCode, errorMsg);
        TBErrorView.doReport(alertTitle, alertMsg, activity != null ? activity.getClass().getName() : "null", error);

        JSONObject parameters = new JSONObject();
        parameters.put("msg", errorMsg);
        parameters.put("errorCode", errorCode);
        PurchaseUtils.startFrontTrace(activity,
                "adjustOrderRequest",
                "800002",
                "adjust提交出错",
                parameters, adjustComponent);
    }
}
