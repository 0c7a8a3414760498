/*
 * Requests misc data from the backend. It packs a caller-supplied param string and the current
 * session's user id into a MtopJuConfigMiscdataGetsRequest. The request is sent either
 * asynchronously through BaseBusiness, with a listener, or synchronously, returning the parsed
 * result directly.
 */
package com.taobao.ju.android.common.miscdata.service;

import android.content.Context;

import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.miscdata.MiscDataRequest;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsRequest;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsResponse;
import com.taobao.ju.android.common.miscdata.model.MiscDataResult;

public class MiscDataService extends BaseBusiness {
    MiscDataRequest configObject;
    // 获取杂项
    public static final int GET_MISC_DATA = 201;
    // 推送杂项
    public static final int PUSH_MISC_DATA = 202;

    public MiscDataService(Context ctx, IBusinessListener listener) {
        super(ctx, listener);
    }

    public void getMiscdata(String param, INetListener listener) {
        MtopJuConfigMiscdataGetsRequest request = new MtopJuConfigMiscdataGetsRequest();
        request.param = param;
        // The user id is read when the request is built, so each call reflects whichever session
        // is current at that moment.
        request.userId = UserSession.getUserIdLong();
        // GET_MISC_DATA is passed as the request code, and the response is parsed as
        // MtopJuConfigMiscdataGetsResponse.
        startRequest(GET_MISC_DATA, request,listener,  MtopJuConfigMiscdataGetsResponse.class);
    }

    public MiscDataResult getMiscdataSync(String param) {
        MtopJuConfigMiscdataGetsRequest request = new MtopJuConfigMiscdataGetsRequest();
        request.param = param;
        request.userId = UserSession.getUserIdLong();
        // The cast throws ClassCastException if startRequestSync returns some other type; a null
        // result passes through as null.
        return (MiscDataResult) startRequestSync(request, MtopJuConfigMiscdataGetsResponse.class);
    }


    public MiscDataRequest getConfigObject() {
        return configObject;
    }

    public void setConfigObject(MiscDataRequest configObject) {
        this.configObject = configObject;
    }
}
