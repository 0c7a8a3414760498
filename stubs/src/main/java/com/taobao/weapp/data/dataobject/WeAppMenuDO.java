package com.taobao.weapp.data.dataobject;

import java.util.List;

/** Stand-in for the WeApp SDK's WeAppMenuDO (not in the first commit): a page menu entry. */
public class WeAppMenuDO implements java.io.Serializable {
    public String title;
    public String icon;
    public List<WeAppActionDO> actions;
}
