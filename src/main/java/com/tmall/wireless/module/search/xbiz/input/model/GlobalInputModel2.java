/*
 * Connects one history observer and one hot-query observer to the managers returned by
 * getInstance(), and every call uses BizContext.Global. A caller registers its observers and then
 * calls requestRemoteHistory or requestRemoteHotquery. The managers report back through the
 * onHistory* and onHotquery* callbacks on this model, which pass each result to the registered
 * observer or drop it if none is set. Cached results are read directly from the managers for the
 * same Global context. onDestroy detaches from both managers and sets them to null, so no request
 * or cache call may come after it.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbase.history.SearchHistoryResponse;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryBean;
import com.tmall.wireless.module.search.xbiz.input.network.EHistoryAction;
import com.tmall.wireless.module.search.xbiz.input.network.EHotqueryAction;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHistoryManager;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHotqueryMtopManager;
import com.tmall.wireless.module.search.xutils.ChannelConfig;

public class GlobalInputModel2 extends BaseHistoryModel implements
        TMInputHistoryManager.HistoryObserver,
        TMInputHotqueryMtopManager.HotqueryObserver {

    /**
     * Holds one observer for each kind of result. Registering a new observer replaces the old one,
     * and unregistering clears the slot whatever observer is passed in.
     */
    private ITMHistoryModel.HistoryObserver historyObserver;
    private ITMHotqueryModel.HotqueryObserver hotqueryObserver;

    /**
     * Both managers are fetched when the model is constructed. onDestroy unregisters this model
     * from each one and then sets the field to null.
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
        historyManager.onRequest(this, BizContext.Global, action);
    }

    @Override
    public SearchHistoryResponse getCachedHistory() {
        return historyManager.getCachedResponse(BizContext.Global);
    }

    @Override
    public void onHistoryProgressUpdate() {
        // If no observer is registered when a callback arrives, the callback is dropped rather
        // than kept for later.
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
        // searchType and g_extendParam are inherited from BaseHistoryModel. They are copied onto
        // the manager on every call, just before onRequest, so each request uses this model's
        // current values. vmarketSrc is looked up in ChannelConfig using the same searchType.
        hotqueryManager.vmarketSrc = ChannelConfig.getInstance().getHotSuggestSrc(searchType);
        hotqueryManager.searchType = searchType;
        hotqueryManager.g_extendParam = g_extendParam;
        hotqueryManager.onRequest(this, BizContext.Global, action);
    }

    @Override
    public HotqueryBean getCachedHotquery() {
        return hotqueryManager.getCachedResponse(BizContext.Global);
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
