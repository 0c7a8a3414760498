package com.taobao.ju.android.atmosphere.net;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

public class BuyingListRequester extends BaseBusiness {

    public static final int REQUESTCODE_BUYINGLIST = 0;

    public BuyingListRequester(Context context, final IBusinessListener mListener) {
        super(context, mListener);
    }

    /**
     * Requests number entries for the page at uri. The result goes to netListener under
     * REQUESTCODE_BUYINGLIST, and every other field keeps its AtmosphereRequest default.
     */
    public void getBuyingList(String uri,int number, INetListener netListener) {
        AtmosphereRequest request = new AtmosphereRequest();
        request.uri = uri;
        request.n = number;
        startRequest(REQUESTCODE_BUYINGLIST, request, netListener, AtmosphereResponse.class);
    }

}
