package com.taobao.weapp.data.cache;

import java.util.List;

/** Stand-in for the WeApp SDK's WeAppPageCacheStrategiesData (not in the first commit): the page cache config. */
public class WeAppPageCacheStrategiesData implements java.io.Serializable {
    public String version;
    public WeAppPageCacheStrategyDO defaultStrategy;
    public List<WeAppPageCacheStrategiesDO> pageCacheStrategies;
}
