/*
 * Holds a list of strings produced by evaluating each entry of the mapping's "infoList" array
 * through ExpressionStringConverter against the node bundle root. The model is valid only when
 * that list is non-empty.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoListModel extends ComponentViewModel {
    /**
     * Starts empty so isValid returns false when the mapping is null or has no keys.
     */
    public List<String> infoList = new ArrayList<>();

    public InfoListModel(ComponentModel componentModel, NodeBundle oldNodeBundle)  {
        super(componentModel, oldNodeBundle);

        JSONObject mapping = componentModel.mapping;
        if (mapping != null && !mapping.isEmpty()) {
            infoList = DataUtils.convertJSONArray(mapping.getJSONArray("infoList"), new ExpressionStringConverter(this));
        }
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
