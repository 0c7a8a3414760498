// Stand-in for the checkout's CreateOrderListener (com.taobao.tao.purchase.network.CreateOrderListener): the createOrder
// answer's data (order id and what the cashier needs) goes to the injected cashier; a failure is told in a dialog.
package com.taobao.tao.purchase.network;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.definition.AlipayInvoker;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.ExternalInjector;
import com.taobao.tao.purchase.inject.InjectedProvider;
import com.taobao.tao.purchase.ui.dialog.AlertDialog;

public class CreateOrderListener implements QueryListener {

    @ExternalInject
    public InjectedProvider<AlipayInvoker> alipayInvoker;

    private final PurchaseCoreActivity activity;

    public CreateOrderListener(PurchaseCoreActivity activity) {
        this.activity = activity;
        ExternalInjector.inject(this);
    }

    @Override
    public void onSuccess(byte[] bytes, boolean localCacheFirst, boolean isLocalCache) {
        activity.viewBuilder.viewFrame.dismissProgressView();
        ProfilerFacade.watchCreateOrderLoadEnd();
        ProfilerFacade.commitCreateOrderSuccessEvent();
        JSONObject answer = bytes == null ? null : JSONObject.parseObject(new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
        JSONObject data = answer == null ? null : answer.getJSONObject("data");
        if (alipayInvoker.get() != null) {
            alipayInvoker.get().invoke(activity, data);
        }
    }

    @Override
    public void onFailure(boolean isBackgroundRequest, String errorCode, String errorMsg, String subCode, int httpStatusCode,
                          byte[] result, boolean isMTOP, boolean isNetworkError) {
        activity.viewBuilder.viewFrame.dismissProgressView();
        ProfilerFacade.commitCreateOrderFailureEvent(subCode, errorMsg);
        AlertDialog dialog = new AlertDialog(activity);
        dialog.setTitle("\u4e0b\u5355\u5931\u8d25");
        dialog.setMessage(errorMsg);
        dialog.setErrorCode(subCode);
        dialog.showDialog();
    }

    @Override
    public void onQueue() {
    }
}
