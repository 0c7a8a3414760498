// Stand-in for the order SDK's logistics listener (not in the tree): hears a logistics request's answer, the answer's
// out object on success, none on failure.
package com.taobao.order.detail.ui;

import com.taobao.tao.remotebusiness.IRemoteListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public abstract class LogisticListener implements IRemoteListener {

    public abstract void onSuccess(BaseOutDo outDo);

    public abstract void onFail(BaseOutDo outDo);

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
        onSuccess(outDo);
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object context) {
        onFail(null);
    }
}
