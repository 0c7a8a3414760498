/*
 * Describes the trailing load-more row of a section: its mode ("auto" or "click") plus a
 * background color and title that keep their defaults unless the loadmore JSON supplies them.
 */
package com.taobao.ju.android.bulldozer.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class LoadModel implements Serializable {
    public String type = "auto";//  类型  auto | click
    public String backgroundColor = "#E72E3A";// 背景颜色
    public String title = "点击加载更多"; // 标题

    public LoadModel(String type, JSONObject loadmore) {
        this.type = type;
        if (null != loadmore) {
            String backgroundColor = loadmore.getString("backgroundColor");
            // Missing or empty values keep the field defaults, and a null loadmore leaves both
            // defaults in place.
            if (!TextUtils.isEmpty(backgroundColor)) {
                this.backgroundColor = backgroundColor;
            }
            String title = loadmore.getString("title");
            if (!TextUtils.isEmpty(title)) {
                this.title = title;
            }
        }
    }
}
