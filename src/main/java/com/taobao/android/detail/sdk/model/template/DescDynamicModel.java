/*
 * Maps area names to their template data and answers whether an area is present.
 */
package com.taobao.android.detail.sdk.model.template;

import java.util.HashMap;

/**
 * 动态化模板的对应的数据
 *
 */
public class DescDynamicModel {
    // key 为区域的名称，value 为区域对应的数据
    public HashMap<String, DescModel> dynamicCompomments = new HashMap<>();

    /**
     * 判断是否存在指定区域的数据
     */
    public boolean findID(String id) {
        // True for any stored key, even one mapped to a null value.
        if (dynamicCompomments.containsKey(id)) {
            return true;
        }
        return false;
    }

}
