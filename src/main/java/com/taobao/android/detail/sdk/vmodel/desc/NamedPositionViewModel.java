/*
 * Reads a path, a name and an x/y position from component data into public fields, reports view
 * model type 35010, and is never treated as invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class NamedPositionViewModel extends BaseDesc {

    public String path;
    public String name;
    public float xPos;
    public float yPos;

    public NamedPositionViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        this.path = data.getString("path");
        this.name = data.getString("name");
        // The position object supplies both coordinates; getFloatValue yields 0 for an absent
        // value.
        JSONObject position = data.getJSONObject("position");
        // Without a position object, xPos and yPos keep their field default of 0.
        if (position != null) {
            this.xPos =position.getFloatValue("x");
            this.yPos=position.getFloatValue("y");
        }
    }

    @Override
    public int getViewModelType() {
        return 35010;
    }

    @Override
    public boolean isInValid() {
        // Always valid, even with no path, name or position.
        return false;
    }
}
