/*
 * Builds misc-data requests that carry a parameter string and the logged-in user's id, and sends
 * them through the inherited request methods. The asynchronous path reports to the given listener
 * under the code GET_MISC_DATA. The synchronous path returns its result cast to MiscDataResult. A
 * MiscDataRequest config object is also held through a getter and setter.
 */
package com.taobao.ju.android.common.miscdata.api;

import android.content.Context;

import com.taobao.ju.android.common.base.business.AppDownloadManager;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.miscdata.MiscDataRequest;
import com.taobao.ju.android.common.miscdata.model.MiscDataResult;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsRequest;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsResponse;
import com.taobao.verify.Verifier;

/**
 * 获取杂项数据
 *
 */
public class MiscDataBusiness extends AppDownloadManager {

    /**
     * 取一组杂项数据
     */
    public static final int GET_MISC_DATA = 201;

    /**
     * Package-private and set only through setConfigObject, so it is null until that is called.
     */
    MiscDataRequest configObject;


    public MiscDataBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void getMiscdata(String param, INetListener listener) {
        MtopJuConfigMiscdataGetsRequest request = new MtopJuConfigMiscdataGetsRequest();
        request.setParam(param);
        // The user id is read each time a request is built, so each request carries whoever is
        // logged in at that moment.
        request.setUserId(LoginHelper.getUserIdLong());

        startRequest(GET_MISC_DATA, request, listener, MtopJuConfigMiscdataGetsResponse.class);
    }

    public MiscDataResult getMiscdataSync(String param) {
        MtopJuConfigMiscdataGetsRequest request = new MtopJuConfigMiscdataGetsRequest();
        request.setParam(param);
        request.setUserId(LoginHelper.getUserIdLong());

        // The cast assumes the inherited sync call yields a MiscDataResult for this response
        // class; a null passes through, and any other type throws ClassCastException.
        return (MiscDataResult) startRequestSync(request, MtopJuConfigMiscdataGetsResponse.class);
    }

    public MiscDataRequest getConfigObject() {
        return configObject;
    }

    public void setConfigObject(MiscDataRequest configObject) {
        this.configObject = configObject;
    }

}
