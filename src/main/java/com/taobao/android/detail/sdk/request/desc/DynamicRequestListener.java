/*
 * Sends the results of dynamic description requests back to the owning DescRequestTask. A typed
 * success drops the finished request's entry for its type from the task's dynamic clients and
 * passes the structure to the task's response. A typed failure only drops the entry.
 */
package com.taobao.android.detail.sdk.request.desc;

import com.taobao.android.detail.sdk.structure.desc.DescStructure;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 动态请求回调
 */
class DynamicRequestListener implements DescMtopRequestListener {
    final DescRequestTask client;

    DynamicRequestListener(DescRequestTask client) {
        this.client = client;
    }

    @Override
    public void onSuccess(Object response) { }

    @Override
    public void onSuccess(int requestType, Object data) {
        // The data must be a DescStructure; any other type throws ClassCastException here.
        DescStructure descStructure = (DescStructure) data;
        handleDynamicSuccess(requestType, descStructure);
    }

    @Override
    public void onFailure(MtopResponse errResp) { }

    @Override
    public void onFailure(Object errResp) {
        // Untyped failures go to the empty onFailure(MtopResponse), so they leave the entry in
        // place.
        MtopResponse mtopResponse = (MtopResponse) errResp;
        onFailure(mtopResponse);
    }

    public void handleDynamicSuccess(int requestType, DescStructure dynamicDescStructure) {
        client.mDynamicClients.remove(Integer.valueOf(requestType));
        client.response.onDynamicRequestSuccess(dynamicDescStructure);
    }

    @Override
    public void onFailure(int requestType, MtopResponse errResp) {
        // This clears the entry but sends no failure notice to the task's response.
        client.mDynamicClients.remove(Integer.valueOf(requestType));
    }
}
