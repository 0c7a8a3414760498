/*
 * Model for the global search input screen. It maps fragment tags to fragment classes and requests
 * shading hints and suggestions through the hotquery and suggest managers, passing itself as their
 * observer. Results are forwarded to at most one registered HintObserver and one SuggestObserver.
 * shadingHintList is rebuilt on each usable hotquery response, and mCachedBean keeps the last
 * forwarded suggestion. onDestroy nulls both managers, so request methods must not be called after
 * it.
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

public class TMInputGlobalActivityModel extends TMAbstractActivityModel implements
        TMInputHotqueryMtopManager.HotqueryObserver, TMInputSuggestManager.SuggestAntiTaskOberver {

    private static final String TAG = TMInputGlobalActivityModel.class.getName();

    TMInputHotqueryMtopManager hintManager = TMInputHotqueryMtopManager.getInstance();
    private List<SearchHint> shadingHintList;

    private SearchHint shadingHint;
    private HintObserver hintObserver;

    /*
     * 联想词监听者
     */
    private SuggestObserver suggestObserver;
    private TMInputSuggestManager suggestManager;

    /**
     * Static and shared by all instances. newFragment creates fragments reflectively from these
     * classes.
     */
    public static final HashMap<String, Class<? extends TMBaseInputFragment>> fragmentMap = new HashMap<>();
    static {
        fragmentMap.put(TMInputGlobalActivityModel.HISTORY_HOT_KEYWORD_FRAGMENT, TMInputMainFragment.class);
        fragmentMap.put(TMInputGlobalActivityModel.RELATIONWORDS_TEXT_FRAGMENT, TMSearchRelationFragment.class);
    }

    public TMInputGlobalActivityModel(Intent intent) {
        super(intent);
        suggestManager = TMInputSuggestManager.getInstance();
    }

    @Override
    public BizContext getBizContext() {
        return BizContext.Global;
    }

    /**
     * Unregisters from each manager before nulling the reference, so no callback reaches this
     * model afterwards.
     */
    @Override
    public void onDestroy() {
        hintManager.unregisterObserver(this);
        hintManager = null;
        hintObserver = null;

        suggestManager.unregisterObserver(this);
        suggestManager = null;
        suggestObserver = null;
        mCachedBean = null;
    }

    /**
     * Returns null for an unmapped tag or when reflective creation throws. Mapped classes need an
     * accessible no-argument constructor.
     */
    @Override
    public Fragment newFragment(String tag) {
        TMBaseInputFragment en = null;

        try {
            Class<? extends TMBaseInputFragment> clz = fragmentMap.get(tag);

            if (clz != null) {
                en = clz.newInstance();
            }
        } catch (Exception e) {
            String text = "tag = " + tag + " " + e.getMessage();
        }
        return en;
    }

    /**
     * Copies the current search type, its market source and extend param onto the manager, then
     * issues a GET with this model as observer.
     */
    @Override
    public void requestRemoteShadingHint() {
        hintManager.vmarketSrc = TMSearchVMarketUtil.getInstance().getHotSuggestSrc(searchType);
        hintManager.searchType = searchType;
        hintManager.g_extendParam = gExtendParam;
        hintManager.onRequest(this, BizContext.Global, EHotqueryAction.GET);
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
    public void setSelectedShadingHint(SearchHint selectedShadingHint) {
        shadingHint = selectedShadingHint;
    }

    @Override
    public void registerHintObserver(HintObserver observer) {
        this.hintObserver = observer;
    }

    /**
     * Ignores the argument and clears whichever observer is registered.
     */
    @Override
    public void unregisterHintObserver(HintObserver observer) {
        hintObserver = null;
    }

    @Override
    public void onHotqueryProgressUpdate() {

    }

    @Override
    public void onHotqueryReceived(HotqueryBean data) {
        // A failed, null or empty response keeps the previous hint list untouched.
        if (data == null || !data.success) {
            return;
        }

        PlaceHolderBean[] placeHolderList = data.getPlaceHolder();

        if (placeHolderList == null || placeHolderList.length <= 0) {
            return;
        }

        // The existing list is cleared in place, so a reference obtained from getShadingHintList
        // sees the new contents.
        if (shadingHintList == null) {
            shadingHintList = new ArrayList<>();
        } else {
            shadingHintList.clear();
        }

        for (PlaceHolderBean placeHolder : placeHolderList) {
            // A placeholder that throws is skipped while the rest are kept. For example, three
            // placeholders with one failing yield two hints.
            try {
                SearchHint hint = new SearchHint(null);
                hint.query = placeHolder.query;
                hint.text = placeHolder.text;
                hint.manual = placeHolder.xiaoer;
                shadingHintList.add(hint);
            } catch (Exception e) {
            }
        }

        // The list can still be empty if every placeholder failed, and then no notification is
        // sent.
        if (hintObserver != null && shadingHintList != null && shadingHintList.size() > 0) {
            hintObserver.onHintReceived(shadingHintList);
        }
    }

    @Override
    public SuggestBean getSuggestBean() {
        return mCachedBean; // 直接返回缓存的联想词
    }

    /**
     * Each request carries the current search type, bucket id and extend param, with pro left
     * null.
     */
    @Override
    public void requestRemoteSuggest(String query) {
        TMInputSuggestParams req = new TMInputSuggestParams(searchType);
        req.q = query;
        req.bucketid = getBucketId();
        req.pro = null;
        req.searchType = searchType;
        req.g_extendParam = gExtendParam;
        suggestManager.onRequest(this, BizContext.Global, req);
    }

    @Override
    public void onSuggestReceived(TMGetSuggestMtopAntiTask mtopTask, SuggestBean data) {
        // All four conditions must hold. With no observer registered, the bean is not cached
        // either, and getSuggestBean keeps returning the previous one.
        if (suggestObserver != null && data != null && data.success && isDataAvailable(data)) {
            Bundle result = new Bundle();
            result.putString("keyword", data.query);
            result.putSerializable("bean", data);
            mCachedBean = data;// 缓存
            // The bundle carries the query under keyword and the bean under bean. It is addressed
            // to the relation-words fragment tag, which fragmentMap maps to
            // TMSearchRelationFragment.
            suggestObserver.onSuggestReceived(RELATIONWORDS_TEXT_FRAGMENT, result);
        }
    }

    @Override
    public void registerSuggestObserver(SuggestObserver observer) {
        this.suggestObserver = observer;
    }

    @Override
    public void unregisterSuggestObserver(SuggestObserver observer) {
        this.suggestObserver = null;
    }

    /**
     * Delegates unchanged to the superclass check used in onSuggestReceived.
     */
    @Override
    protected boolean isDataAvailable(SuggestBean bean) {
        return super.isDataAvailable(bean);
    }


}
