/*
 * Supplies the search input page with shading hints, keyword suggestions and the fragment classes
 * that display them. For the default and juapp search types, hints are taken from front-page
 * hints, or otherwise fetched by a background HintFetchTask. Every other search type gets its
 * hints from the hot-query placeholders instead. Suggestions are sent through the suggest manager
 * and return in onSuggestReceived. That method stores the last successful SuggestBean, so the next
 * request can send that bean's selected sku properties. Each result is delivered to a single
 * registered observer for its kind, and onDestroy cancels the hint task and releases the managers
 * and observers.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.tmall.wireless.module.search.network.HintDataResponse;
import com.tmall.wireless.module.search.network.SearchPlaceholderRequest;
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
import com.tmall.wireless.module.search.xbiz.input.network.FrontpageHintStore;
import com.tmall.wireless.module.search.xbiz.input.network.TMGetSuggestMtopAntiTask;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHotqueryMtopManager;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputSuggestManager;
import com.tmall.wireless.module.search.xconstants.SearchFromPage;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.ChannelConfig;
import com.tmall.wireless.module.search.xutils.DegradeConfig;
import com.tmall.wireless.module.search.xutils.SearchLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchInputModel extends BaseInputModel
        implements TMInputHotqueryMtopManager.HotqueryObserver,
        TMInputSuggestManager.SuggestAntiTaskOberver {

    private static final String LOG_TAG = SearchInputModel.class.getName();

    /**
     * Filled either by onHotqueryReceived, which reuses and clears the same list, or by
     * HintFetchTask, which replaces it with the response's list. Front-page hints are passed to
     * the observer but are never stored here.
     */
    private List<SearchHint> shadingHintList;

    private SearchHint selectedShadingHint;

    private ITMInputHintModel.HintObserver hintObserver;

    /**
     * Only one fetch runs at a time. A new task is started only when this is null, finished or
     * cancelled.
     */
    private HintFetchTask hintTask;

    /**
     * Maps a fragment tag to the fragment class newFragment creates for it.
     * "relation_text_fragment" is the same tag onSuggestReceived passes to the suggest observer.
     */
    public static final HashMap<String, Class<? extends TMBaseInputFragment>> fragmentMap;

    static {
        fragmentMap = new HashMap<String, Class<? extends TMBaseInputFragment>>();
        fragmentMap.put("history_hot_keyword_fragment",
                TMInputMainFragment.class);
        fragmentMap.put("relation_text_fragment",
                TMSearchRelationFragment.class);
    }

    private TMInputHotqueryMtopManager hotqueryManager = TMInputHotqueryMtopManager.getInstance();
    private TMInputSuggestManager suggestManager = TMInputSuggestManager.getInstance();
    private ITMInputSuggestModel.SuggestObserver suggestObserver;

    /**
     * Incremented once for each suggest request that is sent.
     */
    private int suggestRequestCount = 0;

    // -------------------------- 构造器 --------------------------

    public SearchInputModel(Intent intent) {
        super(intent);
    }

    @Override
    public BizContext getBizContext() {
        return BizContext.Search;
    }

    /**
     * hintTask is cancelled with interruption allowed before the observers are cleared, so a fetch
     * already running does not deliver hints after destruction. After this method, suggestManager
     * and hotqueryManager are null and must not be used again.
     */
    @Override
    public void onDestroy() {
        if (hintTask != null) {
            hintTask.cancel(true);
            hintTask = null;
        }
        hintObserver = null;

        hotqueryManager = null;

        suggestManager.unregisterObserver(this);
        suggestManager = null;
        suggestObserver = null;

        this.suggestBean = null;
    }

    /**
     * Returns null if the tag is not in fragmentMap. It also returns null if creating the instance
     * throws, in which case the error is only logged at info level.
     */
    @Override
    public Fragment newFragment(String tag) {
        TMBaseInputFragment fragment = null;
        try {
            Class<? extends TMBaseInputFragment> cls = fragmentMap.get(tag);
            if (cls != null) {
                fragment = cls.newInstance();
            }
        } catch (Exception e) {
            Log.i(LOG_TAG, "tag = " + tag + " " + e.getMessage());
        }

        return fragment;
    }

    // -------------------------- ITMInputHintModel接口 --------------------------

    @Override
    public void requestRemoteShadingHint() {
        if ("default".equals(searchType) || "juapp".equals(searchType)) {
            // If the front page already supplied hints, they are sent to the observer straight
            // away and nothing goes over the network. This branch calls hintObserver without a
            // null check, so an observer has to be registered beforehand.
            List<SearchHint> hintList = FrontpageHintStore.getHintFromFrontpage();
            if (hintList != null && hintList.size() > 0) {
                hintObserver.onHintReceived(hintList);
            } else {
                // A new fetch is started only if no earlier task is still pending or running, and
                // only while placeholder degrading is off. If degrading is on, no hint is
                // delivered at all.
                if ((hintTask == null || AsyncTask.Status.FINISHED == hintTask.getStatus() || hintTask
                        .isCancelled())) {
                    if (!DegradeConfig.getInstance().placeHolderDegrade) {
                        hintTask = new HintFetchTask();
                        hintTask.execute();
                    }
                }
            }
        } else {
            // Search types other than default and juapp take their hints from the hot-query
            // placeholders. The request is a GET in the Search context, and the answer arrives in
            // onHotqueryReceived.
            hotqueryManager.vmarketSrc =
                    ChannelConfig.getInstance().getHotSuggestSrc(searchType);
            hotqueryManager.searchType = searchType;
            hotqueryManager.g_extendParam = gExtendParam;
            hotqueryManager.onRequest(this, BizContext.Search, EHotqueryAction.GET);
        }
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
    public void setSelectedShadingHint(SearchHint hint) {
        this.selectedShadingHint = hint;
    }

    @Override
    public void registerHintObserver(ITMInputHintModel.HintObserver observer) {
        this.hintObserver = observer;
    }

    @Override
    public void unregisterHintObserver(ITMInputHintModel.HintObserver observer) {
        this.hintObserver = null;
    }

    // -------------------------- TMInputHotqueryMtopManager.HotqueryObserver接囗 --------------------------

    @Override
    public void onHotqueryProgressUpdate() {
    }

    /**
     * Responses that are null or unsuccessful, and responses with no placeholders, leave the
     * current hint list untouched.
     */
    @Override
    public void onHotqueryReceived(HotqueryBean bean) {
        if (bean == null || !bean.success) {
            return;
        }

        PlaceHolderBean[] hintBeans = bean.getPlaceHolder();
        if (hintBeans != null && hintBeans.length > 0) {
            if (shadingHintList == null) {
                shadingHintList = new ArrayList<SearchHint>();
            } else {
                shadingHintList.clear();
            }

            // Each placeholder is converted on its own, and one that throws is skipped. For
            // example, with three placeholders where one throws, two hints are kept and delivered.
            for (PlaceHolderBean hint : hintBeans) {
                try {
                    SearchHint item = new SearchHint(null);
                    item.query = hint.query;
                    item.text = hint.text;
                    item.manual = hint.xiaoer;

                    shadingHintList.add(item);
                } catch (Exception e) {
                    // filter exception
                }
            }
            // If every conversion failed, the list has already been cleared but the observer is
            // not notified.
            if (hintObserver != null && shadingHintList != null && shadingHintList.size() > 0) {
                hintObserver.onHintReceived(shadingHintList);
            }
        }
    }

    // -------------------------- ITMInputSuggestModel接口 --------------------------

    @Override
    public SuggestBean getSuggestBean() {
        return suggestBean;
    }

    @Override
    public void requestRemoteSuggest(String keyword) {
        // The sku property path is built from the previous suggestion, so it is only set when the
        // user is still on the same keyword.
        TMInputSuggestParams params = new TMInputSuggestParams(searchType);
        params.q = keyword;
        params.bucketid = getBucketId();
        params.pro = buildSkuPropertyPath(suggestBean, keyword);

        // status reports where the search was opened from: 1 for the home page, 2 for the search
        // result page, and 0 for anywhere else.
        if (SearchFromPage.FROM_HOME_PAGE.equals(fromPage)) {
            params.status = 1;
        } else if (SearchFromPage.FROM_SEARCH_RESULT_PAGE.equals(fromPage)) {
            params.status = 2;
        } else {
            params.status = 0;
        }

        params.searchType = searchType;
        params.g_extendParam = gExtendParam;

        suggestManager.onRequest(this, BizContext.Search, params);

        suggestRequestCount++;
    }

    @Override
    public void onSuggestReceived(TMGetSuggestMtopAntiTask task, SuggestBean bean) {
        // A bean is kept only if it is successful and an observer is registered. That stored bean
        // becomes the input to buildSkuPropertyPath on the next requestRemoteSuggest.
        if (suggestObserver != null && bean != null && bean.success && isSuggestSuccess(bean)) {
            Bundle data = new Bundle();
            data.putString("keyword", bean.query);
            data.putSerializable("bean", bean);
            suggestBean = bean;
            suggestObserver.onSuggestReceived("relation_text_fragment", data);

        }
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
    protected boolean isSuggestSuccess(SuggestBean suggestBean) {
        return super.isSuggestSuccess(suggestBean);
    }

    // -------------------------- 私有方法 --------------------------

    private class HintFetchTask extends AsyncTask<Void, Void, HintDataResponse> {
        /**
         * AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread,
         * so the observer is called on the main thread.
         */
        @Override
        protected HintDataResponse doInBackground(Void[] voids) {
            return requestHintData(voids);
        }

        @Override
        protected void onPostExecute(HintDataResponse result) {
            handleHintResponse(result);
        }

        protected HintDataResponse requestHintData(Void[] voids) {
            SearchPlaceholderRequest request = new SearchPlaceholderRequest();
            String areaCode = SearchLocation.areaCode;
            // A null areaCode is sent as an empty string.
            request.addParam("areaCode", areaCode != null ? SearchLocation.areaCode : "");
            request.addParam("searchType", searchType);
            HintDataResponse response = request.sendRequest();
            return response;
        }

        /**
         * A non-empty response replaces shadingHintList with the response's own list. A non-null
         * but empty response is reported as a failure alarm with its error code and message. A
         * null response is ignored without any report.
         */
        protected void handleHintResponse(HintDataResponse response) {
            if (response != null && response.hintData != null && response.hintData.size() > 0) {
                shadingHintList = response.hintData;
                if (hintObserver != null) {
                    hintObserver.onHintReceived(shadingHintList);
                }
            } else if (response != null) {
                AppMonitorStat.commitAlarmFailed("Search", "networkFailureMonitor",
                        "-155",
                        response.getErrorCode() + " " + response.getErrorMsg());
            }
        }


    }

    /**
     * Returns null in several cases: when the last suggestion was not a successful sku result,
     * when its query differs from the new one ignoring case, or when no value is selected.
     */
    private String buildSkuPropertyPath(SuggestBean suggestBean, String query) {
        String path = null;
        if (suggestBean != null && suggestBean.success && suggestBean.type.equals("sku")
                && suggestBean.sku != null) {
            // Joins the selected value of each sku property as "propertyId:valueId" pairs.
            if (suggestBean.query.equalsIgnoreCase(query)) {
                SkuBean bean = suggestBean.sku;
                StringBuilder pathBuilder = new StringBuilder();
                // Only the first selected value of each property is taken. For example, property
                // 10 with selected value 3 and property 20 with selected value 7 give "10:3;20:7",
                // and a property with no selected value adds nothing.
                for (SkuDetailBean detailBean : bean.pro) {
                    for (SkuSubDetailBean subDetailBean : detailBean.value) {
                        if (subDetailBean.is_selected) {
                            if (pathBuilder.length() != 0) {
                                pathBuilder.append(";");
                            }
                            pathBuilder.append(String.format("%d:%d", detailBean.id, subDetailBean.id));
                            break;
                        }
                    }
                }

                // If no value was selected, the builder is empty and the method returns null
                // rather than an empty string.
                if (pathBuilder.length() > 0) {
                    path = pathBuilder.toString();
                }
            }
        }
        return path;
    }
}
