/*
 * Backs the market search input screen. It fetches placeholder hints through the hot-query manager
 * and typed-text suggestions through the suggest manager, both under BizContext.Market, and it is
 * the observer those managers call back. Hint results are copied into shadingHintList and pushed
 * to the one registered hint observer. Suggest results are cached in mCachedBean and handed to the
 * one suggest observer, together with the tag of the fragment that should show them, which
 * newFragment resolves through fragmentMap. onDestroy detaches from both managers and nulls their
 * fields, so no request may follow it.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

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
import com.tmall.wireless.module.search.xbiz.input.network.TMInputSuggestManager;
import com.tmall.wireless.module.search.xutils.TMSearchVMarketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TMInputMarketActivityModel extends TMAbstractActivityModel implements TMInputHotqueryMtopManager.HotqueryObserver, TMInputSuggestManager.SuggestAntiTaskOberver {
	
    private static final String TAG = TMInputMarketActivityModel.class.getName();

	private TMInputHotqueryMtopManager hintManager = TMInputHotqueryMtopManager.getInstance();
    private com.tmall.wireless.module.search.xbiz.input.network.TMInputSuggestManager suggestManager = com.tmall.wireless.module.search.xbiz.input.network.TMInputSuggestManager.getInstance();
    private ITMInputHintModel.HintObserver hintObserver;
    private ITMInputSuggestModel.SuggestObserver suggestObserver;
    /**
     * Maps the tags given to newFragment, and sent with suggest results, to fragment classes;
     * being static, every instance shares these two entries.
     */
    public static final HashMap<String, Class<? extends TMBaseInputFragment>> fragmentMap = new HashMap<String, Class<? extends TMBaseInputFragment>>();
    
    static {  
    	fragmentMap.put("history_hot_keyword_fragment", TMInputMainFragment.class);
    	fragmentMap.put("relation_text_fragment", TMSearchRelationFragment.class); 
    } 
    
    /**
     * The hint the user picked; it is set only through setSelectedShadingHint and nothing here
     * derives it from shadingHintList.
     */
    private SearchHint shadingHint;  
    
    private List<SearchHint> shadingHintList;
    
    public TMInputMarketActivityModel(Intent intent)
    {
    	super(intent); 
    }
    
    @Override
    public BizContext getBizContext() { 
        return BizContext.Market;
    }

    @Override
    public void onDestroy() { 
        // Unregisters before nulling because the call needs the manager reference; after this,
        // requestRemoteShadingHint and requestRemoteSuggest would hit the null fields.
        hintManager.unregisterObserver(this);
        hintManager = null;
        hintObserver = null;
        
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
			// Each call builds a fresh instance through the class's no-argument constructor; an
			// unknown tag or a failed instantiation yields null, so callers must handle a null
			// fragment.
			Class<? extends TMBaseInputFragment> clz = fragmentMap.get(tag);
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
		// Source, search type and extend parameters are written onto the manager right before
		// onRequest so the request carries this model's current values; the answer comes back
		// through onHotqueryReceived.
		hintManager.vmarketSrc = TMSearchVMarketUtil.getInstance().getHotSuggestSrc(searchType);
		hintManager.searchType = searchType;
		hintManager.g_extendParam = gExtendParam;
		hintManager.onRequest(this, BizContext.Market, EHotqueryAction.GET);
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
		// Clears whatever observer is held and ignores the argument; only one hint observer is
		// kept, and registering another replaces it.
		this.hintObserver = null;
	}
	 
	@Override
	// HotqueryObserver
	public void onHotqueryProgressUpdate() { }

	@Override
	// HotqueryObserver
	public void onHotqueryReceived(HotqueryBean hotqueryBean) {
		// A failed answer or one without placeholders leaves the previous shadingHintList
		// untouched and notifies no one.
		if(hotqueryBean != null && hotqueryBean.success) {
			PlaceHolderBean[] placeholderBeans = hotqueryBean.getPlaceHolder();
			if(placeholderBeans != null && placeholderBeans.length > 0) {
				// The list object is reused and cleared rather than replaced, so a caller still
				// holding the list from getShadingHintList sees the new entries.
				if(shadingHintList == null) {
					shadingHintList = new ArrayList<SearchHint>();
				}else {
					shadingHintList.clear();
				}
				
				for(PlaceHolderBean holderBean : placeholderBeans) {
					try {
						SearchHint shadingHint = new SearchHint(null);
						shadingHint.query = holderBean.query;
						shadingHint.text = holderBean.text;
						// The placeholder's xiaoer flag becomes the hint's manual flag; an entry
						// that throws while being copied is skipped and the rest still load.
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

	@Override
	public void requestRemoteSuggest(String query) { 
		TMInputSuggestParams reqParams = new TMInputSuggestParams(searchType);
		reqParams.q = query;
		reqParams.bucketid = getBucketId();
		reqParams.pro = null;
		reqParams.searchType = searchType;
		reqParams.g_extendParam = gExtendParam;
		suggestManager.onRequest(this, BizContext.Market, reqParams);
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
	// SuggestAntiTaskOberver
	public void onSuggestReceived(TMGetSuggestMtopAntiTask task, SuggestBean bean) { 
		// With no observer registered the response is dropped entirely, so mCachedBean also keeps
		// the previous bean.
		if(suggestObserver == null || bean == null || !bean.success || !isDataAvailable(bean)) {
			return; 
		}
		
	    Bundle bundle = new Bundle();
	    bundle.putString("keyword", bean.query);
	    bundle.putSerializable("bean", bean);
	    
	    // 更新 suggest 数据
	    mCachedBean = bean;
	    
	    // This tag is the fragmentMap key for TMSearchRelationFragment, so the observer can build
	    // that fragment with newFragment and pass it the bundle.
	    String tag = "relation_text_fragment"; 
	    suggestObserver.onSuggestReceived(tag, bundle);
	    
	}
	 
	@Override
	protected boolean isDataAvailable(SuggestBean bean) {
		return super.isDataAvailable(bean);
	}
	 
	
}
