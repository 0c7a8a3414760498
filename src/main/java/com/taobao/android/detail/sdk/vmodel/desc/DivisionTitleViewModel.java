/*
 * Section title view model filled from the create-time JSON with title text, colors, an optional
 * link, a background color and a logo. It counts as invalid without title text and uses its
 * inherited key as its view type.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class DivisionTitleViewModel extends DescViewModel {

    public DivisionTitleViewModel(ComponentModel node) {
        super(node);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        // The title is read from the "text" key, not from "title".
        title = data.getString("text");
        titleColor = data.getString("titleColor");
        lineColor = data.getString("lineColor");

        linkText = data.getString("linkText");
        linkUrl = data.getString("linkUrl");
        backgroundColor = data.getString("backgroundColor");
        logo = data.getString("logo");
    }

    /**
     * Builds with a null ComponentModel, and every field stays null until something assigns it.
     */
    public DivisionTitleViewModel() {
        super(null);
    }

    @Override
    public int getViewModelType() {
        return 35009;
    }

    @Override
    public boolean isInValid() {
        // A null or empty title, for example when the "text" key is missing, marks the model
        // invalid.
        return TextUtils.isEmpty(title);
    }

    @Override
    public String getViewType() {
        // Instances with different keys therefore report different view types.
        return key;
    }

    public String title;

    public String titleColor;

    public String lineColor;

    public String linkText;

    public String linkUrl;

    public String backgroundColor;

    public String logo;
}
