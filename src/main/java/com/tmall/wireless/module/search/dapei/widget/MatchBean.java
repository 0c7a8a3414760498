/*
 * Holds one recommendation entry; keyword is filled from the JSON field cate_name.
 */
package com.tmall.wireless.module.search.dapei.widget;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchBean {

    @JSONField(name = "cate_name")
    public String keyword;

    @JSONField(name = "scene_name")
    public String scene_name;
    @JSONField(name = "id")
    public long id;

}
