/*
 * Search input screen that shows history, recent-buy and hot-query components, backed by a model
 * picked in onCreate from the business-context argument. onCreate must run before onCreateView,
 * because init reads bizModel. init connects each component's events to notifyOberserver, which
 * handles fetch and clear requests itself through onChildFragmentMessage and passes all other
 * events to the parent. The model reports back through the observer callbacks, which push data
 * into the components. onDestroy destroys the components and unregisters from the model.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xbase.history.SearchHistoryResponse;
import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryBean;
import com.tmall.wireless.module.search.xbiz.input.component.TMInputHistoryComponent;
import com.tmall.wireless.module.search.xbiz.input.component.TMInputHotqueryComponent;
import com.tmall.wireless.module.search.xbiz.input.component.TMRecentBuyComponent;
import com.tmall.wireless.module.search.xbiz.input.model.BaseHistoryModel;
import com.tmall.wireless.module.search.xbiz.input.model.BizContext;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xbiz.input.model.GlobalInputModel2;
import com.tmall.wireless.module.search.xbiz.input.model.ITMHistoryModel;
import com.tmall.wireless.module.search.xbiz.input.model.ITMHotqueryModel;
import com.tmall.wireless.module.search.xbiz.input.model.MarketInputModel2;
import com.tmall.wireless.module.search.xbiz.input.model.ScopedInputModel;
import com.tmall.wireless.module.search.xbiz.input.network.EHistoryAction;
import com.tmall.wireless.module.search.xbiz.input.network.EHotqueryAction;
import com.tmall.wireless.module.search.xutils.NavUtils;

import java.util.List;

public class TMInputMainFragment extends TMBaseInputFragment implements ITMHistoryModel.HistoryObserver,
        ITMHotqueryModel.HotqueryObserver {

    TMInputHistoryComponent historyComponent;
    TMRecentBuyComponent recentBuyComponent;
    TMInputHotqueryComponent hotwordComponent;
    private BaseHistoryModel bizModel;
    private boolean flagNeedRefreshHistoryWords = true;
    private String searchType = "default";
    private boolean supportHotWord = true;
    private BizContext bizContext = BizContext.Search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field defaults above apply only when there is no bundle at all.
        Bundle arguments = getArguments();
        if (arguments != null) {
            flagNeedRefreshHistoryWords = arguments.getBoolean("flag_need_refresh_history_words", true);
            // If the bundle lacks this key, bizContext becomes null and falls to the generic
            // branch in distinguishBusinessContext. Likewise, a missing search type overwrites
            // "default" with null.
            bizContext = (BizContext) arguments.getSerializable("search_input_biz_context");
            searchType = arguments.getString("search_type_key");
            supportHotWord = arguments.getBoolean("supportHotWord", true);
        }
        // Runs even without arguments, in which case the default Search context yields a plain
        // ScopedInputModel.
        distinguishBusinessContext(bizContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        try {
            root = inflater.inflate(R.layout.tm_search_input_history_hot_fragment_layout, container, false);
        } catch (Throwable e) {
            e.printStackTrace();
            // Returning null leaves the component fields null. The null checks in onDestroy and
            // the observer callbacks depend on that.
            return null;
        }
        historyComponent = (TMInputHistoryComponent) root.findViewById(R.id.history_component);
        recentBuyComponent = (TMRecentBuyComponent) root.findViewById(R.id.often_buy_component);
        hotwordComponent = (TMInputHotqueryComponent) root.findViewById(R.id.hot_keyword_component);
        init();
        return root;
    }

    /**
     * Market and Global get dedicated models and Search gets the no-argument ScopedInputModel. Any
     * other value, including null, gets a ScopedInputModel built with the context and the hot-word
     * flag.
     */
    private void distinguishBusinessContext(BizContext bizContext) {
        if (bizContext == BizContext.Market) {
            bizModel = new MarketInputModel2();
        } else if (bizContext == BizContext.Global) {
            bizModel = new GlobalInputModel2();
        } else if (bizContext == BizContext.Search) {
            bizModel = new ScopedInputModel();
        } else {
            bizModel = new ScopedInputModel(bizContext, supportHotWord);
        }
        bizModel.searchType = searchType;
        // Needs an attached activity whose intent carries the extend parameter. This holds in
        // onCreate, where it is called.
        bizModel.g_extendParam = NavUtils.getQueryParameter(getActivity().getIntent(), "g_extendParam");
    }

    private void init() {

        // 1.历史词数据
        Bundle bundle = getArguments();
        historyComponent.init(bundle);
        historyComponent.registerObserver(historyObserver);
        // The fragment registers as an observer before the first requests below, so their
        // responses reach its callbacks.
        bizModel.registerHistoryObserver(this);
        // Visibility is decided once here from the model. Later updates only replace data inside a
        // component that is already shown.
        if (bizModel.hasHistory()) {
            historyComponent.setVisibility(View.VISIBLE);
        } else {
            historyComponent.setVisibility(View.GONE);
        }

        // 2.最近购买数据
        recentBuyComponent.init(bundle);

        // 3.热词数据
        hotwordComponent.init(bundle);
        hotwordComponent.registerObserver(hotObserver);
        bizModel.registerHotqueryObserver(this);
        if (bizModel.hasHotquery()) {
            hotwordComponent.setVisibility(View.VISIBLE);
        } else {
            hotwordComponent.setVisibility(View.GONE);
        }
        // Shows the locally cached history right away, before any network reply.
        onNologinHistoryUpdate(bizModel.getCachedNologinHistory());
        // Hot queries are always fetched, but remote history is fetched only when the login
        // adapter reports a valid session.
        onChildFragmentMessage(EventId.MSG_TO_HOT_WORD_NET, null);

        LoginAdapter loginAdapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
        if (loginAdapter != null && loginAdapter.isSessionValid()) {
            onChildFragmentMessage(EventId.MSG_TO_SEARCH_HISTORY_NET, null);
        }
    }

    @Override
    public void onDestroy() {
        if (historyComponent != null) {
            historyComponent.onDestroy();
        }
        if (recentBuyComponent != null) {
            recentBuyComponent.onDestroy();
        }
        if (hotwordComponent != null) {
            hotwordComponent.onDestroy();
        }
        // Unregisters before destroying the model so the model holds no reference to this fragment
        // afterwards.
        if (bizModel != null) {
            bizModel.unregisterHotqueryObserver(this);
            bizModel.unregisterHistoryObserver(this);
            bizModel.onDestroy();
            bizModel = null;
        }
        super.onDestroy();
    }

    /**
     * Routes component events through the overridable notifyOberserver, so this class can
     * intercept its own requests.
     */
    TMInputHistoryComponent.HistoryObserver historyObserver = new TMInputHistoryComponent.HistoryObserver() {
        @Override
        public void notifyObserver(EventId eventId, Object object) {
            notifyOberserver(eventId, object);
        }
    };

    TMInputHotqueryComponent.HotObserver hotObserver = new TMInputHotqueryComponent.HotObserver() {
        @Override
        public void notifyObserver(EventId eventId, Object object) {
            notifyOberserver(eventId, object);
        }
    };

    @Override
    public void notifyOberserver(EventId msgType, Object msg) {
        // The four fetch and clear events stop here and drive the model. Every other event goes to
        // the base class, which forwards it to the parent fragment or activity.
        switch (msgType) {
            case MSG_TO_HOT_WORD_NET:
            case MSG_TO_HOT_WORD_NET_REFRESH:
            case MSG_TO_SEARCH_HISTORY_NET:
            case MSG_TO_SEARCH_HISTORY_CLEAR:
                onChildFragmentMessage(msgType, msg);
                break;
            default:
                super.notifyOberserver(msgType, msg);
                break;
        }
    }

    @Override
    public void onChildFragmentMessage(EventId msgType, Object msg) {
        switch (msgType) {
            case MSG_TO_HOT_WORD_NET:
                bizModel.requestRemoteHotquery(EHotqueryAction.GET);
                break;
            case MSG_TO_HOT_WORD_NET_REFRESH:
                bizModel.requestRemoteHotquery(EHotqueryAction.REFRESH);
                break;
            case MSG_TO_SEARCH_HISTORY_NET:
                bizModel.requestRemoteHistory(EHistoryAction.GET);
                break;
            case MSG_TO_SEARCH_HISTORY_CLEAR:
                // The local cache is cleared and the view refreshed first, so the list empties
                // even for guests. The server-side clear is sent only with a valid session.
                bizModel.clearCachedNologinHistory();
                onNologinHistoryUpdate(bizModel.getCachedNologinHistory());
                LoginAdapter loginAdapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
                if (loginAdapter != null && loginAdapter.isSessionValid()) {
                    bizModel.requestRemoteHistory(EHistoryAction.CLEAR);
                }
                break;
            default:
                break;
        }
    }

    // HistoryObserver
    @Override
    public void onHistoryReceived(SearchHistoryResponse response) {
        Log.i("", "lanxi-onHistoryReceived-response=" + JSON.toJSON(response));
        if (recentBuyComponent == null) {
            return;
        }
        // A null item list hides the recent-buy component. A non-null list, even an empty one,
        // shows it and passes the whole response on.
        if (response.getRecentItemList() != null) {
            recentBuyComponent.setVisibility(View.VISIBLE);
            recentBuyComponent.updateRecentBuyData(getActivity(), response);
        } else {
            recentBuyComponent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHistoryProgressUpdate() {

    }

    // HotqueryObserver
    @Override
    public void onHotqueryReceived(HotqueryBean bean) {
        // Hot-query data and progress reach the component only when the model supports hot
        // queries, matching the visibility set in init.
        if (bizModel.hasHotquery() && hotwordComponent != null) {
            hotwordComponent.updateHotquery(bean);
        }
    }

    @Override
    public void onHotqueryProgressUpdate() {
        if (bizModel.hasHotquery() && hotwordComponent != null) {
            hotwordComponent.onProgressUpdateHot();
        }
    }

    public void onNologinHistoryUpdate(List<String> keywords) {
        // Skipped when the model has no history, which also covers the case where init hid the
        // component.
        if (bizModel.hasHistory() && historyComponent != null) {
            historyComponent.updateNologinHistory(keywords);
        }
    }
}
