/*
 * Description view model that holds a tip text taken from the create-time JSON and counts as
 * invalid when it has no children.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * header和content的容器
 *
 */
public class CompositeContainerModel extends DescViewModel {

    /** 提示文字 */
    public String tipText;

    public CompositeContainerModel(ComponentModel node) {
        super(node);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        // Expects data to be non-null; a missing "tipText" key leaves tipText null.
        tipText = data.getString("tipText");
    }

    @Override
    public int getViewModelType() {
        return 35004;
    }

    @Override
    public boolean isInValid() {
        // Validity depends only on the inherited children collection, not on tipText.
        return children.size() == 0;
    }
}
