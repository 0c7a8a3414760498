/*
 * Parses the configItems array of a JSON object into NavBarConfig entries once, then hands them
 * out by position. Lookups never throw: a missing index or an out-of-range position yields a
 * default NavBarConfig. Parse errors are logged, and items read before the failure are kept.
 */
package com.alibaba.aliweex.hc;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.utils.WXLogUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Market Config Items Manager
 */
public class MarketConfigManager {
  private List<NavBarConfig> configs = new LinkedList<>();

  public static final String TAG = "MarketConfigManager";

  public MarketConfigManager(JSONObject marketConfig) {
    try {
      // A null marketConfig or an absent configItems array ends in a RuntimeException caught
      // below, leaving configs empty.
      JSONArray array = marketConfig.getJSONArray("configItems");
      for (int index = 0; index < array.size(); index++) {
        configs.add(array.getObject(index, NavBarConfig.class));
      }
    } catch (RuntimeException e) {
      WXLogUtils.e(TAG, WXLogUtils.getStackTrace(e));
    }
  }

  public NavBarConfig getMarketConfig(JSONObject parameter) {
    Integer index = parameter.getInteger("index");
    return index == null ? new NavBarConfig() : getMarketConfig(index.intValue());
  }

  public NavBarConfig getMarketConfig() {
    return getMarketConfig(0);
  }

  /**
   * A negative or too-large position throws inside get, which is logged and replaced by a fresh
   * default, e.g. position 3 with two items returns new NavBarConfig().
   */
  public NavBarConfig getMarketConfig(int position) {
    NavBarConfig config;
    try {
      config = configs.get(position);
    } catch (RuntimeException e) {
      WXLogUtils.e(TAG, WXLogUtils.getStackTrace(e));
      config = new NavBarConfig();
    }
    return config;
  }
}
