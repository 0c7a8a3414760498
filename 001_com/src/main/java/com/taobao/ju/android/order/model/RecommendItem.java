/*
 * Untyped list entry that pairs an int kind code, RECOMMEND_TITLE or RECOMMEND_GOODS, with
 * arbitrary data.
 */
package com.taobao.ju.android.order.model;

public class RecommendItem {
    public static final int RECOMMEND_TITLE = 0;
    public static final int RECOMMEND_GOODS = 1;

    public int type;
    public Object data;
}
