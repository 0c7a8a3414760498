/*
 * Maps a response's "result" array to an array of fastjson objects through the JSONField name.
 */
package com.tmall.wireless.module.search.xbiz.dynamic.service;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TangramItem implements Serializable {

    @JSONField(name = "result")
    public JSONObject[] items;
}
