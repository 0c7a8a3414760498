/*
 * Builds the mtop call "mtop.tmall.search.history" at version 1.0, which gets, adds, deletes or
 * clears search history. Callers set the action, keyword and optional business tag, and
 * sendRequest turns them into request parameters just before sending. Both response hooks build
 * the reply through createResponse, which is why sendRequest can cast the result to
 * SearchHistoryResponse.
 */
package com.tmall.wireless.module.search.xbase.history;

import android.text.TextUtils;

import com.tmall.wireless.common.network.TMBaseResponse;
import com.tmall.wireless.common.network.mtop.ApiRequest;
import com.tmall.wireless.common.network.mtop.ApiResponse;

/**
 * Search history request.
 */
public class SearchHistoryRequest extends ApiRequest {
    /**
     * get request
     */
    public static final int ACTION_GET = 1;
    /**
     * add keyword request
     */
    public static final int ACTION_ADD = 2;
    /**
     * delete keyword request
     */
    public static final int ACTION_DEL = 3;
    /**
     * clear keyword request
     */
    public static final int ACTION_CLEAR = 4;

    public static final String BUSINESS_TAG_TMALL_MARKET = "513";
    public static final String BUSINESS_TAG_TMALL_GLOBALE = "13186";

    private String keyword;

    private int action;

    private String businessTag;

    /**
     * constructor
     */
    public SearchHistoryRequest() {
        super("mtop.tmall.search.history", false);
        addSysParam("v", "1.0");
    }

    /**
     * Set keyword.
     * @param keyword
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Set action.
     * @param action
     */
    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Empty tags are ignored, so an earlier non-empty tag is kept.
     */
    public void setBusinessTag(String businessTag) {
        if (!TextUtils.isEmpty(businessTag)) {
            this.businessTag = businessTag;
        }
    }

    @Override
    public SearchHistoryResponse sendRequest() {
        // The action is always sent, as 0 when setAction was never called, and the keyword is sent
        // only for add and delete; for example, ACTION_ADD with "shoes" and tag "513" sends
        // action=2, q=shoes, tag=513.
        addParam("action", String.valueOf(action));
        if (action == ACTION_ADD || action == ACTION_DEL) {
            addParam("q", keyword);
        }
        if (!TextUtils.isEmpty(businessTag)) {
            addParam("tag", businessTag);
        }
        return (SearchHistoryResponse) super.sendRequest();
    }

    /**
     * create response
     * @param result The response data.
     * @return The response SearchHistoryResponse object.
     */
    protected SearchHistoryResponse createResponse(byte[] result) {
        return new SearchHistoryResponse(result);
    }

    @Override
    protected TMBaseResponse parseResponseBytes(byte[] result) {
        return createResponse(result);
    }

    @Override
    protected ApiResponse buildResponse(byte[] result) {
        return createResponse(result);
    }

}
