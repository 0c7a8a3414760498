/*
 * Holds one page of a response: paging counters, the raw model items whose add-time parsing fills
 * a typed MixType list, and extension and tracking data.
 */
package com.taobao.ju.android.homepage.model.optionitem;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.List;

/**
 * ModelResponse.
 */
public class ModelResponse implements Serializable {

    /**
     *  当前页
     */
    public int currentPage;
    /**
     *  总的页数
     */
    public int totalPage;
    /**
     *  总的数量
     */
    public int totalItem;
    /**
     *  每页的数量
     */
    public int pageSize;

    public MixTypeList<JSONObject> model;

    public com.taobao.ju.android.common.model.optionItem.get.ModelResponse.ExtendInfo extendInfo;

    public JTrackParams trackParams;

    /**
     *  getMixTypeList
     * @return MixType mixTypeList
     */
    public List<MixType> getMixTypeList(){
        // Returns the live typed list built as items were added to model, or null when model was
        // never set.
        return model == null ? null : model.mixTypeList;
    }

    public com.taobao.ju.android.common.model.optionItem.get.ModelResponse.Extend extend;
}
