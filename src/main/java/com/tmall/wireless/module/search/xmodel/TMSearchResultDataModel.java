/*
 * Mutable holder of the search result page state: server flags and filters, sort choices,
 * first-page extras such as minisites, price and filter nodes, and optional blocks for Oreo
 * sections and similar items. TMSearchCommonBusiness writes rn on every parsed page. It writes the
 * filter, price, minisite, tab, localCache and totalResults fields only when page 1 is parsed.
 */
package com.tmall.wireless.module.search.xmodel;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup;
import com.tmall.wireless.module.search.component.model.OreoLandingPageModelGroup;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.xbase.beans.ActiveTabBean;
import com.tmall.wireless.module.search.xbase.beans.HotData;
import com.tmall.wireless.module.search.xbase.beans.LocationServiceNotice;
import com.tmall.wireless.module.search.xbase.beans.PopLayerBean;
import com.tmall.wireless.module.search.xbase.beans.PriceBean;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMMinisiteItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;

import java.util.ArrayList;
import java.util.List;

public class TMSearchResultDataModel {
  //服务器参数
  public int filterType = 0; // 0 全部, 1 天猫, 2 行业
  public String catId;
  public String industryId;
  /**
   * Copied from the result bean only when page 1 is parsed.
   */
  public long totalResults;
  public boolean isSPU = false;
  public boolean isCSPU = false;
  public boolean showSrpDetail = true;

  public String comboValue;
  public String[] splitq;
  public String searchBarIcon;

  public String bucket_id;

  /**
   * Null when the response carries no tab list, so readers must check before use.
   */
  @Nullable
  public ActiveTabBean[] activeTabs;

  //排序参数
  public String sortName;
  public String sortParam;
  public int sortPos;
  public boolean isSelected;

  /**
   * Overwritten on every parsed page, unlike the fields filled only from page 1.
   */
  public String rn;

  // 品牌专卖(小二)
  public ArrayList<TMMinisiteItem> minisiteList;

  // 货品区块
  public JSONObject filterNode;
  public PriceBean priceBean;
  //服务器返回的当前 query 对应的所有的前置属性(用于搜索词，搜索结果页面之间的切换)
  public String preFilterNode;

  // 2+筛选刷新使用
  public List<FilterNode> preFilterNodes;

  // 无结果推荐词
  public JSONObject promptResults;

  public String tpId;

  public String userAreaCode;

  public String extraBubbleImageUrl;
  public String extraBubbleActionUrl;
  public String style;

  // tmall gongqiu切优惠气泡
  public PopLayerBean popLayerBean;
  public HotData hotData;

  public LocationServiceNotice locationServiceNotice;
  // 若showFunnySearch==true, 即提示“找到相关宝贝0个，为您找到以下商品：”
  public boolean showFunnySearch;
  /**
   * Taken from the result bean on page 1 only, like the filter and price fields.
   */
  public JSONObject localCache;

  public OreoLandingPageModelGroup landingPageOreoModel;

  public OreoDataModelGroup aboveSegmentOreoModel;
  public OreoDataModelGroup belowSegmentOreoModel;
  public OreoDataModelGroup aboveSrpOreoModel;
  public OreoDataModelGroup belowSrpOreoModel;
  
  //相似宝贝 
  public GoodsSearchDataObject similarItem;
}
