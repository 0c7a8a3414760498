package com.taobao.weapp.data.dataobject;

/** Stand-in for the WeApp SDK's WeAppStyleBindingDO (not in the first commit): the style keys of a component. */
public class WeAppStyleBindingDO extends WeAppBaseMapDO {
    public void setHeight(int height) {
        put("height", height);
    }
}
