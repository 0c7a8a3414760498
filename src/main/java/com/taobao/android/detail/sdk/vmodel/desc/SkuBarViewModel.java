/*
 * Reads a path, a name and an x/y position from the JSON attributes for a SKU bar, and always
 * reports itself valid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class SkuBarViewModel extends DescViewModel {

    public String path;
    public String name;
    public float xPos;
    public float yPos;

    public SkuBarViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        path = attributes.getString("path");
        name = attributes.getString("name");

        JSONObject jsonXY = attributes.getJSONObject("position");
        // getFloatValue returns 0 when x or y is missing, so an absent coordinate becomes 0.
        xPos = jsonXY.getFloatValue("x");
        yPos = jsonXY.getFloatValue("y");
    }

    @Override
    public int getViewModelType() {
        return 35010;
    }

    @Override
    public boolean isInValid() {
        return false;
    }
}
