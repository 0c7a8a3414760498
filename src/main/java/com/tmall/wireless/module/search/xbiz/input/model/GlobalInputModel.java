/*
 * Input model for the Global business context. It fetches placeholder hints and remote suggestions
 * through shared singleton managers and forwards the results to a single registered observer of
 * each kind. requestRemoteShadingHint and requestRemoteSuggest copy searchType and gExtendParam
 * into the request and tag it BizContext.Global, and the managers call back onHotqueryReceived and
 * onSuggestReceived on this object. Hint results refill the cached shadingHintList, and an
 * accepted suggest response becomes suggestBean, which the base class uses for local matching.
 * onDestroy unregisters from both managers and drops every reference, so no request method may be
 * called after it.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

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
import com.tmall.wireless.module.search.xutils.ChannelConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlobalInputModel extends BaseInputModel implements
        TMInputHotqueryMtopManager.HotqueryObserver, TMInputSuggestManager.SuggestAntiTaskOberver {
    private static final String TAG = GlobalInputModel.class.getName();
    /**
     * 热词请求管理
     */
    TMInputHotqueryMtopManager hotqueryManager = TMInputHotqueryMtopManager.getInstance();
    /**
     * Placeholder观察者
     */
    private ITMInputHintModel.HintObserver hintObserver;
    /**
     * Process-wide suggest manager; this model passes itself as the callback on each request.
     */
    private TMInputSuggestManager suggestManager = TMInputSuggestManager.getInstance();
    private ITMInputSuggestModel.SuggestObserver suggestObserver;
    /**
     * Maps fragment tags to fragment classes for newFragment. It is static and public, so every
     * instance shares it and any caller can change it.
     */
    public static final HashMap<String, Class<? extends TMBaseInputFragment>> fragmentMap = new HashMap<String, Class<? extends TMBaseInputFragment>>();
    static {
        fragmentMap.put(HISTORY_HOT_KEYWORD_FRAGMENT, TMInputMainFragment.class);
        fragmentMap.put(RELATIONWORDS_TEXT_FRAGMENT, TMSearchRelationFragment.class);
    }

    /**
     * Placeholder currently shown, set by callers; this class never changes it on its own.
     */
    private SearchHint selectedShadingHint;
    /**
     * Last received hint list: null until the first usable response, then cleared and refilled in
     * place, so anyone holding the list sees it change.
     */
    private List<SearchHint> shadingHintList;

    public GlobalInputModel(Intent intent) {
        super(intent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // Unregisters this model from the shared managers before dropping the references; the
        // request methods must not be called after this point.
        hotqueryManager.unregisterObserver(this);
        hotqueryManager = null;
        hintObserver = null;
        suggestManager.unregisterObserver(this);
        suggestManager = null;
        suggestObserver = null;
        suggestBean = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Fragment newFragment(String tag) {
        // Returns null for an unknown tag or when instantiation throws, and the failure is only
        // logged at info level.
        TMBaseInputFragment fragment = null;
        try {
            Class<? extends TMBaseInputFragment> cls = fragmentMap.get(tag);
            if (cls != null) {
                fragment = cls.newInstance();
            }
        } catch (Exception e) {
            Log.i(TAG, "tag = " + tag + " " + e.getMessage());
        }
        return fragment;
    }

    @Override
    public void requestRemoteShadingHint() {
        // Parameters are set on the shared singleton manager, so they hold whatever the last
        // caller set. The source comes from ChannelConfig for the current searchType.
        hotqueryManager.vmarketSrc = ChannelConfig.getInstance().getHotSuggestSrc(searchType);
        hotqueryManager.searchType = searchType;
        hotqueryManager.g_extendParam = gExtendParam;
        hotqueryManager.onRequest(this, BizContext.Global, EHotqueryAction.GET);

    }

    @Override
    public List<SearchHint> getShadingHintList() {
        return shadingHintList;
    }

    @Override
    public SearchHint getSelectedShadingHint() {
        return selectedShadingHint;
    }

    @Override
    public void setSelectedShadingHint(SearchHint selectedShadingHint) {
        this.selectedShadingHint = selectedShadingHint;
    }

    @Override
    public void registerHintObserver(HintObserver suggestHandler) {
        // Only one hint observer is held, and registering replaces the previous one.
        this.hintObserver = suggestHandler;
    }

    @Override
    public void unregisterHintObserver(HintObserver suggestHandler) {
        // Clears the held observer whatever argument is passed.
        this.hintObserver = null;
    }

    @Override
    public void onHotqueryProgressUpdate() {
        // 暂时不做处理
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onHotqueryReceived(HotqueryBean data) {
        // Failed responses, null responses and responses without placeholders are ignored, leaving
        // the previous hint list untouched and the observer uncalled.
        if (data == null || !data.success) {
            return;
        }
        PlaceHolderBean[] placeHolderList = data.getPlaceHolder();
        if (placeHolderList == null || placeHolderList.length <= 0) {
            return;
        }
        // The old list is cleared only once a response brings at least one placeholder.
        if (shadingHintList == null) {
            shadingHintList = new ArrayList<SearchHint>();
        } else {
            shadingHintList.clear();
        }
        for (PlaceHolderBean placeHolder : placeHolderList) {
            // A placeholder that throws while being copied, such as a null entry, is skipped, so
            // the list can be shorter than the array.
            try {
                SearchHint searchHint = new SearchHint(null);
                searchHint.query = placeHolder.query;
                searchHint.text = placeHolder.text;
                searchHint.manual = placeHolder.xiaoer;
                shadingHintList.add(searchHint);
            } catch (Exception e) {
                // do nothing
            }

        }
        // The observer is called only when at least one hint survived. Example: three placeholders
        // with one null entry give two hints and one callback.
        if (hintObserver != null && shadingHintList != null && shadingHintList.size() > 0) {
            hintObserver.onHintReceived(shadingHintList);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BizContext getBizContext() {
        return BizContext.Global;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isSuggestSuccess(SuggestBean result) {
        // Delegates unchanged: the result is accepted when it is non-null and its success flag is
        // set.
        return super.isSuggestSuccess(result);
    }

    @Override
    public SuggestBean getSuggestBean() {
        return suggestBean;
    }

    @Override
    public void requestRemoteSuggest(String suggestK) {
        // suggestK is the typed query. pro is cleared, and searchType and src both take the
        // model's searchType. getBucketId lets a stored preference bucket win over SearchBucket's
        // value.
        TMInputSuggestParams params = new TMInputSuggestParams(searchType);
        params.q = suggestK;
        params.bucketid = getBucketId();
        params.pro = null;
        params.searchType = searchType;
        params.src = searchType;
        params.g_extendParam = gExtendParam;
        suggestManager.onRequest(this, BizContext.Global, params);

    }

    @Override
    public void registerSuggestObserver(SuggestObserver suggestHandler) {
        this.suggestObserver = suggestHandler;
    }

    @Override
    public void unregisterSuggestObserver(SuggestObserver suggestHandler) {
        this.suggestObserver = null;
    }

    @Override
    public void onSuggestReceived(TMGetSuggestMtopAntiTask task, SuggestBean result) {
        // With no observer registered, the response is dropped and suggestBean keeps the earlier
        // response for local matching.
        if (suggestObserver == null || result == null || !result.success
                || !isSuggestSuccess(result)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("keyword", result.query);
        bundle.putSerializable("bean", result);
        // Stored before notifying, so the observer can already use getSuggestRn and
        // localSuggestMatchIntercept with this response.
        suggestBean = result;
        // Always addressed to the relation-words fragment tag, with the query under "keyword" and
        // the whole response under "bean".
        suggestObserver.onSuggestReceived(RELATIONWORDS_TEXT_FRAGMENT, bundle);

    }

}
