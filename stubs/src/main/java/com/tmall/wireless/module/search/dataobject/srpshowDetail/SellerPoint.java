// Stand-in for the search result's key-info answer (com.tmall.wireless.module.search.dataobject.srpshowDetail, in no part): the
// seller's selling point, its words to highlight and the url its tap opens.
package com.tmall.wireless.module.search.dataobject.srpshowDetail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SellerPoint implements Serializable {
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "hlWord")
    public String hlWord;
    @JSONField(name = "action")
    public String action;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "mdArg")
    public String mdArg;
}
