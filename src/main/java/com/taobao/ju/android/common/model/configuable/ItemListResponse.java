/*
 * Reply body for this package's item list call: a page size and a CountList of JuItemSummary
 * entries, both public and unset by default.
 */
package com.taobao.ju.android.common.model.configuable;

import com.taobao.ju.android.common.model.CountList;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.verify.Verifier;

/**
 * 默认配置化接口返回
 *
 */
public class ItemListResponse {
    public int pageSize;
    public CountList<JuItemSummary> model;

    public ItemListResponse() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
