package com.taobao.weapp.data.dataobject;

/** Stand-in for the WeApp SDK's WeAppDataBindingDO (not in the first commit): the data keys of a component. */
public class WeAppDataBindingDO extends WeAppBaseMapDO {
}
