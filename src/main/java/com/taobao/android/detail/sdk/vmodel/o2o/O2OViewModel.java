/*
 * Loads point-of-interest data for an O2O component once and caches it: load answers from the
 * cache at once or starts an sm_poi request whose callbacks, through O2OListenerAdapter, fill
 * poiData and notify the latest caller's listener.
 */
package com.taobao.android.detail.sdk.vmodel.o2o;

import android.content.Context;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.RequestManager;
import com.taobao.android.detail.sdk.request.o2o.QueryO2OData;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import java.lang.ref.WeakReference;

public class O2OViewModel extends BaseO2OViewModel {

    public QueryO2OData poiData;

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and fetchPoiData passes it on as it is.
     */
    protected MtopRequestListener<QueryO2OData> responseListener;
    protected WeakReference<MtopRequestListener<QueryO2OData>> listenerRef;

    public O2OViewModel(ComponentModel component) {
        super(component);
    }

    public O2OViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        responseListener = new O2OListenerAdapter(this);
    }

    /**
     * 加载远程POI数据
     *
     * @param activity 对应的Context
     * @param listener 接收远程POI数据的listener
     */
    public void load(Context activity, MtopRequestListener<QueryO2OData> listener) {
        // Each call replaces the weak reference, so only the most recent caller is notified, and a
        // listener held nowhere else may be collected before the result arrives.
        listenerRef = new WeakReference<>(listener);
        if (null != poiData) {
            if (null != listener) {
                listener.onSuccess(poiData);
            }
        } else {
            // Each call made before the first result arrives starts another request; the adapter
            // keeps only the first success.
            fetchPoiData();
        }
    }


    private void fetchPoiData() {
        RequestManager.getInstance().fetchData("sm_poi", mNodeBundle, responseListener);
    }

    @Override
    public int getViewModelType() {
        return 30046;
    }

}
