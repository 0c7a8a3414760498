/*
 * Receives holder start events from the order detail. For the logistics holder it starts a
 * logistics query, and the result comes back to this same object as its IRemoteBaseListener.
 * onStart has to run first, because it stores the adapter and storage component that the request
 * reads, and each later onStart overwrites them. Only successful responses for request type 4
 * reach notifyDataSetChanged.
 */
package com.taobao.ju.android.order.provider;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.cainiao.logistic.business.LogisticBusiness;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.common.RecommendHelper;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.list.widget.ScrollContainer;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.ju.android.providers.JuTtidProvider;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

@Implementation
public class ClientHolderProvider implements IRequestHolderClient, IRemoteBaseListener {
    private AbsRecommendAdapter mAdapter;
    private StorageComponent mStorageComponent;

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (i == 4 && baseOutDo != null) {
            notifyDataSetChanged(baseOutDo);
        }
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {

    }

    @Override
    public void onStart(StorageComponent storage, String tag, AbsRecommendAdapter adapter, Activity act, ScrollContainer scrollContainer) {
        // An empty tag returns before the fields are assigned, so the adapter and storage from an
        // earlier call stay in place.
        if (TextUtils.isEmpty(tag)) return;
        mAdapter = adapter;
        mStorageComponent = storage;
        if (ComponentTag.LOGISTICS_HOLDER.getDesc().equals(tag)) {
            if (mStorageComponent != null && mAdapter != null) {
                String mainOrderId = mStorageComponent.getMainOrderId();
                if (!TextUtils.isEmpty(mainOrderId)) {
                    // Only the exact string "true" marks the order as archived; null or any other
                    // value means not archived.
                    boolean isArchive = "true".equals(mStorageComponent.getArchive());
                    // Nothing is sent unless storage, adapter and a non-empty main order id are
                    // all present. The TTID here comes from JuTtidProvider, not from EnvConfig.
                    LogisticBusiness business = new LogisticBusiness(act, mainOrderId, isArchive, this);
                    business.getLogisticR(null, JuTtidProvider.getTtid());
                }
            }
        } else if (ComponentTag.RECOMMEND_HOLDER.getDesc().equals(tag)) {
        }
    }

    private static boolean isRequestRecommend() {
        return RecommendHelper.isRequestRecommend();
    }

    private void notifyDataSetChanged(BaseOutDo baseOutDo) {
        // Acts only when the payload is the logistics detail response type; other payload types
        // are ignored.
        if (baseOutDo instanceof MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) {
            MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse response =
                (MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) baseOutDo;
        }
    }
}
