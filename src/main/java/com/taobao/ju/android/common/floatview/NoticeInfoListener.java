/*
 * Receives the network callbacks for a notice request and, on success, hands the returned model to
 * the shared NoticeHelper, which decides whether to show it. The error and exception callbacks
 * only defer to the adapter's default handling.
 */
package com.taobao.ju.android.common.floatview;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.model.notice.Response;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class NoticeInfoListener extends INetEventAdapter {
    /**
     * Supplies both the context and the showNoticeIfAllowed decision used on success.
     */
    final NoticeHelper noticeHelper;

    NoticeInfoListener(final NoticeHelper noticeHelper) {
        this.noticeHelper = noticeHelper;
    }

    @Override
    public void onSuccess(final int n, final MtopResponse mtopResponse, final BaseOutDo baseOutDo, final Object o) throws GenericException {
        super.onSuccess(n, mtopResponse, baseOutDo, o);
        Logger2.i("NoticeHelper", "getNoticeInfo onsuccess, responseData:" + baseOutDo);
        // Nothing is shown when the helper has no context or the response has no data. The data is
        // cast to Response.Result, so any other data type fails with a ClassCastException.
        if (this.noticeHelper.context != null && baseOutDo.getData() != null) {
            this.noticeHelper.showNoticeIfAllowed(this.noticeHelper.context, ((Response.Result)baseOutDo.getData()).model);
        }
    }

    @Override
    public void onError(final int n, final MtopResponse mtopResponse, final Object o) throws GenericException {
        super.onError(n, mtopResponse, o);
    }

    @Override
    public void onException(final int n, final Object o, final GenericException genericException) {
        super.onException(n, o, genericException);
    }
}
