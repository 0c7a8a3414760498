// Stand-in for the search result's key-info answer (com.tmall.wireless.module.search.dataobject.srpshowDetail, in no part): one
// picture (type 1) or video (type 4, its screenshot shown) of the key-info panel.
package com.tmall.wireless.module.search.dataobject.srpshowDetail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MajorAreasBean implements Serializable {
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "screenshot")
    public String screenshot;
}
