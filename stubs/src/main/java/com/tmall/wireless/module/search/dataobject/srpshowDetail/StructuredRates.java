// Stand-in for the search result's key-info answer (com.tmall.wireless.module.search.dataobject.srpshowDetail, in no part): one
// rated aspect of the item and the share of buyers who named it.
package com.tmall.wireless.module.search.dataobject.srpshowDetail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class StructuredRates implements Serializable {
    @JSONField(name = "label")
    public String label;
    @JSONField(name = "percent")
    public String percent;
}
