/*
 * Forwards history and hot-query requests to the managers returned by getInstance(), and passes
 * their callbacks on to one registered observer for each kind. Every request and cache read uses
 * BizContext.Search, whatever context the model was built with. The constructor's context and
 * restrictCustom are read only by hasHotquery, which decides whether hot queries apply at all.
 * onDestroy unregisters the model from both managers and sets all four references to null, so it
 * must be the last call made.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbase.history.SearchHistoryResponse;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryBean;
import com.tmall.wireless.module.search.xbiz.input.network.EHistoryAction;
import com.tmall.wireless.module.search.xbiz.input.network.EHotqueryAction;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHistoryManager;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHotqueryMtopManager;
import com.tmall.wireless.module.search.xutils.ChannelConfig;

public class ScopedInputModel extends BaseHistoryModel implements TMInputHistoryManager.HistoryObserver, TMInputHotqueryMtopManager.HotqueryObserver {

    /**
     * This value is used only to decide hasHotquery. It does not choose the context sent to the
     * managers, which is always Search.
     */
    private BizContext context;
    /**
     * This flag matters only when context is Custom. In that case false turns hot queries off, and
     * true defers to the base class.
     */
    private boolean restrictCustom;
    /**
     * Each of these fields keeps a single observer. A new registration replaces the old one, and
     * unregister clears the field regardless of its argument.
     */
    private ITMHistoryModel.HistoryObserver historyObserver;
    private ITMHotqueryModel.HotqueryObserver hotqueryObserver;

    private TMInputHistoryManager historyManager = TMInputHistoryManager.getInstance();
    private TMInputHotqueryMtopManager hotqueryManager = TMInputHotqueryMtopManager.getInstance();

    /**
     * This constructor leaves context null, so hasHotquery always falls through to the base class.
     */
    public ScopedInputModel() {
    }

    public ScopedInputModel(BizContext context, boolean restrictCustom) {
        this.context = context;
        this.restrictCustom = restrictCustom;
    }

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
        historyManager.onRequest(this, BizContext.Search, action);
    }

    @Override
    public SearchHistoryResponse getCachedHistory() {
        return historyManager.getCachedResponse(BizContext.Search);
    }

    @Override
    public void onHistoryProgressUpdate() {
        // History callbacks received while no observer is registered are discarded.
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
        // searchType and g_extendParam, both inherited, are pushed onto the manager just before
        // each request, so the request uses this model's current values. vmarketSrc is looked up
        // in ChannelConfig from searchType.
        hotqueryManager.vmarketSrc = ChannelConfig.getInstance().getHotSuggestSrc(searchType);
        hotqueryManager.searchType = searchType;
        hotqueryManager.g_extendParam = g_extendParam;
        hotqueryManager.onRequest(this, BizContext.Search, action);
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
    public void onHotqueryReceived(HotqueryBean hotqueryBean) {
        if (hotqueryObserver != null) {
            hotqueryObserver.onHotqueryReceived(hotqueryBean);
        }
    }

    /**
     * Hot queries are turned off only for a Custom context built without restrictCustom. For
     * example, new ScopedInputModel(BizContext.Custom, false) makes this return false. (Custom,
     * true), any other context, and the no-argument constructor all return whatever
     * BaseHistoryModel.hasHotquery() returns.
     */
    @Override
    public boolean hasHotquery() {
        if (context == BizContext.Custom && !restrictCustom) {
            return false;
        } else {
            return super.hasHotquery();
        }
    }
}
