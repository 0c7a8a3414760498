/*
 * Handles order-event callbacks for one activity by forwarding native, native-URL and
 * finished-request events to CallbackHelper and opening H5 results as URLs. mAct and mActHelper
 * come from AbsDefaultEventCallback through the constructor. The instance passes itself as the
 * OrderOperateCallback, so requests started from the cancel-reason dialog report back here. It
 * also keeps the balance-payment popup opened after a queryTail result until a cancel event
 * dismisses it.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;

import com.taobao.android.order.kit.widget.steppay.StepPayV2PopWindow;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.common.AbsDefaultEventCallback;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.result.TailOrderDetailDO;
import com.taobao.order.template.BasicInfo;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Description:默认回调行为实现 
 */
public class DefaultOpCallback extends AbsDefaultEventCallback {
    
    /**
     * Set by processQueryTailResult, replaced by a later queryTail result, and cleared only when a
     * showing popup is dismissed on cancel.
     */
    private StepPayV2PopWindow mStepPayPopWindow;
	public DefaultOpCallback(Activity act, IActivityHelper actHelper) {
        super(act, actHelper);
    }
    /**
     * 功能：H5相关的回调
     */
	@Override
    public void onH5(BasicInfo param, String responseBody, boolean isConsignCall) {
		// responseBody is used directly as the target URL; without an activity nothing opens.
		if (mAct != null) {
			NavigateHelper.navigate2Url(mAct, responseBody);
		}
    }
    /**
     * 功能：Native相关的回调
     */
	@Override
    public void onNative(BasicInfo param, StorageComponent storageComponent, Map<String, Object> businessParam) {
    	// A cancel event closes the balance popup first, then still goes to
    	// CallbackHelper.onNative, which has no branch for the code "cancel".
    	if ("cancel".equals(param.code) && mStepPayPopWindow != null && mStepPayPopWindow.isShowing()){
    		mStepPayPopWindow.dismiss();
    		mStepPayPopWindow = null;
    	}		
		CallbackHelper.onNative(param, mAct, storageComponent, businessParam, DefaultOpCallback.this);
    }
    /**
     * 功能：NativeUrl相关的回调
     */
	@Override
    public void onNativeUrl(BasicInfo param, StorageComponent storageComponent, Map<String, String> businessParam) {
		CallbackHelper.onNativeUrl(param, mAct, storageComponent, businessParam);		
    }
	/**
	 * 功能： mtop回调的成功功能处理
	 */
    @Override
    public void onMtopSuccess(BasicInfo param, MtopResponse result, List<MainOrderCell> viewList, PageComponent pageInfo, LabelComponent labelInfo, Map<String, String> businessParam) {
        // Results are routed by API name; doOp and doAny share the same handling, and any other
        // API is ignored.
        if ("mtop.order.doPay".equals(result.getApi())) {
            CallbackHelper.processDoPay(param, result, mAct);
        } else if("mtop.order.doOp".equals(result.getApi())){
            CallbackHelper.processDoOpResult(result, mAct, param);
        } else if("mtop.order.doAny".equals(result.getApi())){
            CallbackHelper.processDoAnyResult(result, mAct, param);
        } else if ("mtop.order.queryTail".equals(result.getApi())) {
            processQueryTailResult(result);
        }
    }
    /**
     * 功能：补尾款弹层的打开
     * @param result
     */
    private void processQueryTailResult(MtopResponse result) {
        TailOrderDetailDO tailOrderDetailDO = MtopResponseHelper.getResult(result, com.taobao.order.result.TailOrderDetailDO.class);
        if (tailOrderDetailDO != null) {
        	mStepPayPopWindow = new StepPayV2PopWindow(mAct, tailOrderDetailDO);
        	// The popup is tagged with the activity helper's namespace before it is shown.
        	mStepPayPopWindow.setEventNamespace(mActHelper.getNameSpace());
        	mStepPayPopWindow.show();
        }
    }
    /**
     * 功能：Mtop错误的处理
     */
    @Override
    public void onMtopError(BasicInfo param, MtopResponse result) {
        // Alipay errors get no toast here; any other error is passed to showErrorToast with the
        // activity.
        if (!MtopResponseHelper.isAliPayError(result)) {
            MtopResponseHelper.showErrorToast(result, mAct);
        }
    }
}
