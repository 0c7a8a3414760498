// Stand-in for the search filter's service tag (com.tmall.wireless.module.search.xbase.beans, in no part): one of the
// result's "worryFreePurchase" choices, its shown name, a filter name and the value it sends when selected.
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WorryFreePurchaseBean implements Serializable {
    @JSONField(name = "selected")
    public boolean selected;
    @JSONField(name = "displayName")
    public String displayName;
    @JSONField(name = "filterName")
    public String filterName;
    @JSONField(name = "value")
    public String value;
}
