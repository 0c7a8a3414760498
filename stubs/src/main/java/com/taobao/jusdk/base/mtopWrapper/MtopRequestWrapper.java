// Stand-in for the old Ju SDK's network wrapper (in no part): sends a request of the old business classes through the
// mtop client and tells their listener, as the held common.base.mtopWrapper.MtopExtWrapper does for the newer ones.
// An expiry is kept for the request, but there is no response cache behind it: each request asks the server.
package com.taobao.jusdk.base.mtopWrapper;

import android.content.Context;

import com.taobao.ju.android.common.util.ExpiredTime;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.model.BaseNetRequest;
import com.taobao.jusdk.base.mtopExt.IAsyncFinishedListener;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;

public class MtopRequestWrapper {
    private final MtopBuilder builder;
    private final INetListener listener;
    private final Object output;
    private final IAsyncFinishedListener finishedListener;
    private ExpiredTime expiredTime;

    public MtopRequestWrapper(Context context, BaseNetRequest request, String ttid) {
        this(context, request, ttid, null, null, null);
    }

    public MtopRequestWrapper(Context context, BaseNetRequest request, String ttid, INetListener listener, Object output,
            IAsyncFinishedListener finishedListener) {
        builder = Mtop.instance(context).build(request, ttid);
        this.listener = listener;
        this.output = output;
        this.finishedListener = finishedListener;
    }

    public void useWua() {
        builder.useWua();
    }

    public void setExpiredTime(ExpiredTime expiredTime) {
        this.expiredTime = expiredTime;
    }

    /** Sends the request; the listener hears onUIBefore, then onSuccess or onError, then onUITaskEnd, on the main thread. */
    public void startRequest(final int requestType, final Class<?> outputClass) {
        try {
            if (listener != null) {
                listener.onUIBefore(requestType, output);
            }
        } catch (GenericException e) {
            listener.onException(requestType, output, e);
            return;
        }
        builder.reqContext(output).addListener(new MtopCallback.MtopFinishListener() {
            @Override
            public void onFinished(MtopFinishEvent event, Object context) {
                MtopResponse response = event.getMtopResponse();
                if (listener != null) {
                    try {
                        if (response != null && response.isApiSuccess()) {
                            BaseOutDo outDo = MtopConvert.mtopResponseToOutputDO(response, outputClass);
                            listener.onSuccess(requestType, response, outDo, output);
                        } else {
                            listener.onError(requestType, response, output);
                        }
                        listener.onUITaskEnd(requestType, output);
                    } catch (GenericException e) {
                        listener.onException(requestType, output, e);
                    }
                }
                if (finishedListener != null) {
                    finishedListener.onAsyncFinished(response, null);
                }
            }
        });
        builder.asyncRequest();
    }

    /** The answer's data bound to the output class, or null when the request failed. */
    @SuppressWarnings("unchecked")
    public <T> T startRequestSync(Class<?> outputClass) {
        BaseOutDo outDo = MtopConvert.mtopResponseToOutputDO(builder.syncRequest(), outputClass);
        return outDo == null ? null : (T) outDo.getData();
    }
}
