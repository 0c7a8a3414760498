/*
 * Network callback for the notice request. On success it logs the result and passes the response
 * model, together with NoticeHelper's current listener, to handleNotice, skipping the call when
 * the listener or data is missing. Errors and exceptions go only to the adapter's own handling, so
 * no failure reaches the listener.
 */
package com.taobao.ju.android.common.floatview;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.model.notice.Response;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.JuLogger;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class NoticeHelper$1 extends INetEventAdapter {
    final NoticeHelper noticeHelper;

    NoticeHelper$1(NoticeHelper noticeHelper) {
        this.noticeHelper = noticeHelper;
    }

    @Override
    public void onSuccess(int actionId, MtopResponse mtopResponse, BaseOutDo outDo, Object userObject) throws GenericException {
        super.onSuccess(actionId, mtopResponse, outDo, userObject);
        JuLogger.i("NoticeHelper", "getNoticeInfo onsuccess, responseData:" + outDo);
        // The listener is read when the reply arrives, so clearing it earlier drops the result.
        // The data is cast to Response.Result, so any other type throws ClassCastException.
        if (this.noticeHelper.listener != null && outDo.getData() != null) {
            this.noticeHelper.handleNotice(this.noticeHelper.listener, ((Response.Result) outDo.getData()).model);
        }
    }

    @Override
    public void onError(int actionId, MtopResponse mtopResponse, Object userObject) throws GenericException {
        super.onError(actionId, mtopResponse, userObject);
    }

    @Override
    public void onException(int actionId, Object userObject, GenericException genericException) {
        super.onException(actionId, userObject, genericException);
    }
}
