/*
 * Serializable review block: a heading plus the list of review texts shown by default.
 */
package com.taobao.android.detail.sdk.request.size.model;

import java.io.Serializable;
import java.util.List;

public class RateInfo implements Serializable {

    /**
     * 模块主标题
     */
    public String title;

    /**
     * 默认展示的评论
     */
    public List<String> data;
}
