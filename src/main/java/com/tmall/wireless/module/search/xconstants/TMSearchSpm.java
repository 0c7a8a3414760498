package com.tmall.wireless.module.search.xconstants;

/**
 * Segments for spm tracking codes. B constants are page-level numeric segments, and C constants
 * name the area clicked within a page. Results-area codes combine B and C, with a per-position
 * number starting at 1 appended. SPM_KEY is the parameter name and, unlike the segments, is not
 * final.
 */
public final class TMSearchSpm {
  /**此类就是针对spm使用，是在应用的统一passport下的关键字。方便usertrate统计*/
  public static String SPM_KEY = "spm";
  /*************************B 区定义************************/
  /**
   * 普通搜索结果spm b段
   */
  public static final String B_SEARCH_RESULT = "7754815";
  /**
   * 商超搜索结果spm b段
   */
  public static final String B_MARKET_RESULT = "7757886";

  /**
   * 国际搜索结果spm b段
   */
  public static final String B_GUOJI_RESULT = "7771942";
  /**
   * 搜索输入spm b段
   */
  public static final String B_SEARCH_INPUT = "7757874";
  /**
   * 相似宝贝spm b段
   */
  public static final String B_SIMILAR_RESULT = "7757884";
  /*************************C 区定义************************/
  /**
   * 普通Item的spm c段
   */
  public static final String C_ITEM = "item";
  /**
   * 店铺Item的spm c段
   */
  public static final String C_SHOP_ITEM = "shopitem";
  /**
   * 相似Item的spm c段
   */
  public static final String C_SIMILAR_ITEM = "similaritem";
  /**
   * 相似宝贝入口spm 的 c 段
   */
  public static final String C_FIND_SIMILAR = "findsimilar";
  /**
   * 店铺的spm c段
   */
  public static final String C_SHOP_SHOP = "shop";
  /**
   * 默认的spm c段(找不到分区使用)
   */
  public static final String C_DEFAULT = "default";
  /**
   * 推荐词的spm的 c段
   */
  public static final String C_QUERY_TAG = "querytag";
  /**
   * 语音搜索的spm的 c段
   */
  public static final String C_VOICE = "voice";

  /**
   * 脚印区 spm 的 c 段
   */
  public static final String C_FOOTPRINT = "footprint";
  /**
   * “【旺信】”入口资源位的 spm
   */
  public static final String C_GO_WANGXIN = "wangxin";
  /**
   * 点购物车入口的 spm
   */
  public static final String C_GO_CART= "cart";

  /**
   * 点2+入口的 spm
   */
  public static final String C_GO_CATEGORY= "category";

  /**
   * 【股票轮播广告位】
   */
  public static final String C_COMP_CAROUSEL= "ccarousel";

  /**
   * 【公司信息】
   * 1、搜索结果页右边小的【进必胜】按钮
   * 2、分页大图中的【进必胜】
   */
  public static final String C_COMP_PERSONAL_BUTTON= "cpersonbutton";

  /**
   * 【公司信息】
   * 【搜索结果】右上角蓝色文本按钮
   */
  public static final String C_COMP_TEXT_BUTTON= "ctextbutton";
  /**
   * subscribe spm 的 c 段
   */
  public static final String C_SUBSCRIBE = "subscribe";

  /**
   * hotspot spm 的 c 段
   */
  public static final String C_HOTSPOT = "hotspot";

  /**
   * 小程序 spm 的 c 段
   */
  public static final String C_WEAPP = "weapp";

  /**
   * 趣味宝贝 spm 的 c 段
   */
  public static final String C_FUNNY_ITEM = "funnyitem";

  /**
   * 品牌小二
   */
  public static final String C_MINISITE = "minisite";

  /**************搜索结果区spm  添加法则 B+C   B+C2+AutoIncreasedSpmNum(从1开始) **************/
  ////////////////////// 店内搜索 ////////////////////////////////
  public static final String searchInShopSpm = "7762544";
}
