/*
 * Collects the parameters of a description request into one map and emits them with a fixed
 * detail_v version. The first constructor merges extParams and then moduleDescParams, so module
 * entries win on shared keys. The second constructor keeps the given map itself rather than
 * merging.
 */
package com.taobao.android.detail.sdk.request.desc;

import com.taobao.android.detail.sdk.request.MtopRequestParams;
import com.taobao.android.detail.sdk.utils.collection.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情描述 网络请求参数
 */
public class DescRequestParams implements MtopRequestParams {

    public Map<String, String> moduleDescParams;

    public DescRequestParams(DescParams descParams) {
        moduleDescParams = new HashMap<>();

        if (!CollectionUtils.isEmpty(descParams.extParams)) {
            moduleDescParams.putAll(descParams.extParams);
        }
        if (!CollectionUtils.isEmpty(descParams.moduleDescParams)) {
            moduleDescParams.putAll(descParams.moduleDescParams);
        }
    }

    public DescRequestParams(Map<String, String> moduleDescParams) {
        this.moduleDescParams = moduleDescParams;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<String, String>();

        // detail_v is put before the module entries, so a detail_v key in moduleDescParams
        // replaces 3.1.1.
        map.put("detail_v", "3.1.1");

        if (!CollectionUtils.isEmpty(moduleDescParams)) {
            map.putAll(moduleDescParams);
        }

        return map;
    }
}
