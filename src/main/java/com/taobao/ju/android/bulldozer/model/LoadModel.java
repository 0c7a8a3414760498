package com.taobao.ju.android.bulldozer.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Model to hold load-model related.<br/>
 */
public class LoadModel implements Serializable {
    /**
     * Load-type: auto-load
     */
    public String type = "auto";
    /**
     * Background color of the load-model
     */
    public String backgroundColor = "#E72E3A";
    /**
     * Title of load more model
     */
    public String title = "点击加载更多";

    /**
     * Constructors
     *
     * @param loadMoreData
     */
    public LoadModel(JSONObject loadMoreData) {
        // A null config keeps every default. A null or empty value inside the config also keeps
        // its default, so partial configs work.
        if (loadMoreData != null) {
            String bgColor = loadMoreData.getString("backgroundColor");
            if (!TextUtils.isEmpty(bgColor)) {
                backgroundColor = bgColor;
            }
            String tit = loadMoreData.getString("title");
            if (!TextUtils.isEmpty(tit)) {
                title = tit;
            }
        }
    }

}
