/*
 * Turns a raw order response into the component list shown in the purchase list. doInBackground
 * decodes the bytes as UTF-8 JSON, lets the activity's engine parse the "data" object, then
 * reorders and filters the result. onPostExecute runs on the UI thread: with no list it finishes
 * the activity; otherwise it installs the list, reloads the frame, registers the view as the
 * linkage delegate and runs any pending adjust-order callback.
 */
package com.taobao.tao.purchase.ui;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.utils.PurchaseHelper;
import com.taobao.tao.purchase.utils.PurchaseProfiler;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.SdkContext;

import java.util.List;

class BuildOrderTask extends AsyncTask<Void, Void, List<Component>> {
    private final PurchaseView view;
    private final byte[] httpResponseBody;

    BuildOrderTask(PurchaseView purchaseView, byte[] httpRep) {
        view = purchaseView;
        httpResponseBody = httpRep;
        // 仅引用 Verifier，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    protected List<Component> doInBackground(Void... params) {
        PurchaseProfiler.watchBuildOrderRefreshStart();
        List<Component> coponents = null;
        JSONObject data = null;
        try {
            // Bad encoding or bad JSON leaves data null, which ends as a null result and closes
            // the activity.
            data = JSONObject.parseObject(new String(httpResponseBody, "utf-8"));
        } catch (Throwable e) {
            // 解析失败时按无数据处理
        }

        if (data != null) {
            data = data.getJSONObject("data");
            if (data != null) {
                SdkContext ctx = view.activity.buyEngine;
                PurchaseHelper.registerRules(ctx);
                List<Component> cpnts = ctx.parse(data);
                if (cpnts != null && !cpnts.isEmpty()) {
                    view.viewFrame.populateComponents(ctx);
                    // sortComponents also sets view.structureChanged and view.templateIds, which
                    // onPostExecute reads to choose between rebuilding and refreshing the adapter.
                    coponents = view.sortComponents(cpnts);
                }
            }
        }

        return coponents;

    }

    @Override
    protected void onPostExecute(List<Component> cpnts) {
        view.viewFrame.dismissProgressView();

        // A null list covers unreadable bytes, a missing "data" object, and a null or empty parse
        // result. The profiler timers are still closed before finishing.
        if (cpnts == null) {
            PurchaseProfiler.watchBuildOrderRefreshEnd();
            PurchaseProfiler.watchBuildOrderLoadEnd();
            view.activity.finish();
            return;
        }
        view.components = cpnts;
        if (view.structureChanged || view.adapter == null) {
            prepareAdapter();
        } else {
            view.adapter.setDataSource(view.components);
            view.adapter.notifyDataSetChanged();
        }

        view.viewFrame.reloadData();
        view.activity.buyEngine.setLinkageDelegate(view);
        // The pending callback runs once, after the list is refreshed, and is then cleared so a
        // later build does not run it again.
        if (view.adjustOrderCallback != null) {
            view.adjustOrderCallback.execute();
            view.adjustOrderCallback = null;
        }
        PurchaseProfiler.watchBuildOrderRefreshEnd();
        PurchaseProfiler.watchBuildOrderLoadEnd();
    }

    /**
     * Uses the adapter from PurchaseViewUtils when there is one, else a new PurchaseAdapter. The
     * dynamic view type count is the number of distinct template ids from the last filter pass.
     */
    private void prepareAdapter() {
        view.adapter = PurchaseViewUtils.getPurchaseAdapter(view.activity);
        if (view.adapter != null) {
            view.adapter.setDataSource(view.components);
        } else {
            view.adapter = new PurchaseAdapter(view.components, view.activity);
        }
        view.adapter.setDynamicViewTypeCount(view.templateIds.size());
        //render adapter
        view.listView.setAdapter(view.adapter);
    }
}
