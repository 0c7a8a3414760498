/*
 * Sends an adjust-order request for one linkage event off the main thread. The task reads the
 * engine, query key and listener from the activity of the given PurchaseView. It zips request data
 * for the event's trigger and passes the built parameters to the activity's adjust-order query
 * client.
 */
package com.taobao.tao.purchase.ui;

import android.os.AsyncTask;

import com.taobao.tao.purchase.network.AdjustOrderListener;
import com.taobao.tao.purchase.network.OrderParamsBuilder;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageEvent;

import java.util.Map;

class AdjustOrderTask extends AsyncTask<Void, Void, Void> {

    private final PurchaseView view;
    private final LinkageEvent event;

    AdjustOrderTask(PurchaseView purchaseView, LinkageEvent linkageEvent) {
        view = purchaseView;
        event = linkageEvent;
        // 仅引用 Verifier，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return requestAdjustOrder();
    }

    protected Void requestAdjustOrder() {
        String  submitData = view.activity.buyEngine.generateAsyncRequestDataWithZip(event.getTrigger());
        String domain = view.activity.queryKey.getDomain();
        String apiName = view.activity.queryKey.getAdjustOrderApiName();
        String version = view.activity.queryKey.getAdjustOrderVersion();
        Map<String, String> params = OrderParamsBuilder.makeAdjustOrderParams(submitData);
        // The listener is created once and stored on the activity, so later adjust requests reuse
        // the same instance.
        QueryListener l = view.activity.adjustOrderListener;
        if(l == null) {
            l = new AdjustOrderListener(view.activity);
            view.activity.adjustOrderListener = l;
        }

        // This runs from doInBackground, so initQuery and executeQuery are called on the pool
        // thread, not the UI thread.
        view.activity.adjustOrderQueryClient.get()
                .initQuery(view.activity, domain, apiName, version, params, l).executeQuery();
        return null;
    }
}
