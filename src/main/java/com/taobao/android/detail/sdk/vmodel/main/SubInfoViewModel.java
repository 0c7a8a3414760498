/*
 * Builds a list of sub-info strings from the component mapping's infoList array. Each entry is
 * evaluated as an expression against the bundle's root, and the view model counts as valid only
 * when at least one string results.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.detail.sdk.utils.ExpressionUtils;

import java.util.ArrayList;
import java.util.List;

public class SubInfoViewModel extends MainViewModel {

    public List<String> infoList = new ArrayList<>();

    public SubInfoViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);

        JSONObject mapping = component.mapping;

        // With a null or empty mapping, infoList keeps the empty list from its initializer, so
        // isValid returns false.
        if (mapping == null || mapping.isEmpty()) {
            return;
        }

        JSONArray infoListArray = mapping.getJSONArray("infoList");
        infoList = DetailModelUtils.convertJSONArray(infoListArray, new EntryConverter<String>() {
            @Override
            public String convert(Object item) {
                // mNodeBundle is an inherited field; each item is resolved against its root JSON
                // and the result is cast to String.
                return (String) ExpressionUtils.parseExpressionObj(mNodeBundle.root, item);
            }
        });
    }

    @Override
    public boolean isValid() {
        return !infoList.isEmpty();
    }

    @Override
    public int getViewModelType() {
        return 30007;
    }
}
