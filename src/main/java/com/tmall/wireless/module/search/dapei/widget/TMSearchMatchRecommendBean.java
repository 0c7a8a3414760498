/*
 * Top-level recommend response. Its "result" array becomes matchBeans, which stays null when the
 * array is absent.
 */
package com.tmall.wireless.module.search.dapei.widget;

import com.alibaba.android.jsonlube.FromJson;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

@FromJson
public class TMSearchMatchRecommendBean implements Serializable {

    @JSONField(name = "result")
    public MatchBean[] matchBeans;
}
