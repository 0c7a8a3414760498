package com.taobao.weapp.data.cache;

import java.util.List;

/** Stand-in for the WeApp SDK's WeAppPageCacheStrategiesDO (not in the first commit): a cache strategy and the pages it is for. */
public class WeAppPageCacheStrategiesDO implements java.io.Serializable {
    public List<String> pages;
    public WeAppPageCacheStrategyDO strategy;
}
