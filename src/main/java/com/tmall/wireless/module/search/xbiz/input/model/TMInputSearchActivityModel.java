/*
 * Backs the general search input screen with the same hint and suggest flow as the market model,
 * but under BizContext.Search and with two additions. For the "default" and "juapp" search types,
 * hints come first from FrontpageHintStore and otherwise from a background GetSearchMtopHintTask;
 * other types go through the hot-query manager and onHotqueryReceived. Each suggest request
 * carries a status derived from fromPage. When the last cached suggest was a SKU answer for the
 * same query, the request also carries a pro string that getProp builds from the selected SKU
 * values. Responses update mCachedBean, which in turn feeds the next request.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tmall.wireless.module.search.network.SearchPlaceholderRequest;
import com.tmall.wireless.module.search.network.HintDataResponse;
import com.tmall.wireless.module.search.xbase.beans.SkuBean;
import com.tmall.wireless.module.search.xbase.beans.SkuDetailBean;
import com.tmall.wireless.module.search.xbase.beans.SkuSubDetailBean;
import com.tmall.wireless.module.search.xbase.beans.SuggestBean;
import com.tmall.wireless.module.search.xbase.beans.datatype.SearchHint;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryBean;
import com.tmall.wireless.module.search.xbiz.input.bean.PlaceHolderBean;
import com.tmall.wireless.module.search.xbiz.input.bean.TMInputSuggestParams;
import com.tmall.wireless.module.search.xbiz.input.fragment.TMBaseInputFragment;
import com.tmall.wireless.module.search.xbiz.input.fragment.TMInputMainFragment;
import com.tmall.wireless.module.search.xbiz.input.fragment.TMSearchRelationFragment;
import com.tmall.wireless.module.search.xbiz.input.network.EHotqueryAction;
import com.tmall.wireless.module.search.xbiz.input.network.TMGetSuggestMtopAntiTask;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHotqueryMtopManager;
import com.tmall.wireless.module.search.xbiz.input.network.FrontpageHintStore;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputSuggestManager;
import com.tmall.wireless.module.search.xconstants.ITMSearchFrompage;
import com.tmall.wireless.module.search.xutils.DegradeConfig;
import com.tmall.wireless.module.search.xutils.SearchLocation;
import com.tmall.wireless.module.search.xutils.TMSearchVMarketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TMInputSearchActivityModel extends TMAbstractActivityModel implements TMInputHotqueryMtopManager.HotqueryObserver, TMInputSuggestManager.SuggestAntiTaskOberver { 
	
    private static final String TAG = TMInputSearchActivityModel.class.getName();
    
    /* ============================================================================================
     * HintModel Members
     * ============================================================================================ */
    private TMInputHotqueryMtopManager hqHintManager = TMInputHotqueryMtopManager.getInstance();
    /**
     * Holds a single hint observer; unregisterHintObserver clears it whatever the argument, and
     * onDestroy nulls it so a late task result notifies nobody.
     */
    public ITMInputHintModel.HintObserver hintObserver;
    /**
     * At most one placeholder task is kept in flight; requestRemoteShadingHint starts a new one
     * only once this one has finished or been cancelled.
     */
    private GetSearchMtopHintTask hintTask;
    /**
     * Replaced wholesale by the task's result list, but cleared and refilled in place by
     * onHotqueryReceived.
     */
    public List<SearchHint> shadingHintList;
    private SearchHint shadingHint;
    
    /* ============================================================================================
     * Model Members
     * ============================================================================================ */
    private com.tmall.wireless.module.search.xbiz.input.network.TMInputSuggestManager suggestManager = com.tmall.wireless.module.search.xbiz.input.network.TMInputSuggestManager.getInstance();
    private ITMInputSuggestModel.SuggestObserver suggestObserver;
    public static final HashMap<String, Class<? extends TMBaseInputFragment>> fragmentMap = new HashMap<String, Class<? extends TMBaseInputFragment>>();
    
    static {
    	fragmentMap.put("history_hot_keyword_fragment", TMInputMainFragment.class);
    	fragmentMap.put("relation_text_fragment", TMSearchRelationFragment.class); 
    } 
    
    public TMInputSearchActivityModel(Intent intent)
    {
    	super(intent); 
    }
    
    @Override
    public BizContext getBizContext() { 
        return BizContext.Search;
    }
    
    @Override
    public void onDestroy()
    {  
    	if (hintTask != null) {
    		// Passing true lets a running request be interrupted; the reference is dropped so
    		// nothing keeps the task after destruction.
    		hintTask.cancel(true);
    		hintTask = null;
    	}
    	hintObserver = null;
        hqHintManager = null;
        
        suggestManager.unregisterObserver(this);
        suggestManager = null;
        suggestObserver = null;
        
        mCachedBean = null; 
    }
    
    @Override
    public Fragment newFragment(String tag)
    {
    	Fragment fragment = null;
		try {
			Class<? extends TMBaseInputFragment> clz = fragmentMap.get(tag);
			// Unknown tags or a failed instantiation give null; otherwise a fresh fragment is
			// built from the class's no-argument constructor.
			fragment = clz != null ? clz.newInstance() : null;
		} catch (Exception ex) {
			String msg = "tag = " + tag + " " + ex.getMessage();
		}
		
		return fragment;
    }
     
    /* ============================================================================================
     * ITMInputHintModel
     * ============================================================================================ */ 
	@Override
	public void requestRemoteShadingHint() {
		// Only these two search types use front-page hints and the placeholder request; any other
		// type is served by the hot-query manager.
		if ("default".equals(searchType) || "juapp".equals(searchType)) {
			List<SearchHint> mTMShadingHintList = FrontpageHintStore.getHintFromFrontpage();
			if (mTMShadingHintList != null && mTMShadingHintList.size()>0 ) {
				// Front-page hints go straight to the observer and are not stored in
				// shadingHintList, so getShadingHintList does not return them; for these search
				// types hintObserver must be registered before this call.
				hintObserver.onHintReceived(mTMShadingHintList);
			} else if (hintTask == null || AsyncTask.Status.FINISHED == hintTask.getStatus() || hintTask.isCancelled()) {
				// While the placeholder degrade switch is on, this call makes no request and
				// delivers no hints.
				if ( !DegradeConfig.getInstance().placeHolderDegrade ) {
					hintTask = new GetSearchMtopHintTask();
					hintTask.execute();
				}
			}
		} else {
			hqHintManager.vmarketSrc = TMSearchVMarketUtil.getInstance().getHotSuggestSrc(searchType);
			hqHintManager.searchType = searchType;
			hqHintManager.g_extendParam = gExtendParam;
			hqHintManager.onRequest(this, BizContext.Search, EHotqueryAction.GET);
		}
	}
	
	@Override
	public List<SearchHint> getShadingHintList() {
		return shadingHintList;
	}

	@Override
	public SearchHint getSelectedShadingHint() { 
		return shadingHint;
	}

	@Override
	public void setSelectedShadingHint(SearchHint t) { 
		shadingHint = t;
	}

	@Override
	public void registerHintObserver(ITMInputHintModel.HintObserver observer) {
		this.hintObserver = observer;
	}

	@Override
	public void unregisterHintObserver(ITMInputHintModel.HintObserver observer) {
		this.hintObserver = null;
	}
	 
	@Override
	// HotqueryObserver
	public void onHotqueryProgressUpdate() { }

	@Override
	// HotqueryObserver
	public void onHotqueryReceived(HotqueryBean hotqueryBean) {
		if(hotqueryBean != null && hotqueryBean.success) {
			PlaceHolderBean[] placeholderBeans = hotqueryBean.getPlaceHolder();
			if(placeholderBeans != null && placeholderBeans.length > 0) {
				if(shadingHintList == null) {
					shadingHintList = new ArrayList<SearchHint>();
				}else {
					// Clearing keeps the same list object, so references obtained earlier from
					// getShadingHintList see the refreshed entries.
					shadingHintList.clear();
				}
				
				for(PlaceHolderBean holderBean : placeholderBeans) {
					try {
						SearchHint shadingHint = new SearchHint(null);
						shadingHint.query = holderBean.query;
						shadingHint.text = holderBean.text;
						// xiaoer maps onto manual; an entry that throws is skipped without
						// stopping the loop.
						shadingHint.manual = holderBean.xiaoer;
						shadingHintList.add(shadingHint);
					}catch(Exception e) {
					}
				}
				
				if(hintObserver != null && shadingHintList != null && shadingHintList.size() > 0) {
					hintObserver.onHintReceived(shadingHintList);
				}
			}
		}
	}
	  
	/* ============================================================================================
	 * ITMInputSuggestModel 
	 * ============================================================================================ */
	 
	@Override
	public SuggestBean getSuggestBean() { 
		return mCachedBean;
	}

	private int reqIndex = 0;
	@Override
	public void requestRemoteSuggest(String query) { 
		TMInputSuggestParams reqParams = new TMInputSuggestParams(searchType);
		reqParams.q = query;
		reqParams.bucketid = getBucketId();
		// Reads the previous suggest response, so the SKU choices shown for a query are sent back
		// only when that same query is requested again.
		reqParams.pro = getProp(mCachedBean, query);
		// Example: opened from the home page gives status 1, from the search result page 2, and
		// from anywhere else 0.
		if (ITMSearchFrompage.FROM_HOME_PAGE.equals(fromPage)) {
			reqParams.status = 1;
		} else if (ITMSearchFrompage.FROM_SEARCH_RESULT_PAGE.equals(fromPage)) {
			reqParams.status = 2;
		} else {
			reqParams.status = 0;
		}
		reqParams.searchType = searchType;
		reqParams.g_extendParam = gExtendParam;
		suggestManager.onRequest(this, BizContext.Search, reqParams);
		// Counts every request sent from this model instance.
		reqIndex++;
	}

	@Override
	public void registerSuggestObserver(ITMInputSuggestModel.SuggestObserver observer) {
		this.suggestObserver = observer;
	}

	@Override
	public void unregisterSuggestObserver(ITMInputSuggestModel.SuggestObserver observer) {
		this.suggestObserver = null;
	}
	
	@Override
	public void onSuggestReceived(TMGetSuggestMtopAntiTask task, SuggestBean bean) { 
		// A dropped response also leaves mCachedBean unchanged, so getProp keeps working from the
		// earlier bean.
		if(suggestObserver == null || bean == null || !bean.success || !isDataAvailable(bean)) {
			return;
		}
		
	    Bundle bundle = new Bundle();
	    bundle.putString("keyword", bean.query);
	    bundle.putSerializable("bean", bean);
	    
	    // 更新 suggest 数据
	    mCachedBean = bean;
	    
	    // Key in fragmentMap for TMSearchRelationFragment, which the observer can build with
	    // newFragment and feed the bundle.
	    String tag = "relation_text_fragment"; 
	    suggestObserver.onSuggestReceived(tag, bundle);
	    
	}
	 
	@Override
	protected boolean isDataAvailable(SuggestBean bean) {
		return super.isDataAvailable(bean);
	}
	
	
	/**
	 * Builds pro only when the cached bean is a successful "sku" answer with SKU data whose query
	 * equals the new one, ignoring case; in every other case it returns null.
	 */
	private String getProp(SuggestBean suggest,String query) {
		String ret = null;
		// 检验是否为SKU
		if (suggest != null && suggest.success && suggest.type.equals("sku") && suggest.sku != null && suggest.query.equalsIgnoreCase(query)) {
			// 生成pro字符串
			SkuBean _sku = suggest.sku;
			StringBuilder sb = new StringBuilder();
			// Only the first selected value of each property is used, written as property id and
			// value id joined by a colon, with semicolons between properties; property 3 selecting
			// value 7 and property 5 selecting value 9 give "3:7;5:9".
			for (SkuDetailBean _p : _sku.pro) {
				for (SkuSubDetailBean _v : _p.value) {
					if (_v.is_selected) {
						if(sb.length()!=0){
							sb.append(";");
						}
						sb.append(String.format("%d:%d", Integer.valueOf(_p.id), Integer.valueOf(_v.id)));
						break;
					}
				}

			}
			// When no value is selected at all, the result is null rather than an empty string.
			if (sb.length() > 0) {
				ret = sb.toString();
			}
		}
		return ret;
	}

	private class GetSearchMtopHintTask extends AsyncTask<Void, Integer, HintDataResponse> {

		@Override
		protected HintDataResponse doInBackground(Void... params) {
			SearchPlaceholderRequest request = new SearchPlaceholderRequest();
			// Runs on a background thread; a missing area code is sent as an empty string.
			request.addParam("areaCode", SearchLocation.areaCode != null ? SearchLocation.areaCode : "");
			request.addParam("searchType", searchType);
			return request.sendRequest();
		}

		@Override
		protected void onPostExecute(HintDataResponse response) {
			// Runs on the main thread; an empty or failed response keeps the previous list and
			// notifies no one.
			if (response != null && response.hintData != null && response.hintData.size() > 0) {
				shadingHintList = response.hintData;
				if (hintObserver != null){
					hintObserver.onHintReceived(shadingHintList);
				}
			}
		}
	}

}
