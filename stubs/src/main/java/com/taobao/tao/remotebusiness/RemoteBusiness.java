// Stand-in for the mtop client's RemoteBusiness: sends a request on a worker thread and hands the answer, bound to the out type, to its listener on the main looper.
package com.taobao.tao.remotebusiness;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;

public class RemoteBusiness extends MtopBuilder {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private volatile boolean cancelled;

    /** The out type and request type of the last startRequest (read by the held remotebusiness.log.LogUtil). */
    public Class<?> clazz;
    private int requestType;

    protected RemoteBusiness(MtopRequest request, String ttid) {
        super(request, ttid);
    }

    public static RemoteBusiness build(MtopRequest request, String ttid) {
        return new RemoteBusiness(request, ttid);
    }

    public static RemoteBusiness build(android.content.Context context, MtopRequest request, String ttid) {
        return build(request, ttid);
    }

    public static RemoteBusiness build(MtopRequest request) {
        return build(request, null);
    }

    public static RemoteBusiness build(IMTOPDataObject input, String ttid) {
        return build(MtopConvert.inputDoToMtopRequest(input), ttid);
    }

    public static RemoteBusiness build(IMTOPDataObject input) {
        return build(input, null);
    }

    public RemoteBusiness registeListener(MtopListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RemoteBusiness addListener(MtopListener listener) {
        return registeListener(listener);
    }

    @Override
    public RemoteBusiness setBizId(int bizId) {
        return this;
    }

    public RemoteBusiness showLoginUI(boolean show) {
        return this;
    }

    public void startRequest() {
        startRequest(0, null);
    }

    public void startRequest(Class<?> outClass) {
        startRequest(0, outClass);
    }

    public void startRequest(final int requestType, final Class<?> outClass) {
        cancelled = false;
        this.requestType = requestType;
        this.clazz = outClass;
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                final MtopResponse response = syncRequest();
                final BaseOutDo outDo = response.isApiSuccess() ? MtopConvert.mtopResponseToOutputDO(response, outClass) : null;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            deliver(requestType, response, outDo);
                        }
                    }
                });
            }
        });
    }

    public void cancelRequest() {
        cancelled = true;
    }

    public boolean isTaskCanceled() {
        return cancelled;
    }

    public int getRequestType() {
        return requestType;
    }

    private void deliver(int requestType, MtopResponse response, BaseOutDo outDo) {
        if (!(listener instanceof IRemoteListener)) {
            return;
        }
        IRemoteListener remoteListener = (IRemoteListener) listener;
        boolean systemError = response.isSystemError() || response.isNetworkError() || response.isNoNetwork()
                || response.isMtopSdkError() || response.isApiLockedResult();
        if (response.isApiSuccess()) {
            remoteListener.onSuccess(requestType, response, outDo, requestContext);
        } else if (systemError && listener instanceof IRemoteBaseListener) {
            ((IRemoteBaseListener) listener).onSystemError(requestType, response, requestContext);
        } else {
            remoteListener.onError(requestType, response, requestContext);
        }
    }
}
