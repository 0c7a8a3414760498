/*
 * Serializable search module entry whose @JSONField names equal the field names. It holds version,
 * data and globalData, plus List and Waterflow pairs of ratio, height and module name.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OreoSrpModel implements Serializable {
    @JSONField(name = "version")
    public int version;
    @JSONField(name = "data")
    public JSONObject data;
    @JSONField(name = "globalData")
    public JSONObject globalData;


    /**
     * The ratios are floats, while the heights are ints.
     */
    @JSONField(name = "ratioList")
    public float ratioList;
    @JSONField(name = "ratioWaterflow")
    public float ratioWaterflow;

    @JSONField(name = "heightList")
    public int heightList;
    @JSONField(name = "heightWaterflow")
    public int heightWaterflow;

    @JSONField(name = "moduleNameList")
    public String moduleNameList;
    @JSONField(name = "moduleNameWaterflow")
    public String moduleNameWaterflow;
    @JSONField(name = "position")
    public int position;
    @JSONField(name = "moduleContent")
    public String moduleContent;
}
