// Stand-in for the sign-in SDK's mtop caller com.ali.user.mobile.rpc.MTOPWrapper: sends a request object through the
// mtop client (the signed-in session goes with it) and hands back the answer's data, or null when the gateway refuses.
package com.ali.user.mobile.rpc;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

public class MTOPWrapper {

    private static final MTOPWrapper sInstance = new MTOPWrapper();

    public static MTOPWrapper getInstance() {
        return sInstance;
    }

    public Object post(IMTOPDataObject request, BaseOutDo answerType) {
        MtopResponse response = Mtop.instance(null).build(request, null).syncRequest();
        BaseOutDo answer = response.isApiSuccess() ? MtopConvert.mtopResponseToOutputDO(response, answerType.getClass()) : null;
        return answer == null ? null : answer.getData();
    }

    /** The user is the session's: the mtop client sends the signed-in one. */
    public Object post(IMTOPDataObject request, BaseOutDo answerType, String userId) {
        return post(request, answerType);
    }
}
