// Stand-in for the search filter's ship-to area (com.tmall.wireless.module.search.xbase.beans, in no part): one of the
// result's "userloc" choices, as the filter panel reads it.
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserLocationBean implements Serializable {
    @JSONField(name = "selected")
    public boolean isSelected;
    @JSONField(name = "userLocName")
    public String userLocName;
    @JSONField(name = "userLocAreaCode")
    public String userLocAreaCode;
}
