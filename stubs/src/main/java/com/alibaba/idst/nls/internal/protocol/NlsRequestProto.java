// Stand-in for the cloud speech recognition SDK's request body (com.alibaba.idst.nls.internal.protocol.NlsRequestProto).
package com.alibaba.idst.nls.internal.protocol;

public class NlsRequestProto {

    private String appUserId;

    public void setApp_user_id(String appUserId) {
        this.appUserId = appUserId;
    }
}
