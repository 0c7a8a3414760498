package com.taobao.ju.android.order.helper;

import android.app.Activity;

import com.taobao.android.order.kit.widget.steppay.StepPayV2PopWindow;
import com.taobao.order.common.ActivityHelperBase;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.helper.MtopErrorHelper;
import com.taobao.order.result.OrderDetailDO;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.ComponentData;
import com.taobao.order.component.biz.ComponentHost;
import com.taobao.order.template.OrderTemplate;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Routes order page events to OrderActions and holds the step-pay popup it opens.
 */
public class OrderActivityHelper extends ActivityHelperBase {

    public OrderActivityHelper(Activity activity, IActivityHelper helper) {
        super(activity, helper);
    }

    @Override
    public void onH5(OrderTemplate template, String param, boolean isNative) {
        if (activity != null) {
            // param is opened as a URL. isNative does not change the handling.
            OrderNavigator.navigate2Url(activity, param);
        }
    }

    @Override
    public void onNative(OrderTemplate template, ComponentHost order, Map<String, Object> pop) {
        // 取消时关闭分阶段支付弹出层
        boolean isCancel = "cancel".equals(template.code);
        // Clearing the field means a later queryTail response builds a new popup.
        if (isCancel && payPopWindow != null && payPopWindow.isShowing()) {
            payPopWindow.dismiss();
            payPopWindow = null;
        }
        // Passes this helper as the callback, so the result of a cancel event comes back here.
        OrderActions.onNative(template, activity, order, pop, this);
    }

    @Override
    public void onNativeUrl(OrderTemplate template, ComponentHost order, Map<String, String> params) {
        OrderActions.onNativeUrl(template, activity, order, params);
    }

    @Override
    public void onMtopSuccess(OrderTemplate template, MtopResponse response, List<OrderCell> cells, ComponentData orderData) {
        // Dispatches on the API name. Other APIs are ignored, and response must be non-null.
        if ("mtop.order.doPay".equals(response.getApi())) {  // 处理支付
            OrderActions.processDoPay(template, response, activity);
        } else if ("mtop.order.doOp".equals(response.getApi())) {   // 处理操作结果
            OrderActions.processDoOpResult(response, activity, template);
        } else if ("mtop.order.doAny".equals(response.getApi())) {
            OrderActions.processDoAnyResult(response, activity, template);
        } else if ("mtop.order.queryTail".equals(response.getApi())) {  // 获取stepPay的弹出层数据
            showStepPayPopup(response);
        }
    }

    private StepPayV2PopWindow payPopWindow;
    private void showStepPayPopup(MtopResponse response) {
        OrderDetailDO orderDetailDO = MtopErrorHelper.getResult(response, OrderDetailDO.class);
        if(orderDetailDO!=null){
			// Each queryTail result replaces the field. It is kept so onNative can dismiss it on
			// cancel.
			payPopWindow = new StepPayV2PopWindow(activity, orderDetailDO);
			payPopWindow.setEventNamespace(host.getNameSpace());
			payPopWindow.show();
		}
    }

    @Override
    public void onMtopError(OrderTemplate template, MtopResponse response) {
        // Alipay errors skip the generic error toast.
        if (!MtopErrorHelper.isAliPayError(response)) {
            MtopErrorHelper.showErrorToast(response, activity);
        }
    }
}
