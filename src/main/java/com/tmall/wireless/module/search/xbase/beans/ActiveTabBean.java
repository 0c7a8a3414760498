/*
 * Holds one tab as fastjson maps it from the JSON keys in its annotations: a position, a selection
 * flag and two arrays of sub-tabs.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class ActiveTabBean {
    @JSONField(name = "tabPos")
    public int tabPos;
    @JSONField(name = "selected")
    public boolean selected;
    @JSONField(name = "subTabs")
    public ActiveTabBeanSub[] subTabs;
    @JSONField(name = "subTabsX")
    public ActiveTabBeanSub[] subTabsX;
}
