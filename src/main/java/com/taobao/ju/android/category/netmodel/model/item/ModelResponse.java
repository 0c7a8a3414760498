/*
 * Page payload of an item query: the raw entries with their typed counterparts, paging counts,
 * tracking parameters and extension data taken from the common option-item response types.
 */
package com.taobao.ju.android.category.netmodel.model.item;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.List;

public class ModelResponse implements Serializable {
    public MixTypeList<JSONObject> model;

    public int totalPage;
    public int totalItem;
    public int pageSize;
    public int currentPage;
    public JTrackParams trackParams;

    public com.taobao.ju.android.common.model.optionItem.get.ModelResponse.ExtendInfo extendInfo;

    public com.taobao.ju.android.common.model.optionItem.get.ModelResponse.Extend extend;

    public List<MixType> getMixTypeList (){
        // With no model this returns null rather than an empty list, so callers must check for it.
        if (model == null){
            return null;
        }
        return model.getMixTypeList();
    }
}
