/*
 * Handles the reply to a request that pre-holds the chosen phone number. On success with errorCode
 * "0000", it marks the selection complete, passes the assembled selection to the plan view's
 * callback, dismisses the view and records tracking. Any other code shows the server's errorMsg.
 * Failures try to read an errorMsg from the response's JSON data and fall back to a generic
 * network toast if that throws. Every path first closes the plan view's loading indicator.
 */
package com.taobao.android.detail.kit.view.widget;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.android.detail.protocol.facade.TrackFacade;
import com.taobao.android.detail.sdk.request.contractphone.PreholdingPhoneNumberRequestResult;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

class PreholdRequestListener implements MtopRequestListener {
    final ContractPhonePlanView planView;

    PreholdRequestListener(ContractPhonePlanView planView) {
        this.planView = planView;
    }

    @Override // com.taobao.android.trade.boost.request.mtop.MtopRequestListener
    public void onFailure(Object obj) {
        handlePreholdFailure((MtopResponse) obj);
    }

    @Override // com.taobao.android.trade.boost.request.mtop.MtopRequestListener
    public void onSuccess(Object obj) {
        handlePreholdResult((PreholdingPhoneNumberRequestResult) obj);
    }

    @Override // com.taobao.android.trade.boost.request.mtop.MtopRequestListener
    public void onSystemFailure(MtopResponse mtopResponse) {
        handlePreholdFailure(mtopResponse);
    }

    public void handlePreholdResult(PreholdingPhoneNumberRequestResult preholdingPhoneNumberRequestResult) {
        this.planView.closeLoading();
        if (preholdingPhoneNumberRequestResult != null) {
            if ("0000".equals(preholdingPhoneNumberRequestResult.errorCode)) {
                // The flag and the SKU refresh come before dismiss. Tracking then leaves the
                // contract page and enters the host activity's page, named by its class.
                this.planView.isSelectedComplete = true;
                this.planView.mContractPhonePlanCallBack.refreshSkuActivity(this.planView.assembleSelectedRet());
                this.planView.dismiss();
                ClickTracker.ContractPhoneViewLeave(this.planView.mActivity, "Page_Contract", null);
                TrackFacade.pageEnter(this.planView.mActivity, this.planView.mActivity.getClass().getName(), this.planView.mActivity.getClass().getName(), null);
                return;
            }
            Toast.makeText(this.planView.getContext(), preholdingPhoneNumberRequestResult.errorMsg, 0).show();
        }
    }

    public void handlePreholdFailure(MtopResponse mtopResponse) {
        this.planView.closeLoading();
        try {
            JSONObject dataJsonObject = mtopResponse.getDataJsonObject();
            // When the response has no data object, nothing is shown. An exception, such as from a
            // null mtopResponse or unparsable JSON, falls through to the generic toast.
            if (dataJsonObject != null) {
                Toast.makeText(this.planView.getContext(), ((PreholdingPhoneNumberRequestResult) JSON.parseObject(dataJsonObject.toString(), PreholdingPhoneNumberRequestResult.class)).errorMsg, 0).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.planView.getContext(), "网络异常，请稍后重试~", 0).show();
        }
    }
}
