/*
 * Submits the final order in two steps. The zipped final submit data is built on a pool thread.
 * onPostExecute then sends it through the activity's create-order query client on the UI thread.
 */
package com.taobao.tao.purchase.ui;

import android.os.AsyncTask;

import com.taobao.tao.purchase.network.CreateOrderListener;
import com.taobao.tao.purchase.network.OrderParamsBuilder;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.purchase.utils.PurchaseHelper;
import com.taobao.tao.purchase.utils.PurchaseProfiler;
import com.taobao.verify.Verifier;

import java.util.Map;

class CreateOrderTask extends AsyncTask<Void, Void, String> {

    private PurchaseView view;

    CreateOrderTask(PurchaseView view) {
        super();
        this.view = view;
        // 仅引用 Verifier，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        return generateSubmitData();
    }

    @Override
    protected void onPostExecute(String submitData) {
        submitOrder(submitData);
    }

    protected String generateSubmitData() {
        // The phone number is saved before the engine builds the final data, on the background
        // thread.
        PurchaseHelper.saveCellPhoneNum(view.activity);
        PurchaseProfiler.watchCreateOrderGenerateStart();
        String submitData = view.activity.buyEngine.generateFinalSubmitDataWithZip();
        PurchaseProfiler.watchCreateOrderGenerateEnd();
        return submitData;
    }

    protected void submitOrder(String submitData) {
        // With no submit data no request is sent. Only the progress view that executeCreateOrder
        // showed is hidden.
        if(submitData == null) {
            view.viewFrame.dismissProgressView();
            return;
        }
        // The request timer starts only once a request is certain to be sent.
        PurchaseProfiler.watchCreateOrderRequestStart();
        String domain = view.activity.queryKey.getDomain();
        String apiName = view.activity.queryKey.getCreateOrderApiName();
        String version = view.activity.queryKey.getCreateOrderVersion();
        Map<String, String> params = OrderParamsBuilder.makeCreateOrderParams(view.activity, submitData);
        // As with adjust orders, one CreateOrderListener is created lazily and kept on the
        // activity for reuse.
        QueryListener l = view.activity.createOrderListener;
        if(l == null) {
            l = new CreateOrderListener(view.activity);
            view.activity.createOrderListener = l;
        }
        view.activity.createOrderQueryClient.get()
                .initQuery(view.activity, domain, apiName, version, params, l).executeQuery();
    }
}
