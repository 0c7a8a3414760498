/*
 * Handles results of the build-order request that fills the purchase page. Both callbacks first
 * feed the profiler and, while throttling is on, commit a tracking event whose status tells
 * success from foreground or background failure. Success then builds the view from the response
 * bytes. Failure hides progress and picks by error code between finishing, the no-address flow,
 * two address dialogs and a generic dialog, then reports the error. The dialogs' button listeners
 * keep this object and reach the activity through its package-visible field.
 */
package com.taobao.tao.purchase.network;

import android.text.TextUtils;

import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.ui.dialog.AlertDialog;
import com.taobao.tao.purchase.utils.ThrottlingUtils;
import com.taobao.tao.purchase.utils.TrackUtils;
import com.taobao.uikit.extend.component.TBErrorView;
import com.taobao.uikit.extend.component.error.Error;

import java.util.HashMap;
import java.util.Map;

public class BuildOrderQueryListener implements QueryListener {

    /**
     * Read by the dialog button listeners in this package to finish the activity or open the
     * address editor.
     */
    PurchaseCoreActivity activity;

    public BuildOrderQueryListener(PurchaseCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(byte[] bytes, boolean localCacheFirst, boolean isLocalCache) {
        ProfilerFacade.watchBuildOrderRequestEnd();
        ProfilerFacade.commitBuildOrderSuccessEvent();
        if( ThrottlingUtils.isThrottling() ){
            Map<String,String> throttlingParams = new HashMap<String, String>();
            // Throttling params come from the activity's intent when there is one; a null result
            // or a missing intent falls back to an empty map, so the status put never hits null.
            if( activity != null && activity.getIntent()!= null ){
                throttlingParams = ThrottlingUtils.getThrottlingParams(activity.getIntent());
                if( throttlingParams == null )
                    throttlingParams = new HashMap<String, String>();
            }
            // Status "0" marks a successful request in the tracking event.
            throttlingParams.put("status","0");
            TrackUtils.commitExtendEvent("Page_ConfirmOrder",19999,"tao_purchase_request_page_data",null,null,throttlingParams);
        }

        activity.viewBuilder.buildView(bytes, true);
    }

    /**
     * Not-full dialog: cancel finishes the activity, and confirm opens the editor in auto-fill
     * mode.
     */
    private void showAddressNotFullDialog(String errorMsg,String showText){
        AlertDialog alertDialog = new AlertDialog(activity);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(errorMsg);
        alertDialog.setErrorCode(showText);
        alertDialog.setOnCancelButtonClickListener(new AddressNotFullCancelListener(this));
        alertDialog.setOnConfirmButtonClickListener(new AddressAutoFillConfirmListener(this));
        alertDialog.showDialog();
    }

    /**
     * Full dialog: cancel finishes the activity, and confirm opens the editor with the query key's
     * defaults.
     */
    private void showAddressFullDialog(String errorMsg,String showText){
        AlertDialog alertDialog = new AlertDialog(activity);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(errorMsg);
        alertDialog.setErrorCode(showText);
        alertDialog.setOnCancelButtonClickListener(new AddressFullCancelListener(this));
        alertDialog.setOnConfirmButtonClickListener(new AddressEditConfirmListener(this));
        alertDialog.showDialog();
    }

    @Override
    public void onFailure(boolean isBackgroundRequest, String errorCode, String errorMsg, String subCode,int httpStatusCode, byte[] result, boolean isMTOP, boolean isNetworkError) {

        // 状态码420时改用拥挤提示
        if(httpStatusCode == 420){
            errorMsg = "前方拥挤，亲稍等再试试";
        }

        // Profiler calls run before any branch, so every failure, including an expired session, is
        // recorded.
        ProfilerFacade.commitBuildOrderFailureEvent(errorCode, errorMsg);
        ProfilerFacade.watchBuildOrderRequestEnd();
        ProfilerFacade.watchBuildOrderLoadEnd();
        if( ThrottlingUtils.isThrottling() ){
            Map<String,String> throttlingParams = new HashMap<String, String>();
            if( activity != null && activity.getIntent()!= null ){
                throttlingParams = ThrottlingUtils.getThrottlingParams(activity.getIntent());
                if( throttlingParams == null )
                    throttlingParams = new HashMap<String, String>();
            }
            // Status "2" marks a background request failure and "1" a foreground one.
            if( isBackgroundRequest ){
                throttlingParams.put("status","2");
            }else{
                throttlingParams.put("status","1");
            }
            TrackUtils.commitExtendEvent("Page_ConfirmOrder",19999,"tao_purchase_request_page_data",null,null,throttlingParams);
        }

        String desc = "null";
        activity.viewBuilder.viewFrame.dismissProgressView();
        // Only the generic branch and the two address branches show a dialog; an expired session
        // and status 419 finish at once, and NO_ADDRESS goes to the view builder's no-address
        // flow.
        if ("FAIL_SYS_SESSION_EXPIRED".equals(errorCode)) {
            activity.finish();
        } else if ("NO_ADDRESS".equals(errorCode)) {
            desc = "请先设置收货地址";
            activity.viewBuilder.dealWithNoAddress(errorMsg);
        } else if ("MTOP_BIZ_USER_ADDRESS_IS_NOT_FULL".equals(errorCode)) {
            // subCode is preferred when non-empty; for example, a null subCode with errorCode
            // MTOP_BIZ_USER_ADDRESS_IS_NOT_FULL shows that error code.
            String showText = subCode;
            if (TextUtils.isEmpty(subCode)) {
                showText = errorCode;
            }
            showAddressNotFullDialog(errorMsg,showText);
            desc = "提示";
        } else if ("MTOP_BIZ_USER_ADDRESS_IS_FULL".equals(errorCode)) {
            String showText = subCode;
            if (TextUtils.isEmpty(subCode)) {
                showText = errorCode;
            }
            showAddressFullDialog(errorMsg,showText);
            desc = "提示";

        } else if (httpStatusCode == 419) {
            desc = "服务即将恢复";
            activity.finish();
        } else {
            String showText;

            if (!TextUtils.isEmpty(subCode)) {
                showText = subCode;
            } else {
                showText = errorCode;
            }

            AlertDialog alertDialog = new AlertDialog(activity);
            alertDialog.setTitle("服务即将恢复");
            alertDialog.setMessage(errorMsg);
            alertDialog.setErrorCode(showText);
            alertDialog.setOnConfirmButtonClickListener(new FinishOnBuildConfirmListener(this));
            alertDialog.showDialog();
            desc = "服务即将恢复";
        }

        // The report runs after every branch, using desc as its summary; it stays "null" for an
        // expired session.
        Error error = Error.Factory.fromMtopResponse(BuildOrderApi.API_NAME,httpStatusCode,subCode,errorCode,errorMsg);
        TBErrorView.doReport(desc,errorMsg,(activity != null)?activity.getClass().getName():"null",error);

    }

    @Override
    public void onQueue() {

    }


}
