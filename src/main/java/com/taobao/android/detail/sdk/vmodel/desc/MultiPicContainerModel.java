/*
 * Builds a multi-picture description model from a JSON attributes object. onViewModelCreate reads
 * the "picList" array of strings and, only when that array exists, the optional "size" object.
 * isInValid then reports the model unusable when no pictures were parsed, so a failed or empty
 * list marks it invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

import java.util.ArrayList;

/**
 * Multi picture container model.
 */
public class MultiPicContainerModel extends DescViewModel {

    // The URL set of picture list.
    public ArrayList<String> picList;

    // The width and height of picture.
    public int width;
    public int height;

    public MultiPicContainerModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        JSONArray jdata = attributes.getJSONArray("picList");
        if (jdata != null) {
            try {
                // Each array entry is cast to String; a non-string entry throws, the catch leaves
                // picList null, and isInValid then returns true.
                picList = DetailModelUtils.convertJSONArray(jdata, new EntryConverter<String>() {
                    @Override
                    public String convert(Object obj) {
                        return (String) obj;
                    }
                });
            } catch (Exception e) {
            }

            try {
                JSONObject size = attributes.getJSONObject("size");
                // An absent or empty size object keeps width and height at their default of 0.
                if (size != null && !size.isEmpty()) {
                    width = size.getIntValue("width");
                    height = size.getIntValue("height");
                }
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
