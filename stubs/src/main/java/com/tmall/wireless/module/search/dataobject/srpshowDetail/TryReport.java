// Stand-in for the search result's key-info answer (com.tmall.wireless.module.search.dataobject.srpshowDetail, in no part): a
// try report's title and the url its tap opens.
package com.tmall.wireless.module.search.dataobject.srpshowDetail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TryReport implements Serializable {
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "url")
    public String url;
}
