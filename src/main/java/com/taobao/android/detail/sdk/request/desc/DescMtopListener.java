/*
 * Routes the static desc request result back into DescRequestTask. On success the DescStructure is
 * stored on the task, dynamic requests are issued when the structure needs data, and the structure
 * goes to the task's response callback. On failure the MtopResponse is wrapped in FailureResult.
 */
package com.taobao.android.detail.sdk.request.desc;

import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.structure.desc.DescStructure;

import mtopsdk.mtop.domain.MtopResponse;

class DescMtopListener implements MtopRequestListener {

    final DescRequestTask requestClient;

    DescMtopListener(DescRequestTask requestClient) {
        this.requestClient = requestClient;
    }

    @Override
    public void onFailure(Object arg) {
        handleFailure((MtopResponse) arg);
    }

    @Override
    public void onSuccess(Object arg) {
        handleStructure((DescStructure) arg);
    }

    public void handleStructure(DescStructure descStructure) {
        // Stored first, so the task already holds this structure when requestDynamic runs.
        requestClient.task = descStructure;
        if (descStructure.needRequestData()) {
            requestClient.requestDynamic(descStructure.requestApis);
        }
        // Static success is reported whether or not dynamic requests were issued.
        requestClient.response.onStaticRequestSuccess(descStructure);
    }

    public void handleFailure(MtopResponse mtopResponse) {
        requestClient.response.onStaticRequestFailure(new DescRequestTask.FailureResult(mtopResponse));
    }
}
