/*
 * Handles results of the adjust-order request for the purchase activity. Success rebuilds the view
 * from the response bytes. Failure hides progress and rolls back the buy engine. It then chooses
 * by error code between finishing, the no-address flow or a failure dialog. Finally it reports the
 * error and starts a front trace tagged with the component set through setAdjustComponent.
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

public class AdjustQueryListener implements QueryListener {

    /**
     * Package-visible so FinishOnConfirmListener can finish this activity.
     */
    PurchaseCoreActivity activity;

    private Component adjustComponent;

    public AdjustQueryListener(PurchaseCoreActivity activity) {
        this.activity = activity;
    }

    public void setAdjustComponent(Component adjustComponent) {
        this.adjustComponent = adjustComponent;
    }

    @Override
    public void onSuccess(byte[] bytes, boolean localCacheFirst, boolean isLocalCache) {
        // The false flag differs from the build-order listener, which passes true for the same
        // call.
        activity.viewBuilder.buildView(bytes, false);
    }

    @Override
    public void onFailure(boolean isBackgroundRequest, String errorCode, String errorMsg, String subCode,int httpStatusCode, byte[] result, boolean isMTOP, boolean isNetworkError) {

        // 状态码420时改用拥挤提示
        if(httpStatusCode == 420){
            errorMsg = "前方拥挤，亲稍等再试试";
        }

        String desc = "null";
        activity.viewBuilder.viewFrame.dismissProgressView();
        // The view is reloaded only when executeRollback returns true, so without a rollback the
        // current view is kept.
        if(activity.buyEngine.executeRollback()){
            activity.viewBuilder.reloadData();
        }

        // desc names the outcome for the error report; it stays "null" for an expired session,
        // where the activity just finishes.
        if ("FAIL_SYS_SESSION_EXPIRED".equals(errorCode)) {
            activity.finish();
        } else if ("NO_ADDRESS".equals(errorCode)) {
            desc = "请先设置收货地址";
            activity.viewBuilder.dealWithNoAddress(errorMsg);
        } else if( httpStatusCode == 419 ) {
            desc = "服务即将恢复";
        } else {
            String showText;

            // The dialog shows subCode when non-empty, else errorCode; for example, subCode ""
            // with errorCode "E1" shows E1.
            if (!TextUtils.isEmpty(subCode)) {
                showText = subCode;
            } else  {
                showText = errorCode;
            }

            AlertDialog alertDialog = new AlertDialog(activity);
            alertDialog.setTitle("购买失败");
            alertDialog.setMessage(errorMsg);
            alertDialog.setErrorCode(showText);
            alertDialog.setOnConfirmButtonClickListener(new FinishOnConfirmListener(this));
            alertDialog.showDialog();
            desc = "购买失败";
        }

        Error error = Error.Factory.fromMtopResponse(AdjustOrderApi.API_NAME,httpStatusCode,subCode,errorCode,errorMsg);
        TBErrorView.doReport(desc,errorMsg,(activity != null)?activity.getClass().getName():"null",error);


        JSONObject object = new JSONObject();
        object.put("msg", errorMsg);
        object.put("errorCode", errorCode);

        PurchaseUtils.startFrontTrace(activity,"adjustOrderRequest",
                "800002","adjust提交出错",object,adjustComponent);

    }


    @Override
    public void onQueue() {

    }


}
