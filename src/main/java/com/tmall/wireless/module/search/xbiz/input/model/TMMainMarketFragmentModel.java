/*
 * Relays history and hot-query data between the history and hot-query managers and the market
 * input fragment. Every request and cache lookup is keyed by BizContext.Market, so its results
 * stay apart from those of other contexts. Manager callbacks reach the single registered observer
 * for each kind and are dropped when none is set. onDestroy unregisters this model from both
 * managers and nulls their fields, so requests and cache reads must not follow it.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbase.history.SearchHistoryResponse;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryBean;
import com.tmall.wireless.module.search.xbiz.input.network.EHistoryAction;
import com.tmall.wireless.module.search.xbiz.input.network.EHotqueryAction;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHistoryManager;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHotqueryMtopManager;
import com.tmall.wireless.module.search.xutils.TMSearchVMarketUtil;

public class TMMainMarketFragmentModel extends TMAbstractFragmentModel implements TMInputHistoryManager.HistoryObserver, TMInputHotqueryMtopManager.HotqueryObserver {
	
	private TMInputHistoryManager historyManager = TMInputHistoryManager.getInstance();
    private ITMHistoryModel.HistoryObserver historyObserver;

    private TMInputHotqueryMtopManager hotqueryManager = TMInputHotqueryMtopManager.getInstance();
    private ITMHotqueryModel.HotqueryObserver hotqueryObserver;
    
    
	@Override
	public void onDestroy() {
		// Unregistering has to happen before the field is nulled because it goes through the
		// manager reference.
		hotqueryManager.unregisterObserver(this);
        hotqueryManager = null;
        hotqueryObserver = null;
        
		historyManager.unregisterObserver(this);
        historyManager = null;
        historyObserver = null;
	}
	
	/**
	 * HistoryModel
	 */
	@Override
	public void registerHistoryObserver(ITMHistoryModel.HistoryObserver observer) {
		this.historyObserver = observer;
	}

	@Override
	public void unregisterHistoryObserver(ITMHistoryModel.HistoryObserver observer) {
		// Clears the held observer no matter which observer is passed in.
		this.historyObserver = null;
	}

	@Override
	public void requestRemoteHistory(EHistoryAction action) {
		historyManager.onRequest(this, BizContext.Market, action);
	}
	
	@Override
	public SearchHistoryResponse getCachedHistory() {
		return historyManager.getCachedResponse(BizContext.Market);
	}

	@Override
	// HistoryObserver
	public void onHistoryProgressUpdate() {
		if(historyObserver != null) {
			historyObserver.onHistoryProgressUpdate();
		}
	}

	@Override
	// HistoryObserver
	public void onHistoryReceived(SearchHistoryResponse historyResponse) {
		if(historyObserver != null) {
			historyObserver.onHistoryReceived(historyResponse);
		}
	}
	
	/**
	 * HotqueryModel
	 */
	@Override
	public void registerHotqueryObserver(ITMHotqueryModel.HotqueryObserver observer) {
		this.hotqueryObserver = observer;
	}

	@Override
	public void unregisterHotqueryObserver(ITMHotqueryModel.HotqueryObserver observer) {
		this.hotqueryObserver = null;
	}

	@Override
	public void requestRemoteHotquery(EHotqueryAction action) {
		// The manager's request fields are filled right before onRequest so the call carries this
		// fragment's search type and extend parameters.
		hotqueryManager.vmarketSrc = TMSearchVMarketUtil.getInstance().getHotSuggestSrc(searchType);
		hotqueryManager.searchType = searchType;
		hotqueryManager.g_extendParam = g_extendParam;
		hotqueryManager.onRequest(this, BizContext.Market, action);
	}
	
	@Override
	public HotqueryBean getCachedHotquery() {
		return hotqueryManager.getCachedResponse(BizContext.Market);
	}

	@Override
	// HotqueryObserver
	public void onHotqueryProgressUpdate() {
		if(hotqueryObserver != null) {
			hotqueryObserver.onHotqueryProgressUpdate();
		}
	}

	@Override
	// HotqueryObserver
	public void onHotqueryReceived(HotqueryBean response) {
		// Passed through without checks, so the observer also receives null or failed responses.
		if(hotqueryObserver != null) {
			hotqueryObserver.onHotqueryReceived(response);
		}
	}

}
