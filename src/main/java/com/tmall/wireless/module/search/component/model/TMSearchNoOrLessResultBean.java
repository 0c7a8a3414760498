/*
 * Fastjson bean for a search response with no or few results, carrying query hints, related
 * keywords and brand groups, where each brand group nests its own products. The defaults for
 * spellcheck and the hint text stay in place when the JSON leaves out those keys. The int
 * newTextType reads as 0 when it is missing.
 */
package com.tmall.wireless.module.search.component.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TMSearchNoOrLessResultBean implements Serializable {
    // 搜索框placeholder
    @JSONField(name = "placeholder")
    public String placeholder;

    /**
     * Starts as an empty string, so this field is not null when the JSON has no "spellcheck" key.
     */
    @JSONField(name = "spellcheck")
    public String spellcheck = "";

    @JSONField(name = "actualSearchKeyword")
    public String actualSearchKeyword;

    // search key words
    @JSONField(name = "relkeyList")
    public List<String> relkeyList;

    // brands list
    @JSONField(name = "relBrands")
    public List<TMSearchNoOrLessResultBrandItemBean> brands;
    
    // hint text
    @JSONField(name = "newText")
    public String text = "喵~没有找到呢\n去看看热门搜索吧";

    // hint text type
    @JSONField(name = "newTextType")
    public int textType;
    
    @JSONField(name = "pureBrandName")
    public String pureBrandName;
}
