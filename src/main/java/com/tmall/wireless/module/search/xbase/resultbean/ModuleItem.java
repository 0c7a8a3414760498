/*
 * Holds one search result module: raw fastjson data and globalData, parsed item or hot-navigation
 * data, list and waterflow heights, module names and image ratios, plus position and a visited
 * flag.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.io.Serializable;

/**
 * Fields such as guideType, dataJson and hasExposure, which the parser also sets, come from
 * ResultItem.
 */
public class ModuleItem extends ResultItem implements Serializable {

    @JSONField(name = "data")
    public JSONObject data;

    @JSONField(name = "globalData")
    public JSONObject globalData;

    /**
     * Unlike most fields, navhotData and moduleData carry no JSONField name.
     * ModuleItem_JsonLubeParser fills them from "navhotData" and "moduleData".
     */
    public NavhotData navhotData;

    public ItemData moduleData;

    /**
     * 初始高度
     */
    @JSONField(name = "listHeight")
    public int listHeight;

    @JSONField(name = "flowHeight")
    public int flowHeight;

    // 模块名字
    @JSONField(name = "listModuleName")
    public String listModuleName;
    @JSONField(name = "flowModuleName")
    public String flowModuleName;

    // 图片宽高比
    @JSONField(name = "ratioList")
    public float ratioList;
    @JSONField(name = "ratioWaterflow")
    public float ratioWaterflow;

    public String rn;

    public int position;

    public boolean isVisted;
}
