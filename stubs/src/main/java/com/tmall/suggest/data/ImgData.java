package com.tmall.suggest.data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Stand-in for the suggest SDK's image bar of a local suggestion (missing from the tree): the fields that
 * {@link MatchItem#img} and the search input's relation list read, bound from the suggestion table's JSON.
 */
public class ImgData {
    @JSONField(name = "src")
    public String src;
    @JSONField(name = "href")
    public String href;
    @JSONField(name = "ratio")
    public float ratio;
}
