/*
 * Base for keyword-driven search businesses. After a result arrives, parseDetailInformation copies
 * paging figures from searchResultBean and publishes data into static SearchResultData fields.
 * Paging comes from the nested page object when present, otherwise from the bean's flat fields.
 * Minisites, price, filter nodes, totals, cache and tab types are replaced only when the current
 * page is 1, so later pages leave them as they were.
 */
package com.tmall.wireless.module.search.xmodel;

import com.ta.utdid2.device.UTDevice;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.xbase.beans.MinisiteBean;
import com.tmall.wireless.module.search.xbase.beans.SearchParams;
import com.tmall.wireless.module.search.xbase.beans.datatype.MinisiteItem;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xmodel.base.TMSearchBaseBusiness;
import com.tmall.wireless.module.search.xmodel.base.TMSearchBaseRequestParam;
import com.tmall.wireless.module.search.xutils.LoginUtil;

import java.util.ArrayList;

public abstract class TMSearchKeywordBusiness extends TMSearchBaseBusiness {
		
    public String showKeyword;//展示的搜索词
    
    public String preKeyword;//上次搜索的搜索词
    
    public String keyword;//搜索词
    
    protected SearchParams searchParams;
    
    public void setRegulation(SearchParams regulationBean){
    	this.searchParams = regulationBean;
    }
    
	protected TMSearchKeywordBusiness(ITMSearchBusinessListener listener) {
		super(listener);
	}
	
	@Override
	public void parseDetailInformation() {
		if(searchResultBean == null){
			return;
		}
		if(searchResultBean.page!=null){
			totalPage = searchResultBean.page.totalPage;
			pageSize=searchResultBean.page.pageSize;
			currentPage = searchResultBean.page.currentPage;
			totalItemNum = searchResultBean.page.totalNum;
		}else{
			totalPage = searchResultBean.totalPage;
			pageSize = searchResultBean.pageSize;
			currentPage = searchResultBean.currentPage;
			totalItemNum = searchResultBean.totalItem;
			// In the flat layout, totalResults is filled from totalItem so the first-page copy
			// below sees the item count.
			searchResultBean.totalResults = searchResultBean.totalItem;
			
		}
		// rn is updated for every page, unlike the first-page fields below.
		SearchResultData.rn = searchResultBean.rn;
		if(1 == currentPage){
			fillMinisites();
			SearchResultData.priceBean = searchResultBean.priceBean;
			SearchResultData.filterNode = searchResultBean.filterNode;
			SearchResultData.preFilterNode = searchResultBean.preFilterNode;
			SearchResultData.preFilterNodes = searchResultBean.preFilterNodes;
			SearchResultData.totalResults = searchResultBean.totalResults;
			SearchResultData.localCache = searchResultBean.localCache;
			fillActiveTabs();
		}
		
	}
	/**
	 * Stamps the request with the device utdid and the long-login id and nick from LoginUtil.
	 */
	protected void fillLoginParams(TMSearchBaseRequestParam param) {
		param.utdid = UTDevice.getUtdid(ApplicationHolder.getApplication());
		param.longLoginId = LoginUtil.getLongLoginId();
		param.longLoginNick = LoginUtil.getLongLoginNick();
	}
	
	
	private void fillMinisites(){
		if(searchResultBean==null){
			return;
		}
		// The shared list is reused and cleared rather than replaced, so a null or empty minisites
		// array leaves it empty.
		if(SearchResultData.minisiteList == null){
			SearchResultData.minisiteList = new ArrayList<MinisiteItem>();
		}else{
			SearchResultData.minisiteList.clear();
		}
		if(searchResultBean.minisites != null && searchResultBean.minisites.length != 0){
			for(MinisiteBean bean : searchResultBean.minisites){
				MinisiteItem item = new MinisiteItem();
				item.id = bean.id;
				item.name = bean.name;
				item.logo = bean.logo;
				item.shopId = bean.shopId;
				item.shopName = bean.shopName;
				item.type = bean.type;
				item.url = bean.url;
				// A sellerId that fails to parse, such as null or "abc", is skipped and the item
				// is still added.
				try {
					item.sellerId = Long.parseLong(bean.sellerId);
				} catch (Exception e) {
				}
				SearchResultData.minisiteList.add(item);
			}
		}
	}
	private void fillActiveTabs(){
	    // Assigns the bean's list reference itself, so SearchResultData shares it with the result
	    // bean.
	    SearchResultData.activeTabs = searchResultBean.apiTabTypeList;
	}
}
