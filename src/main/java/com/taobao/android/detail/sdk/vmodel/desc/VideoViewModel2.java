/*
 * Holds video data read from its component JSON: thumbnail, URL, id, title and subtitle. It also
 * holds a width and height used as an aspect ratio, which falls back to 16 by 9.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class VideoViewModel2 extends BaseDesc {
    public String thumbnail;
    public String videoUrl;
    public String videoId;
    public String videoTitle;
    public String videoDesc;
    public float width;
    public float height;

    @Override
    public int getViewModelType() {
        return 35024;
    }

    @Override
    public boolean isInValid() {
        // Invalid when there is no video URL or when DetailAdapterManager.supportVideo is false.
        return TextUtils.isEmpty(videoUrl) || !DetailAdapterManager.supportVideo;
    }

    public VideoViewModel2(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject jsonObject) {
        this.thumbnail = jsonObject.getString("thumbnail");
        this.videoUrl = jsonObject.getString("videoUrl");
        this.videoId = jsonObject.getString("videoId");
        this.videoTitle = jsonObject.getString("title");
        this.videoDesc = jsonObject.getString("subTitle");
        JSONObject sizeObj = jsonObject.getJSONObject("size");
        if (sizeObj != null) {
            try {
                this.height = sizeObj.getFloatValue("height");
                this.width = sizeObj.getFloatValue("width");
            } catch (Exception e) {

            }
        }
        // A zero on either side replaces both values with 16 by 9, and this also happens when size
        // is absent. For example, a size of width 720 and height 0 ends up as width 16 and height
        // 9.
        if (height == 0 || width == 0) {
            //默认长宽比
            height = 9;
            width = 16;
        }
    }
}
