/*
 * Binds the shared order helper callbacks to this app. H5 actions open by URL, and native actions
 * go to OrderActionHelper with this helper as the OrderOperateCallback. Mtop successes are routed
 * by API name. The only state held is the step-pay popup, created when a queryTail reply arrives
 * and dismissed on the "cancel" code. Error replies show a toast unless ResponseHelper classes
 * them as pay errors.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;

import com.taobao.android.order.kit.widget.steppay.StepPayV2PopWindow;
import com.taobao.order.common.BaseOrderHelper;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.helper.ResponseHelper;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.common.LabelComponent;
import com.taobao.order.result.StepPayResult;
import com.taobao.order.template.ActionTemplate;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderPageHelper extends BaseOrderHelper {

    /**
     * Set by showStepPayPopup, and set back to null when "cancel" dismisses it.
     */
    private StepPayV2PopWindow stepPayPopWindow;

    public OrderPageHelper(Activity activity, IActivityHelper helper) {
        super(activity, helper);

    }

    @Override
    public void onH5(ActionTemplate template, String h5Url, boolean bTranslucent) {
        if (mActivity != null) {
            Navigator.navigate2Url(mActivity, h5Url);
        }
    }

    @Override
    public void onNative(ActionTemplate template, StorageComponent data, Map<String, Object> extraParams) {
        // template must be non-null here. "cancel" matches none of the codes in
        // OrderActionHelper.onNative, so for this code only the popup dismissal has an effect.
        if ("cancel".equals(template.code)) {
            if (stepPayPopWindow != null && stepPayPopWindow.isShowing()) {
                stepPayPopWindow.dismiss();
                stepPayPopWindow = null;
            }
        }
        // Passing this lets the cancel-reason event report back to this helper.
        OrderActionHelper.onNative(template, mActivity, data, extraParams, this);
    }

    @Override
    public void onNativeUrl(ActionTemplate template, StorageComponent data, Map<String, String> extraParams) {
        OrderActionHelper.onNativeUrl(template, mActivity, data, extraParams);
    }

    @Override
    public void onMtopSuccess(ActionTemplate template, MtopResponse response, List<com.taobao.order.cell.OrderCell> deltaChain,
            PageComponent mable, LabelComponent labelData, Map<String, String> params) {
        // doOp and doAny end in the same handler, and replies from any other API are ignored.
        if ("mtop.order.doPay".equals(response.getApi())) {
            OrderActionHelper.processDoPay(template, response, mActivity);
        } else if ("mtop.order.doOp".equals(response.getApi())) {
            OrderActionHelper.processDoOpResult(response, mActivity, template);
        } else if ("mtop.order.doAny".equals(response.getApi())) {
            OrderActionHelper.processDoAnyResult(response, mActivity, template);
        } else if ("mtop.order.queryTail".equals(response.getApi())) {
            showStepPayPopup(response);
        }
    }

    private void showStepPayPopup(MtopResponse response) {
        // A null parse result leaves the current popup as it is. The namespace ties the popup's
        // events to this page's helper.
        StepPayResult result = ResponseHelper.getResult(response, StepPayResult.class);
        if (result != null) {
            stepPayPopWindow = new StepPayV2PopWindow(mActivity, result);
            stepPayPopWindow.setEventNamespace(mHelper.getNameSpace());
            stepPayPopWindow.show();
        }
    }

    @Override
    public void onMtopError(ActionTemplate template, MtopResponse response) {
        // Pay errors are skipped, and every other failure shows its error toast.
        if (!ResponseHelper.isAliPayError(response)) {
            ResponseHelper.showErrorToast(response, mActivity);
        }
    }
}
