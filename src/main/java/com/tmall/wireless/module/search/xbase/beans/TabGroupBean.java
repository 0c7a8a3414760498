/*
 * Holds one tab group's position, selection state and two arrays of SubTabBean read from subTabs
 * and subTabsX.
 */
package com.tmall.wireless.module.search.xbase.beans;

import com.alibaba.fastjson.annotation.JSONField;

public class TabGroupBean {

    @JSONField(name = "tabPos")
    public int tabPos;//tab块所在位置

    @JSONField(name = "selected")
    public boolean selected;//当前组件选中状态

    @JSONField(name = "subTabs")
    public SubTabBean[] subTabs;//tab信息

    /**
     * A second tab array from subTabsX, mapped with the same SubTabBean structure.
     */
    @JSONField(name = "subTabsX")
    public SubTabBean[] subTabsX;//tab信息

}
