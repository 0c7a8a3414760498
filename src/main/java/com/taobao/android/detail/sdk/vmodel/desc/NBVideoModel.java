/*
 * Holds the fields of a video block read from JSON attributes, with a fallback aspect size. It is
 * treated as invalid when there is no video URL or when DetailAdapterManager.supportVideo is
 * false.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class NBVideoModel extends DescViewModel {
    public String videoUrl;
    public String videoId;
    public String thumbnail;
    public String videoTitle;
    public String videoDesc;
    public float width;
    public float height;
    public int position;

    public NBVideoModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        thumbnail = attributes.getString("thumbnail");
        videoUrl = attributes.getString("videoUrl");
        videoId = attributes.getString("videoId");
        // The JSON keys "title" and "subTitle" are stored as videoTitle and videoDesc.
        videoTitle = attributes.getString("title");
        videoDesc = attributes.getString("subTitle");
        JSONObject jsonObject = attributes.getJSONObject("size");
        if (jsonObject != null) {
            try {
                height = jsonObject.getFloatValue("height");
                width = jsonObject.getFloatValue("width");
            } catch (Exception e) {
            }
        }
        // A missing size object or a zero side falls back to 16 by 9. For example, width 0 with
        // height 300 becomes width 16 and height 9, so only a ratio survives.
        if (height == 0 || width == 0) {
            height = 9;
            width = 16;
        }
    }

    @Override
    public boolean isInValid() {
        return TextUtils.isEmpty(videoUrl) || !DetailAdapterManager.supportVideo;
    }

    @Override
    public int getViewModelType() {
        return 35024;
    }
}
