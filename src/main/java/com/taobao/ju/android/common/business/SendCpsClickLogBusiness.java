/*
 * Sends one CPS click-log request with code 1751, combining the caller's e and b2cid with a fixed
 * referer string and the Accept header built by AcceptHeaderHelper for the application.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.accept.AcceptHeaderHelper;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.sendcpsclicklog.SendCpsClickLogRequest;
import com.taobao.ju.android.common.model.sendcpsclicklog.SendCpsClickLogResponse;
import com.taobao.ju.android.providers.AppHolder;

/**
 * 上报渠道信息
 * 
 *
 */
public class SendCpsClickLogBusiness extends BaseBusiness {

    public static final int SENDCPSCLICKLOG = 1751;

    // 聚划算的B2CID
    public static final Long JHS_B2CID = Long.valueOf(31503084);
    public static final String ALIMAMA_E = "alimama_e";
    public static final String ALIMAMA_TYPE = "alimama_type";

    public SendCpsClickLogBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    /**
     * e and b2cid are sent as given; the listener may be null, as QueryChannelBusiness passes.
     */
    public void sendCpsClickLog(String e, Long b2cid, INetListener netListener) {

        // The Accept header is built from the application context, not the context this business
        // was created with.
        String accept = AcceptHeaderHelper.getAccept(AppHolder.getApplication());

        SendCpsClickLogRequest req = new SendCpsClickLogRequest();
        req.e = e;
        req.b2cid = b2cid;
        req.referer = "native null referer";
        req.accept = accept;

        startRequest(SENDCPSCLICKLOG, req, netListener, SendCpsClickLogResponse.class);
    }

}
