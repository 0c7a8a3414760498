/*
 * Model behind the main search input screen that connects two shared singleton managers, one for
 * search history and one for hot queries, to at most one view-side observer each. Request and
 * cache calls go to the managers with this model as the callback and BizContext.Search as the
 * context. Manager callbacks are passed on to whichever observer is registered, if any. Request
 * and cache methods must not be called after onDestroy, because it sets both manager fields to
 * null.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbase.history.SearchHistoryResponse;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryBean;
import com.tmall.wireless.module.search.xbiz.input.network.EHistoryAction;
import com.tmall.wireless.module.search.xbiz.input.network.EHotqueryAction;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHistoryManager;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHotqueryMtopManager;
import com.tmall.wireless.module.search.xutils.TMSearchVMarketUtil;

public class TMMainSearchFragmentModel extends TMAbstractFragmentModel implements TMInputHistoryManager.HistoryObserver, TMInputHotqueryMtopManager.HotqueryObserver {

    /**
     * Each observer slot holds only one observer, so registering a new one replaces the previous
     * one.
     */
    private ITMHistoryModel.HistoryObserver historyObserver;
    private ITMHotqueryModel.HotqueryObserver hotqueryObserver;
    /**
     * Both managers come from getInstance(), so any field set on them is shared with every other
     * user of the same instance.
     */
    private TMInputHistoryManager historyManager = TMInputHistoryManager.getInstance();
    private TMInputHotqueryMtopManager hotqueryManager = TMInputHotqueryMtopManager.getInstance();
    private BizContext mBizContext;
    private boolean mSupportHotWord;

    public TMMainSearchFragmentModel() {
    }

    /**
     * mBizContext and mSupportHotWord are read only by hasHotquery; the no-argument constructor
     * leaves the context null.
     */
    public TMMainSearchFragmentModel(BizContext ctx, boolean supportHotWord) {
        mBizContext = ctx;
        mSupportHotWord = supportHotWord;
    }

    @Override
    public void onDestroy() {
        // The model unregisters before the reference is nulled, so the manager stops calling back
        // into this model.
        hotqueryManager.unregisterObserver(this);
        hotqueryManager = null;
        hotqueryObserver = null;
        historyManager.unregisterObserver(this);
        historyManager = null;
        historyObserver = null;
     }
    
    @Override
    public void registerHistoryObserver(ITMHistoryModel.HistoryObserver historyObserver) {
        this.historyObserver = historyObserver;
    }

    @Override
    public void unregisterHistoryObserver(ITMHistoryModel.HistoryObserver historyObserver) {
        // The argument is ignored, and whichever history observer is held gets cleared.
        this.historyObserver = null;
    }

    @Override
    public void requestRemoteHistory(EHistoryAction historyAction) {
        // History is always requested under BizContext.Search, whatever mBizContext holds.
        historyManager.onRequest(this, BizContext.Search, historyAction);
    }

    @Override
    public SearchHistoryResponse getCachedHistory() {
        return historyManager.getCachedResponse(BizContext.Search);
    }

    @Override
    public void onHistoryProgressUpdate() {
        if (historyObserver != null) {
            historyObserver.onHistoryProgressUpdate();
        }
    }

    @Override
    public void onHistoryReceived(SearchHistoryResponse tmSearchMineHistoryResponse) {
        if (historyObserver != null) {
            historyObserver.onHistoryReceived(tmSearchMineHistoryResponse);
        }
    }

    @Override
    public void registerHotqueryObserver(ITMHotqueryModel.HotqueryObserver hotqueryObserver) {
        this.hotqueryObserver = hotqueryObserver;
    }

    @Override
    public void unregisterHotqueryObserver(ITMHotqueryModel.HotqueryObserver hotqueryObserver) {
        this.hotqueryObserver = null;
    }

    @Override
    public void requestRemoteHotquery(EHotqueryAction hotqueryAction) {
        // These fields are written on the shared manager right before onRequest so that the
        // request reads this model's current searchType and g_extendParam.
        hotqueryManager.vmarketSrc = TMSearchVMarketUtil.getInstance().getHotSuggestSrc(searchType);
        hotqueryManager.searchType = searchType;
        hotqueryManager.g_extendParam = g_extendParam;
        hotqueryManager.onRequest(this, BizContext.Search, hotqueryAction);
    }

    @Override
    public HotqueryBean getCachedHotquery() {
        return hotqueryManager.getCachedResponse(BizContext.Search);
    }

    @Override
    public void onHotqueryProgressUpdate() {
        if (hotqueryObserver != null) {
            hotqueryObserver.onHotqueryProgressUpdate();
        }
    }

    @Override
    public void onHotqueryReceived(HotqueryBean bean) {
        if (hotqueryObserver != null) {
            hotqueryObserver.onHotqueryReceived(bean);
        }
    }

    @Override
    public boolean hasHotquery() {
        // For example, Custom with supportHotWord false returns false, while Search, or Custom
        // with true, defers to the inherited answer.
        if(mBizContext == BizContext.Custom && !mSupportHotWord) {
            return false;
        }else {
            return super.hasHotquery();
        }
    }
}
