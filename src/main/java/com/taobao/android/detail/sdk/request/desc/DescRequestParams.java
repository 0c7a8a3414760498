/*
 * Builds desc request parameters: a fixed detail_v version plus any entries from the supplied map.
 */
package com.taobao.android.detail.sdk.request.desc;

import com.taobao.android.detail.sdk.request.MtopRequestParams;
import com.taobao.android.detail.sdk.utils.sku.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情描述静态/动态接口参数提供器
 */
public class DescRequestParams implements MtopRequestParams {

    // 动态API参数, 使用map接收
    public Map<String, String> moduleDescParams;

    public DescRequestParams(Map<String, String> moduleDescParams) {
        this.moduleDescParams = moduleDescParams;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("detail_v", "2.0.5");
        // Entries are copied after detail_v, so a detail_v key in moduleDescParams replaces the
        // fixed value; an empty map adds nothing.
        if (!CollectionUtils.isEmpty(moduleDescParams)) {
            paramMap.putAll(moduleDescParams);
        }
        return paramMap;
    }
}
