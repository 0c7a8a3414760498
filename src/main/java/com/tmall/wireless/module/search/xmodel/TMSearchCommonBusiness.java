/*
 * Base for search requests: after a response it copies page counters and first-page extras from
 * the parsed result into the shared data model. Subclasses call addCommonParam to stamp device and
 * login identity on their request parameters. parseDetailInformation reads the inherited
 * searchResultBean and writes the inherited dataModel, so the bean must be set before it runs.
 * Filters, price, minisites and tabs are refreshed only when the current page is 1, so later pages
 * keep the values taken from page 1.
 */
package com.tmall.wireless.module.search.xmodel;

import com.ta.utdid2.device.UTDevice;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.xbase.beans.MinisiteBean;
import com.tmall.wireless.module.search.xbase.beans.SearchParams;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMMinisiteItem;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xmodel.base.TMSearchBaseBusiness;
import com.tmall.wireless.module.search.xmodel.base.TMSearchBaseRequestParam;
import com.tmall.wireless.module.search.xutils.TMSearchUserInfo;

import java.util.ArrayList;

public abstract class TMSearchCommonBusiness extends TMSearchBaseBusiness {

  protected TMSearchCommonBusiness(ITMSearchBusinessListener listener) {
    super(listener);
  }

  public String  keyword;
  public String  preKeyword;
  public String showKeyword;

  public SearchParams    regulation;

  @Override
  public void parseDetailInformation(){
    if (searchResultBean != null) {
      // 搜索结果信息
      if ( searchResultBean.page != null )
      {
        totalPage = searchResultBean.page.totalPage;
        pageSize = searchResultBean.page.pageSize;
        currentPage = searchResultBean.page.currentPage;
        totalItemNum = searchResultBean.page.totalNum;
      }
      else
      {
        // Without a page object, the counters are read from the bean's own top-level fields.
        totalPage = searchResultBean.totalPage;
        pageSize = searchResultBean.pageSize;
        currentPage = searchResultBean.currentPage;
        totalItemNum = searchResultBean.totalItem;
        //接口没有，得自己设置，新搜索走的是这里，上层逻辑取值则从 searchResultBean 中获取。
        searchResultBean.totalResults = searchResultBean.totalItem;
      }
      dataModel.rn = searchResultBean.rn;
      // From page 2 onward this block is skipped, so minisites, filters, price, totalResults and
      // tabs from page 1 stay in dataModel.
      if (1 == currentPage) {
        // 品牌专卖(小二)
        parseMinisites();
        // 智能搜索
        dataModel.priceBean = searchResultBean.priceBean;
        dataModel.filterNode = searchResultBean.filterNode;
        dataModel.preFilterNode = searchResultBean.preFilterNode;
        dataModel.preFilterNodes = searchResultBean.preFilterNodes;
        dataModel.totalResults = searchResultBean.totalResults;
        dataModel.localCache = searchResultBean.localCache;
        parseActiveTabs();
      }
    }
  }

  protected void addCommonParam( TMSearchBaseRequestParam paramObject ){
    paramObject.utdid = UTDevice.getUtdid(ApplicationHolder.getApplication());
    paramObject.longLoginId = TMSearchUserInfo.getLongLoginId();
    paramObject.longLoginNick = TMSearchUserInfo.getLongLoginNick();
  }

  /**
   * Rebuilds minisiteList in place. An existing list is cleared rather than replaced, so anyone
   * holding that reference sees the new contents. Null or empty minisites leave the list empty.
   */
  private void parseMinisites() {
    if (searchResultBean != null) {
      if (dataModel.minisiteList == null) {
        dataModel.minisiteList = new ArrayList<TMMinisiteItem>();
      } else {
        dataModel.minisiteList.clear();
      }
      if (searchResultBean.minisites == null
          || searchResultBean.minisites.length == 0) {
        return;
      }
      for (MinisiteBean entry : searchResultBean.minisites) {
        TMMinisiteItem item = new TMMinisiteItem();
        item.id = entry.id;
        item.name = entry.name;
        item.logo = entry.logo;
        item.shopId = entry.shopId;
        item.shopName = entry.shopName;
        item.type = entry.type;
        item.url = entry.url;
        // A missing or non-numeric sellerId leaves item.sellerId unchanged, and the item is still
        // added.
        try { item.sellerId = Long.parseLong(entry.sellerId); } catch (Exception e) {}
        dataModel.minisiteList.add(item);
      }
    }
  }

  private void parseActiveTabs() {
    // Stores the bean's array reference as is, so it is null when the response has no tab list.
    dataModel.activeTabs = searchResultBean.apiTabTypeList;
  }
}
