/*
 * Request for the rate interact API, version 1.0, with the ecode and session flags on. The
 * constructor creates dataParams with fixed interaction, target and sub types, and setParams adds
 * the account, target and share fields plus a fixed title.
 */
package com.taobao.ju.android.detail.model.comment;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

/**
 * 交互请求
 */
public class InteractMTOPRequest extends MtopRequest {

    private static final long serialVersionUID = 946043007773340706L;
    
    public InteractMTOPRequest(){
        super();
        this.setApiName("mtop.taobao.rate.interact");
        this.setVersion("1.0");
        this.setNeedEcode(true);
        this.setNeedSession(true);
        this.dataParams = new HashMap<String, String>();
        this.dataParams.put("interactType", "1");
        this.dataParams.put("targetType", "11");
        this.dataParams.put("subType", "0");
    }

    /**
     * Call after construction, since the constructor creates dataParams; shareInfo must be
     * non-null because its cover and URL are read, and a repeated call overwrites the same keys.
     */
    public void setParams(String targetId, String accountId,
            RateItem.ShareInfo shareInfo) {

        this.dataParams.put("accountId", accountId);
        this.dataParams.put("targetId", targetId);
        this.dataParams.put("targetCover", shareInfo.shareCover);
        this.dataParams.put("targetTitle", "这条评价很有意思，快来看看吧！");
        this.dataParams.put("targetUrl", shareInfo.shareURL);
    }
}
