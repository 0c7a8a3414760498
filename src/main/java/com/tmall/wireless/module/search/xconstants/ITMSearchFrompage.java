/*
 * String tags naming what opened the search page: home navigation, a category, the search button
 * on a result or shop page, or the search-input button.
 */
package com.tmall.wireless.module.search.xconstants;

public class ITMSearchFrompage {

  /**
   * 【首页】导航点进去的搜索页
   */
  public static String FROM_HOME_PAGE              = "homepage";

  /**
   * 【搜索分类】小分类点进去的搜索页
   */
  public static String FROM_CATEGORY_PAGE          = "categorypage";

  /**
   * 【搜索结果】页面或者【shopmain】页的搜索按钮进去的搜索页
   */
  public static String FROM_SEARCH_RESULT_PAGE     = "resultpage";

  /**
   * 【搜索输入】按钮点进的搜索页
   */
  public static String FROM_SEARCH_INPUT_PAGE      = "inputpage";
}
