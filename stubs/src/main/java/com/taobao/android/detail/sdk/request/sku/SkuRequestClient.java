// Stand-in for the detail SDK's SkuRequestClient (outside code that nobody holds): asks the detail API for the item's nodes and
// hands the answer to SkuResponseTask, which parses it into a NodeBundleWrapper for the listener.
package com.taobao.android.detail.sdk.request.sku;

import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class SkuRequestClient extends MtopRequestClient<SkuRequestParams, NodeBundleWrapper> {

    public SkuRequestClient(SkuRequestParams params, String ttid, MtopRequestListener<NodeBundleWrapper> listener) {
        super(params, ttid, listener);
    }

    @Override
    protected String getApiName() {
        return "mtop.taobao.detail.getDetail";
    }

    @Override
    protected String getApiVersion() {
        return "6.0";
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
        isRequesting = false;
        new SkuResponseTask(this).execute(response);
    }
}
