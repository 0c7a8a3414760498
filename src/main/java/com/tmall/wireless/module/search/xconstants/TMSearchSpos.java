/*
 * Holds the search-zone tags used for tracking: constant zone names plus a per-instance key/value
 * pair that a parent activity sets for the search page. The two-argument setSpos and its two
 * getters sit beside the deprecated single-string spos. The two are stored in separate fields, so
 * setting one never changes what the other returns.
 */
package com.tmall.wireless.module.search.xconstants;

public class TMSearchSpos {

  //TODO 该 key 一个错误的命名，目前已废弃，为了兼容老版本，暂时保留
  ///经过某个功能点变换过的query,为了做追踪页和统计用，透传到搜索
  @Deprecated
  public static String SPOS_KEY = "spos";
  //TODO 该字段一个错误的命名，目前已废弃，为了兼容老版本，暂时保留
  @Deprecated
  private String               mSpos;

  public static final String TRANS_SPOS_KEY                   = "sposKey";
  public static final String TRANS_SPOS_VALUE                 = "sposValue";
  ////////// 搜索分区, 用于埋点 ///////////////////////////////////////////////////////////////
  public static final String SPOS_UNKNOWN                     = "unknown";                     // 同 default 分区
  public static final String SPOS_DAPEI                       = "dapei";
  public static final String SPOS_HOTNAV                      = "hotnav";
  public static final String SPOS_VOICE                       = "voice";
  public static final String SPOS_SEARCH_BUTTON               = "searchbutton";
  /**
   * String.format fills the %d with an integer; for example 3 gives "nosearchresult_3_lessitems",
   * and the same holds for the no-items format below.
   */
  public static final String SPOS_PROMPT_LESS_ITEM_CLICK_FORMAT = "nosearchresult_%d_lessitems";
  public static final String SPOS_PROMPT_NO_ITEM_CLICK_FORMAT    = "nosearchresult_%d_noitems";
  public static final String SPOS_SEARCH_HINT                 = "searchplaceholderQuery";
  public static final String SPOS_SUGGEST_DEFS                = "suggest_defs";                // 默认搜索词
  public static final String SPOS_SUGGEST_U2TERM              = "suggest_u2term";
  // 买家搜
  public static final String SPOS_SUGGEST_PS                  = "suggest_ps";
  // 商品标题下标
  public static final String SPOS_SUGGEST_MS                  = "suggest_ms";
  // sku下面的销售属性
  public static final String SPOS_SUGGEST_SKUS                = "suggest_skus";
  public static final String SPOS_SUGGEST_MAGIC               = "suggest_magic";
  // 如：小熊 小象等 事实上是属性
  public static final String SPOS_SUGGEST_SHOPGUIDE           = "suggest_shopGuide";
  public static final String SPOS_PRICE_SELECT                = "price_selected";
  public static final String SPOS_PRICE_UNSELECT              = "price_unselected";
  /**
   * Zone tags for the category, brand and property filters.
   */
  public static final String SPOS_FILTER_CATEGORY             = "cat";
  public static final String SPOS_FILTER_BRAND                = "brand";
  public static final String SPOS_FILTER_PROPERTY             = "property";

  /**
   * Writes only the deprecated mSpos; getSposKey and getSposValue are unaffected.
   */
  @Deprecated
  public void setSpos(String spos) {
    mSpos = spos;
  }

  /**
   * 搜索分区, 用于埋点
   * @return
   */
  @Deprecated
  public String getSpos() {
    return mSpos;
  }

  /**
   * Set together by setSpos(key, value) and null until that call; nothing checks that both are
   * present or non-null.
   */
  private String mKey;
  private String mValue;

  /**
   * 设置spos, 父activity传入,用于埋点的
   * @param key
   * @param value
   */
  public void setSpos(String key, String value) {
    mKey = key;
    mValue = value;
  }

  /**
   * 搜索分区,key
   * @return
   */
  public String getSposKey() {
    return mKey;
  }

  /**
   * 搜索分区,value
   * @return
   */
  public String getSposValue() {
    return mValue;
  }
}
