/*
 * Does the same job as the Global model, but every history and hot-query call is keyed by
 * BizContext.Market. Observers are registered first, then a request method hands this model to a
 * manager obtained from getInstance(). The manager calls back onHistory* or onHotquery* here, and
 * each callback is forwarded to the current observer if one exists. getCachedHistory and
 * getCachedHotquery read the managers' cached results for Market without sending a request. After
 * onDestroy both manager fields are null, so every later request or cache read fails.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbase.history.SearchHistoryResponse;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryBean;
import com.tmall.wireless.module.search.xbiz.input.network.EHistoryAction;
import com.tmall.wireless.module.search.xbiz.input.network.EHotqueryAction;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHistoryManager;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHotqueryMtopManager;
import com.tmall.wireless.module.search.xutils.ChannelConfig;

public class MarketInputModel2 extends BaseHistoryModel implements
        TMInputHistoryManager.HistoryObserver,
        TMInputHotqueryMtopManager.HotqueryObserver {

    /**
     * There is only one slot for each kind of observer. A second register call overwrites the
     * first, and unregister empties the slot without checking which observer was passed.
     */
    private ITMHistoryModel.HistoryObserver historyObserver;
    private ITMHotqueryModel.HotqueryObserver hotqueryObserver;

    /**
     * These managers are obtained once, at construction. They are released in onDestroy, which
     * unregisters this model before setting each field to null.
     */
    private TMInputHistoryManager historyManager = TMInputHistoryManager.getInstance();
    private TMInputHotqueryMtopManager hotqueryManager = TMInputHotqueryMtopManager.getInstance();

    @Override
    public void onDestroy() {
        hotqueryManager.unregisterObserver(this);
        hotqueryManager = null;
        hotqueryObserver = null;

        historyManager.unregisterObserver(this);
        historyManager = null;
        historyObserver = null;
    }

    // -------------------------- ITMHistoryModel接口--------------------------

    @Override
    public void registerHistoryObserver(ITMHistoryModel.HistoryObserver observer) {
        this.historyObserver = observer;
    }

    @Override
    public void unregisterHistoryObserver(ITMHistoryModel.HistoryObserver observer) {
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
    public void onHistoryProgressUpdate() {
        // A callback that arrives with no registered observer is ignored.
        if (historyObserver != null) {
            historyObserver.onHistoryProgressUpdate();
        }
    }

    @Override
    public void onHistoryReceived(SearchHistoryResponse response) {
        if (historyObserver != null) {
            historyObserver.onHistoryReceived(response);
        }
    }

    // -------------------------- ITMHotqueryModel接口--------------------------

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
        // The inherited searchType and g_extendParam are written onto the manager's fields right
        // before onRequest. This happens on every call, so the Market request goes out with the
        // values the model holds at that moment. vmarketSrc is derived from searchType through
        // ChannelConfig.
        hotqueryManager.vmarketSrc = ChannelConfig.getInstance().getHotSuggestSrc(searchType);
        hotqueryManager.searchType = searchType;
        hotqueryManager.g_extendParam = g_extendParam;
        hotqueryManager.onRequest(this, BizContext.Market, action);
    }

    @Override
    public HotqueryBean getCachedHotquery() {
        return hotqueryManager.getCachedResponse(BizContext.Market);
    }

    @Override
    public void onHotqueryProgressUpdate() {
        if (hotqueryObserver != null) {
            hotqueryObserver.onHotqueryProgressUpdate();
        }
    }

    @Override
    public void onHotqueryReceived(HotqueryBean hotqueryBean) {
        if (hotqueryObserver != null) {
            hotqueryObserver.onHotqueryReceived(hotqueryBean);
        }
    }
}
