/*
 * Order-page callback that routes template actions and order API responses to OrderActions and
 * OrderNavigator, using the activity held by the base class in act. onMtopSuccess branches on the
 * response's API name; a queryTail result builds and shows the step-pay popup and keeps it in
 * payPopWindow. A later "cancel" action in onNative dismisses that popup before the cancel runs.
 * Errors show a toast unless they are Alipay errors.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;

import com.taobao.android.order.kit.widget.steppay.StepPayV2PopWindow;
import com.taobao.order.common.AbsOrderCallback;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.helper.MtopResponseHelper;
import com.taobao.order.result.TailOrderDetailDO;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.TemplateItem;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderActivityHelper extends AbsOrderCallback {

    public OrderActivityHelper(Activity activity, IActivityHelper helper) {
        super(activity, helper);
    }

    @Override
    public void onH5(TemplateItem template, String param, boolean isNative) {
        if (act != null) {
            OrderNavigator.navigate2Url(act, param);
        }
    }

    @Override
    public void onNative(TemplateItem template, StorageComponent order, Map<String, Object> params) {
        // 取消时关闭分阶段支付弹出层
        boolean isCancel = "cancel".equals(template.code);
        // Clearing the reference after dismissing means a second cancel does not touch the closed
        // popup.
        if (isCancel && payPopWindow != null && payPopWindow.isShowing()) {
            payPopWindow.dismiss();
            payPopWindow = null;
        }
        // Passes itself as the OrderOperateCallback, so the cancel-reason flow reports its result
        // back through this object.
        OrderActions.onNative(template, act, order, params, this);
    }

    @Override
    public void onNativeUrl(TemplateItem template, StorageComponent order, Map<String, String> params) {
        OrderActions.onNativeUrl(template, act, order, params);
    }

    @Override
    public void onMtopSuccess(TemplateItem template, MtopResponse response, List<MainOrderCell> cells, PageComponent page, LabelComponent tab, Map<String, String> params) {
        // response must be non-null; API names that match no branch are ignored.
        if ("mtop.order.doPay".equals(response.getApi())) {  // 处理支付
            OrderActions.processDoPay(template, response, act);
        } else if ("mtop.order.doOp".equals(response.getApi())) {   // 处理操作结果
            OrderActions.processDoOpResult(response, act, template);
        } else if ("mtop.order.doAny".equals(response.getApi())) {
            OrderActions.processDoAnyResult(response, act, template);
        } else if ("mtop.order.queryTail".equals(response.getApi())) {  // 获取stepPay的弹出层数据
            showStepPayPopup(response);
        }
    }

    /**
     * The step-pay popup shown last; null until a queryTail result parses, and again after a
     * cancel dismisses it.
     */
    private StepPayV2PopWindow payPopWindow;
    private void showStepPayPopup(MtopResponse response) {
        TailOrderDetailDO orderDetailDO = MtopResponseHelper.getResult(response, TailOrderDetailDO.class);
        // A response that does not parse into TailOrderDetailDO shows no popup and leaves any
        // earlier popup reference as it was.
        if(orderDetailDO!=null){
			payPopWindow = new StepPayV2PopWindow(act, orderDetailDO);
			payPopWindow.setEventNamespace(helper.getNameSpace());
			payPopWindow.show();
		}
    }

    @Override
    public void onMtopError(TemplateItem template, MtopResponse response) {
        // Alipay errors get no toast from this callback.
        if (!MtopResponseHelper.isAliPayError(response)) {
            MtopResponseHelper.showErrorToast(response, act);
        }
    }
}
