/*
 * Receives the POI request's callbacks for an O2OViewModel, stores the first successful result on
 * the owner, and forwards success or failure to whichever listener the owner's weak reference
 * still holds.
 */
package com.taobao.android.detail.sdk.vmodel.o2o;

import com.taobao.android.detail.sdk.request.o2o.QueryO2OData;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

class O2OListenerAdapter implements MtopRequestListener {

    final O2OViewModel owner;

    O2OListenerAdapter(O2OViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Object mtopResponse) {
        // Both failure callbacks share one path, so the upper listener sees either kind only as
        // onFailure.
        onPoiFailed((MtopResponse) mtopResponse);
    }

    @Override
    public void onSuccess(Object queryO2OData) {
        onPoiLoaded((QueryO2OData) queryO2OData);
    }

    @Override
    public void onSystemFailure(MtopResponse mtopResponse) {
        onPoiFailed(mtopResponse);
    }

    public void onPoiLoaded(QueryO2OData o2OData) {
        // Only the first result is stored and forwarded; once poiData is set, later successes are
        // dropped.
        if (owner.poiData == null) {
            owner.poiData = o2OData;
            // 通知上层 注册的接口
            if (owner.listenerRef != null) {
                MtopRequestListener<QueryO2OData> listener = owner.listenerRef.get();
                if (null != listener) {
                    listener.onSuccess(o2OData);
                }
            }
        }
    }

    public void onPoiFailed(MtopResponse response) {
        // 通知上层
        if (null != owner.listenerRef) {
            MtopRequestListener<QueryO2OData> failListener = owner.listenerRef.get();
            if (null != failListener) {
                failListener.onFailure(response);
            }
        }
    }
}
