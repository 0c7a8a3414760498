package com.taobao.weapp.data.dataobject;

/** Stand-in for the WeApp SDK's WeAppPagingApiDO (not in the first commit): the paging API keys of a list. */
public class WeAppPagingApiDO extends WeAppBaseMapDO {
}
