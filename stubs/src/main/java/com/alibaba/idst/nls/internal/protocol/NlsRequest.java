// Stand-in for the cloud speech recognition SDK's request (com.alibaba.idst.nls.internal.protocol.NlsRequest): holds the
// app key and credentials that the app reads from its security store (which holds none here).
package com.alibaba.idst.nls.internal.protocol;

public class NlsRequest {

    private final NlsRequestProto proto;
    private String appKey;
    private String asrScene;
    private String authId;
    private String authSecret;

    public NlsRequest(NlsRequestProto proto) {
        this.proto = proto;
    }

    public void setApp_key(String appKey) {
        this.appKey = appKey;
    }

    public void setAsr_sc(String asrScene) {
        this.asrScene = asrScene;
    }

    public void authorize(String authId, String authSecret) {
        this.authId = authId;
        this.authSecret = authSecret;
    }
}
