/*
 * Network callback adapter tied to a MainFloatLayer. On a successful notice request, if the layer
 * has a notice listener and the response carries data, it passes the data's model to the layer's
 * handleNotice. Errors and exceptions only go to the base adapter.
 */
package com.taobao.ju.android.compat.ui.floatview;

import api.mtop.ju.model.notice.Response;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetEventAdapter;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class NoticeInfoAdapter extends INetEventAdapter {
    final MainFloatLayer layer;

    NoticeInfoAdapter(MainFloatLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onSuccess(final int i, MtopResponse arg1, final BaseOutDo arg2, Object o) throws GenericException {
        super.onSuccess(i, arg1, arg2, o);
        String log = "getNoticeInfo onsuccess, responseData:" + arg2;
        if (layer.noticeListener != null && arg2.getData() != null) {
            // The data is cast to the notice response result type, since this adapter is used only
            // for notice requests.
            final Response.Result data = (Response.Result) arg2.getData();
            layer.handleNotice(data.model);
        }
    }

    /**
     * 请求失败时回调
     */
    @Override
    public void onError(final int i, MtopResponse arg1, Object o) throws GenericException {
        super.onError(i, arg1, o);
    }

    @Override
    public void onException(int i, Object o, GenericException e) {
        super.onException(i, o, e);
    }
}
