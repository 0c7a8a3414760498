/*
 * Issues the box list request: get wraps the config string in a Request and sends it under API id
 * 2000 through BaseBusiness.startRequest, with the reply parsed as Response and delivered to the
 * given INetListener.
 */
package com.taobao.ju.android.homepage.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.homepage.model.boxlist.Request;
import com.taobao.ju.android.homepage.model.boxlist.Response;

public class BoxListRequest extends com.taobao.ju.android.common.base.business.BaseBusiness {
    public BoxListRequest(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    public void get(String config, INetListener iNetListener) {
        int apiId = 2000;
        Request request = new Request(config);
        Class dataClass = Response.class;
        startRequest(apiId ,request, iNetListener, dataClass);
    }
}
