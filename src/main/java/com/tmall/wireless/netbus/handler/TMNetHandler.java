/*
 * Dispatches finished and cached response messages on the looper the handler is bound to, turning
 * each message's TMNetHandlerParam into listener callbacks. Raw-response requests go to a
 * TMOriginalMtopListener, others to a TMMtopListener that may receive a bean already built from
 * JSON. Both paths pick one outcome in the same order: cached, success, invalid session, system
 * error, network error, then any other failure.
 */
package com.tmall.wireless.netbus.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tmall.wireless.netbus.netListener.ITMMtopDefaultListener;
import com.tmall.wireless.netbus.netListener.TMMtopListener;
import com.tmall.wireless.netbus.netListener.TMOriginalMtopListener;
import com.tmall.wireless.netbus.netListener.login.NetLoginManager;
import com.tmall.wireless.netbus.util.TMNetConstant;
import com.tmall.wireless.netbus.util.TMNetUtil;

public class TMNetHandler extends Handler {
    /**
     * Message codes for msg.what; only ON_FINISHED and ON_CACHED lead to a callback, and every
     * other code is ignored.
     */
    public final static int ON_DATA_RECEIVED = 1;
    public final static int ON_HEADER = 2;
    public final static int ON_FINISHED = 3;
    public final static int ON_CACHED = 4;
    public final static int ON_CACHE_RESPONSE_SPLIT = 5;


    /**
     * Without a looper argument the handler binds to the looper of the thread that constructs it.
     */
    public TMNetHandler() {

    }

    public TMNetHandler (Looper looper) {
        super(looper);
    }



    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case ON_FINISHED:
                checkNeedAutoReflectResponse(msg);
                break;
            case ON_CACHED:
                TMNetUtil.logd("netbus mtop response cached offline");
                // No break follows, so control falls into the empty next case, which ends the
                // switch just as a break here would.
                checkNeedAutoReflectResponse(msg, true);
            case ON_CACHE_RESPONSE_SPLIT:
                break;
        }
    }

    /**
     * msg.obj must be a TMNetHandlerParam, and passing true as the optional flag marks the
     * response as cached. If a callback throws, the fallback casts the listener to TMMtopListener
     * and reports a generic busy-system message.
     */
    public static void checkNeedAutoReflectResponse(Message msg, boolean... isCachedResponse) {
        TMNetHandlerParam hMsg = (TMNetHandlerParam)msg.obj;
        try {
            if (hMsg.isOriginalMtop) {
                doOriginalResponse(hMsg, isCachedResponse);
            } else {
                doAutoReflectResponse(hMsg, isCachedResponse);
            }
        } catch (Exception e1) {
            TMNetUtil.loge("checkNeedAutoReflectResponse" + e1.getMessage());
            ((TMMtopListener) hMsg.listener).onFailed(hMsg.mtopResponse, hMsg.mtopResponse.responseCode, "小二很忙，系统很累，请稍后重试");
        }
    }

    private static void doOriginalResponse(TMNetHandlerParam hMsg, boolean... isCachedResponse) {
        TMOriginalMtopListener mtopListener = (TMOriginalMtopListener)hMsg.listener;
        // Only a first flag of true counts as cached; no flag or false goes on to the status
        // checks.
        if (isCachedResponse!=null&&isCachedResponse.length>0 && isCachedResponse[0]) {
            mtopListener.onCache(hMsg.mtopResponse);
        }
        else if(hMsg.mtopResponse.isApiSuccess()){
            mtopListener.onSuccess(hMsg.mtopResponse);

        }else if(hMsg.mtopResponse.isSessionInvalid()){
            // The session-failed callback, and any global login notice, run before onFailed.
            hanldeSessionFailed(hMsg, mtopListener);
            mtopListener.onFailed(hMsg.mtopResponse, hMsg.mtopResponse.responseCode, "登录信息已过期，请先登录");
        }

        else if(TMNetUtil.isMtopSysError(hMsg.mtopResponse.retCode)) {
            mtopListener.onFailed(hMsg.mtopResponse, hMsg.mtopResponse.responseCode, "小二很忙，系统很累，请稍后重试");

        }else if (hMsg.mtopResponse.retCode.equals(TMNetConstant.MTOP_SYS_ERROR_CODE_ANDROID_NETWORK_ERROR)){
            // The friendly network text overwrites retMsg on the response itself, so the listener
            // and any later reader of the response see it.
            hMsg.mtopResponse.retMsg = "亲，网络有问题哦，请检查网络设置";
            mtopListener.onFailed(hMsg.mtopResponse, hMsg.mtopResponse.responseCode, hMsg.mtopResponse.getRetMsg());

        }else {
            mtopListener.onFailed(hMsg.mtopResponse, hMsg.mtopResponse.responseCode, hMsg.mtopResponse.getRetMsg());
        }

    }

    private static void hanldeSessionFailed(final TMNetHandlerParam hMsg, ITMMtopDefaultListener mtopListener) {
        mtopListener.onSessionFailed(hMsg.mtopResponse);
        // Requests that handle the session themselves skip the shared NetLoginManager notice; the
        // listener's onSessionFailed is called either way.
        if (!hMsg.mRequest.getIsNeedHandleSessionselfly()) {
            NetLoginManager.notifySessionFailed(hMsg.mContext);
        }
    }
    private static void doAutoReflectResponse(TMNetHandlerParam hMsg, boolean... isCachedResponse) {
        TMMtopListener mtopListener = (TMMtopListener) hMsg.listener;
        if (isCachedResponse!=null&&isCachedResponse.length>0 && isCachedResponse[0]) {
            // The cached callback gets the whole response rendered by toString as its text.
            mtopListener.onCache(hMsg.mtopResponse, hMsg.mtopResponse.toString());
        } else if (hMsg.mtopResponse.isApiSuccess()) {
            // With no output class set, the listener gets the raw data JSON object; otherwise it
            // gets the bean filled in beforehand.
            if (hMsg.mOutPutClassType == null) {
                mtopListener.onSuccess(hMsg.mtopResponse, hMsg.mtopResponse.getDataJsonObject());
            } else {
                mtopListener.onSuccess(hMsg.mtopResponse, hMsg.mJsonReflectBean);
            }
        } else if (hMsg.mtopResponse.isSessionInvalid()) {
            hanldeSessionFailed(hMsg, mtopListener);
            mtopListener.onFailed(hMsg.mtopResponse, hMsg.mtopResponse.responseCode, "登录信息已过期，请先登录");
        } else if (TMNetUtil.isMtopSysError(hMsg.mtopResponse.retCode)) {
            // Unlike the raw path, the system error text comes from a lookup on the ret code
            // rather than a fixed message.
            mtopListener.onFailed(hMsg.mtopResponse, hMsg.mtopResponse.responseCode,
                    TMNetUtil.getMtopErrorMsgFromErrorCode(hMsg.mtopResponse.retCode));
        } else if (hMsg.mtopResponse.retCode.equals(TMNetConstant.MTOP_SYS_ERROR_CODE_ANDROID_NETWORK_ERROR)) {
            hMsg.mtopResponse.retMsg = "亲，网络有问题哦，请检查网络设置";
            mtopListener.onFailed(hMsg.mtopResponse, hMsg.mtopResponse.responseCode, hMsg.mtopResponse.getRetMsg());
        } else {
            mtopListener.onFailed(hMsg.mtopResponse, hMsg.mtopResponse.responseCode, hMsg.mtopResponse.getRetMsg());
        }
    }

}
