/*
 * Holds the fields of an answer check and writes them as URL query parameters through
 * addQueryParameter. Values come only from the constructor, and the fields are private with no
 * setters, so they are not changed afterwards.
 */
package com.taobao.android.detail.sdk.request.hotanswer;

import android.net.Uri;

import com.taobao.android.detail.sdk.request.AbstractQueryParams;
import com.taobao.wireless.util.StringUtils;

/**
 * 答题校验请求参数
 */
public class HotAnswerCheckParams extends AbstractQueryParams {


    private String itemId;
    private String skuId;
    private String sign;
    private String answer;
    private long amount;

    public HotAnswerCheckParams(String answer, String itemId, String skuId, String sign, long amount){

        this.itemId = itemId;
        this.skuId = skuId;
        this.sign = sign;
        this.answer = answer;
        this.amount = amount;

    }

    /**
     * Query keys; each one equals its field's name.
     */
    public static final String K_ITEM_ANSWER= "answer";
    public static final String K_ITEM_AMOUNT= "amount";
    public static final String K_ITEM_ID= "itemId";
    public static final String K_ITEM_SKUID= "skuId";
    public static final String K_ITEM_SIGN= "sign";


    @Override
    public void addQueryParameter(Uri.Builder builder) {
        if (itemId != null) {
            builder.appendQueryParameter(K_ITEM_ID, itemId);
        }

        // A null or empty skuId is left out. itemId is skipped only when null, so an empty itemId
        // is still sent.
        if (skuId != null && !StringUtils.isEmpty(skuId)) {
            builder.appendQueryParameter(K_ITEM_SKUID, skuId);
        }
        builder.appendQueryParameter(K_ITEM_SIGN, sign);
        builder.appendQueryParameter(K_ITEM_ANSWER, answer);
        // Concatenating with an empty string turns the long into its decimal text; for example,
        // 100 becomes "100".
        builder.appendQueryParameter(K_ITEM_AMOUNT, "" + amount);


    }
}
