// Stand-in for the search box's placeholder word (com.tmall.wireless.module.search.xbiz.input.bean, in no part): one
// of the hot-query answer's "placeholder" entries, as the input models read it.
package com.tmall.wireless.module.search.xbiz.input.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PlaceHolderBean implements Serializable {
    /** The word searched when the box is left empty. */
    @JSONField(name = "query")
    public String query;
    /** The text shown in the box. */
    @JSONField(name = "text")
    public String text;
    /** Whether an editor set the word by hand. */
    @JSONField(name = "xiaoer")
    public boolean xiaoer;
}
