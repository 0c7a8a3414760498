/*
 * Builds requests for the misc-data endpoint from a tag and the current user id, then hands them
 * to the BaseBusiness layer. getMiscdata sends them asynchronously under request code
 * GET_MISC_DATA and reports to a listener, while getMiscdataSync waits for the response data. The
 * class also keeps a RequestBatch that callers set and read but that nothing here uses.
 */
package com.taobao.ju.android.common.miscdata.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.miscdata.RequestBatch;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsRequest;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsResponse;
import com.taobao.ju.android.common.miscdata.model.MtopJuConfigMiscdataGetsResponseData;
import com.taobao.ju.android.providers.UserSession;

public class MiscDataBusiness extends BaseBusiness {

    /**
     * Request codes passed to startRequest so that responses can be told apart; PUSH_MISC_DATA is
     * not used in this class.
     */
    public static final int GET_MISC_DATA = 0xc9;
    public static final int PUSH_MISC_DATA =0xca;
    RequestBatch configObject;
    public MiscDataBusiness(Context context,IBusinessListener listener) {
        super(context, listener);
    }

    /**
     * The tag becomes request.param, and the response is parsed as
     * MtopJuConfigMiscdataGetsResponse before it reaches the listener.
     */
    public void getMiscdata(String tag,INetListener listener) {
        MtopJuConfigMiscdataGetsRequest request = new MtopJuConfigMiscdataGetsRequest();
        request.param = tag;
        // The user id is read from UserSession each time a request is built, not cached on this
        // object.
        request.userId = UserSession.getUserIdLong();
        startRequest(GET_MISC_DATA, request, listener, MtopJuConfigMiscdataGetsResponse.class);
    }
    
    /**
     * Blocking variant of getMiscdata. The result is cast to MtopJuConfigMiscdataGetsResponseData, so startRequestSync
     * must return that type or null.
     */
    public MtopJuConfigMiscdataGetsResponseData getMiscdataSync(String tag){
        MtopJuConfigMiscdataGetsRequest request = new MtopJuConfigMiscdataGetsRequest();
        request.param = tag;
        request.userId = UserSession.getUserIdLong();
        return (MtopJuConfigMiscdataGetsResponseData) startRequestSync(request, MtopJuConfigMiscdataGetsResponse.class);

    }
    public RequestBatch getConfigObject() {
        return configObject;
    }

    public void setConfigObject(RequestBatch configObject) {
        this.configObject = configObject;
    }
}
