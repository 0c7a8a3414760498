/*
 * Holds the picture strings read from the "picList" array, plus an optional width and height from
 * "size". The block counts as invalid when no pictures were read.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.utils.DataUtils;

import java.util.ArrayList;

public class PicListViewModel extends BaseDesc {
    public ArrayList<String> picList;
    public int width;
    public int height;

    public PicListViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject jsonObject) {
        JSONArray picArray = jsonObject.getJSONArray("picList");
        // Size is only read when a picList array exists; without one, width and height stay 0.
        if (picArray != null) {
            try {
                picList = DataUtils.convertJSONArray(picArray, new PicListConverter(this));
            } catch (Exception e) {
            }

            try {
                JSONObject sizeObj = jsonObject.getJSONObject("size");
                // A missing or empty size leaves width and height at 0, and getIntValue also gives
                // 0 for a missing key.
                if (sizeObj == null || sizeObj.isEmpty()) {
                    return;
                }

                width = sizeObj.getIntValue("width");
                height = sizeObj.getIntValue("height");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 35001;
    }

    @Override
    public boolean isInValid() {
        return picList == null || picList.isEmpty();
    }

}
