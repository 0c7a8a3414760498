/*
 * Holds the item id for a combined-goods query on top of the inherited request parameters. The
 * constructor only stores the value and does no checking.
 */
package com.taobao.android.detail.sdk.request.combinegood;

import com.taobao.android.detail.sdk.request.BaseRequestParams;

import java.io.Serializable;

/**
 * 组合商品查询请求参数
 */
public class QueryCombineGoodRequestParams extends BaseRequestParams implements Serializable {

    /*********************************
     * required parameters
     *********************************/
    /** 商品 id */
    public String itemId;


    public QueryCombineGoodRequestParams(String itemId) {
        this.itemId = itemId;
    }
}
