/*
 * Holds a list of product entries plus a feature map from string keys to nested string-to-string
 * maps, on top of the shared component base.
 */
package com.taobao.detail.domain.tuwen.module;

import com.taobao.verify.Verifier;

import java.util.List;
import java.util.Map;

public class SeeMoreComponent extends BaseComponentData {
    public Map<String, Map<String, String>> featureMap;
    public List<ItemData> dataList;

    public SeeMoreComponent() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
