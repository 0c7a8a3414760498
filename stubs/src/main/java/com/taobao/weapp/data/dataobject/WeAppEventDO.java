package com.taobao.weapp.data.dataobject;

import java.util.List;

/** Stand-in for the WeApp SDK's WeAppEventDO (not in the first commit): an event of a component and the actions it runs. */
public class WeAppEventDO implements java.io.Serializable {
    public String type;
    public List<WeAppActionDO> actions;
}
