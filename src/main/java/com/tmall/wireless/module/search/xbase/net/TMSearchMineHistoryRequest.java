/*
 * Builds the mtop.tmall.search.history call at version 1.0, where the numeric action chooses get,
 * add, delete or clear. Parameters are attached only inside sendRequest, so action, keyword and
 * tag must be set before it is called. The reply bytes are handed to TMSearchMineHistoryResponse.
 */
package com.tmall.wireless.module.search.xbase.net;

import android.text.TextUtils;

import com.tmall.wireless.common.network.mtop.TMMtopBaseRequest;

/**
 * 搜索历史记录请求
 * 
 */
public class TMSearchMineHistoryRequest extends TMMtopBaseRequest<TMSearchMineHistoryResponse>{

    // 业务方标签
    public static final String BUSINESS_TAG_TMALL_MARKET = "513";
    public static final String BUSINESS_TAG_TMALL_GLOBALE = "13186";
    private String keyWord;
    private String bTag;

    public int action;
    
    public static final int ACTION_GET = 1;
    public static final int ACTION_ADD = 2;
    public static final int ACTION_DEL = 3;
    public static final int ACTION_CLEAR = 4;
    
    
    public TMSearchMineHistoryRequest() {
        super("mtop.tmall.search.history", false);
        addSysParam("v", "1.0");
    }

    /**
     * <p>
     * 设置关键字
     * </p>
     * 
     * @param keyword - 关键字
     */
    public void setKeyword(String keyword) {
        this.keyWord = keyword;
    }

    
    /**
     * An empty or null tag is ignored and keeps any tag set before.
     */
    public void setBusinessTag(String bTag) {
        if (!TextUtils.isEmpty(bTag)) {
            this.bTag = bTag;
        }
    }
    
    
    @Override
    public TMSearchMineHistoryResponse sendRequest() {

        // action is sent as a decimal string, and it is 0 if it was never set.
        addParam("action", String.valueOf(action));
        // The keyword q goes only with add and delete. Get and clear send just the action and the
        // optional tag.
        if(action == ACTION_ADD || action == ACTION_DEL)
        addParam("q", keyWord);

        if (!TextUtils.isEmpty(bTag)) {
            addParam("tag", bTag);
        }
        return super.sendRequest();
    }

    @Override
    protected TMSearchMineHistoryResponse parseResponseDelegate(byte[] data) {
        return new TMSearchMineHistoryResponse(data);
    }

}
