/*
 * Registry that maps IDs to dynamic template DescModels. findID only checks whether an ID has an
 * entry.
 */
package com.taobao.android.detail.sdk.model.template;

import java.util.HashMap;

/**
 * 存储动态模版的map
 *
 */
public class DynamicComponentRegistry {

    public HashMap<String, DescModel> dynamicCompomments = new HashMap<>();

    public boolean findID(String id) {
        return dynamicCompomments.containsKey(id);
    }
}
