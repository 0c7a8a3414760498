/*
 * Runs the item search for the search result page and turns its response into list rows and
 * page-level data. sendRequest builds a TMSearchItemRequestParam from the search parameter map by
 * reflection, then adds keyword, page, channel-dependent API settings and device details. A
 * SearchRequestTask then makes a blocking remote call on a background thread and wraps the outcome
 * in a ResultHolder. On the main thread, dinamic templates named in the response are queued for
 * download, and the result is either handled at once or parked while shouldPending is set;
 * setListener replays a parked result. Handling copies response fields into dataModel and converts
 * items into pageDataList rows, keeping a running total of rows per page in pageSizeArray. State
 * shared beyond this instance includes the static TMSearchResultActivity.argsForRealTime, the
 * static weexRequestParam and the DateUtils2 counters that space out the "upnew" date tips.
 */
package com.tmall.wireless.module.search.xmodel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.tempate.DinamicTemplateDownloaderCallback;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.TMNetworkUtil;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup;
import com.tmall.wireless.module.search.component.model.OreoSrpModel;
import com.tmall.wireless.module.search.component.support.RenderSupportChecker;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.dataobject.TimeSlotDO;
import com.tmall.wireless.module.search.date.DateUtils2;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbase.beans.ItemBean;
import com.tmall.wireless.module.search.xbase.beans.ItemSearchResultBean;
import com.tmall.wireless.module.search.xbase.beans.SortTypeBean;
import com.tmall.wireless.module.search.xbase.beans.response.TMSearchSearchProduceResponse;
import com.tmall.wireless.module.search.xbase.resultbean.ItemData;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbase.resultbean.NavhotData;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchResultMode;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchViewTypeMapping;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xutils.DegradeConfig;
import com.tmall.wireless.module.search.xutils.DeviceInfo;
import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.module.search.xutils.SearchLog;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

/**
 * keyword, preKeyword, currentPage, searchParams, searchResultBean, dataModel, dataList,
 * pageDataList and pageSizeArray come from TMSearchModel. This class fills them through the
 * parseDetailInformation and refreshItems overrides and through handleResult.
 */
public class TMSearchItemBusiness extends TMSearchModel {

    private static final String TAG = "TMSearchItemBusiness";

    /**
     * While true, deliverResult stores each finished result in pendingResult instead of handling
     * it. setShouldPending is the only place that changes it.
     */
    private boolean shouldPending = false;
    /**
     * Holds one deferred result only, so a newer result overwrites an older one that was never
     * handled. applyActiveTabs handles it and then clears it to null, which keeps it from being
     * replayed twice.
     */
    private ResultHolder pendingResult;

    public TMSearchItemBusiness(ITMSearchBusinessListener listener) {
        super(listener);
    }

    /**
     * Static, so it holds the last request built by any instance. It is assigned through this
     * inside sendRequest, after all parameter filling is done.
     */
    public static TMSearchItemRequestParam weexRequestParam;
    @Override
    public void sendRequest(int page) {
        Log.d(TAG, "send request");
        TMSearchItemRequestParam request = buildMinisiteList();
        // buildMinisiteList returns null when there are no parameters or when any value fails to
        // convert. The search then goes out with an empty parameter object, and only the fill
        // steps below set its fields.
        if (null == request) {
            request = new TMSearchItemRequestParam();
        }

        super.fillRequestParam(request);

        fillRequestParam(request);

        // The realtime args continuation is managed only for a page argument of 0 or 1. Other page
        // arguments send whatever args the reflective copy or the fill steps left in the request.
        if(page == 1 || page == 0){
            // A changed keyword drops the args kept from the previous search, so they cannot leak
            // into results for a different query. Both keywords must be non-empty for this reset
            // to happen.
            if(!TextUtils.isEmpty(preKeyword) && !TextUtils.isEmpty(keyword) && !(preKeyword.equals(keyword))){//如果上次keyword和此次不相等，重置args
                TMSearchResultActivity.argsForRealTime=null;
            }

            // page_no was set from currentPage by fillRequestParam. The first page always starts
            // without args. A later page reuses the args the last response stored in
            // parseDetailInformation, for example page argument 1 with currentPage 3.
            if(request.page_no == 1){
                request.args = null;
            }else if(!TextUtils.isEmpty(TMSearchResultActivity.argsForRealTime)){
                request.args = TMSearchResultActivity.argsForRealTime;
            }
        }

        // Starts the network round-trip timer. doRequest stops it only on API success, so failed
        // calls leave it open.
        AppMonitorStat.pushStat("Page_Search", "ItemList", "sNetworkRtt");

        // Assigned after filling completes, so readers see the final request, including args.
        this.weexRequestParam = request;

        // The request and page are passed as raw varargs. doRequest reads index 0 as the request
        // and index 1 as the autoboxed page, so the argument order here must not change.
        new SearchRequestTask().execute(request, page);
    }

    /**
     * Raw AsyncTask: doInBackground runs the blocking call off the main thread, and onPostExecute
     * hands the ResultHolder back on the main thread. All model state is therefore touched on the
     * main thread.
     */
    private class SearchRequestTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            return doRequest(objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            dispatchResult((ResultHolder) o);
        }



        /**
         * Classifies the response into resultCode 1 for API success, -2 for a system error and -1
         * for any other failure. requestType carries the page argument from sendRequest. response
         * is set in every branch, and data only on success.
         */
        protected ResultHolder doRequest(Object... objects) {
            TMSearchItemRequestParam request = (TMSearchItemRequestParam) objects[0];
            int is_more_data = (Integer) objects[1];
            RemoteBusiness business = RemoteBusiness.build(request);

            // syncRequest blocks until the remote call finishes. This is only acceptable because
            // the method runs inside doInBackground.
            MtopResponse response =  business.syncRequest();
            ResultHolder resultHolder = new ResultHolder();
            if(response.isApiSuccess()){
                AppMonitorStat.popStat("Page_Search", "ItemList", "sNetworkRtt");

                TMSearchSearchProduceResponse res = new TMSearchSearchProduceResponse();
                try{
                    // If parsing throws, the exception is only printed. res then carries no bean,
                    // but the holder below is still marked as a success.
                    ItemSearchResultBean data = com.alibaba.android.jsonlube.a.fromJson(response.getDataJsonObject(),ItemSearchResultBean.class);
                    res.setData(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
                resultHolder.resultCode = 1;
                resultHolder.response = response;
                resultHolder.requestType = is_more_data;
                resultHolder.data = res;
            }else if(response.isSystemError()){
                resultHolder.resultCode = -2;
                resultHolder.response = response;
                resultHolder.requestType = is_more_data;
                AppMonitorStat.commitAlarmFailed("Page_Search","search_item_list",response.getRetCode(),response.getRetMsg());
            }else{
                resultHolder.resultCode = -1;
                resultHolder.response = response;
                resultHolder.requestType = is_more_data;
                AppMonitorStat.commitAlarmFailed("Page_Search","search_item_list",response.getRetCode(),response.getRetMsg());
            }

            return resultHolder;
        }

        /**
         * Template parsing must run before delivery, because parseDinamicTemplates writes
         * dinamicInfo onto the parsed items, and parseItemList copies it into dataJson. Delivery
         * does not wait for downloads. If every template later fails, the callback delivers this
         * same holder again, now marked -1.
         */
        protected void dispatchResult(ResultHolder resultHolder){
            downloadTemplates2(resultHolder);    // 请求成功后下载模板
            deliverResult(resultHolder);
        }


        /**
         * Only successful results with matching raw and parsed item lists yield templates, and
         * only those reach the "tms_dinamic" template manager, which may fall back to an older
         * cached version. The callback acts only when the download finished and at least one
         * template was not already present. When every template failed, the result is marked
         * failed and delivered again. Otherwise a broadcast announces the new templates and the
         * counts are logged.
         */
        private void downloadTemplates2(final ResultHolder resultHolder){

            List<DinamicTemplate> templates = parseDinamicTemplates(resultHolder);

            if (templates != null && templates.size() > 0) {

                final int templateCount = templates.size();
                DTemplateManager.templateManagerWithModule("tms_dinamic").setCacheStrategy(DTemplateManager.CacheStrategy.STRATEGY_ALLOW_VERSION_DEGRADE);
                DTemplateManager.templateManagerWithModule("tms_dinamic").downloadTemplates(templates, new DinamicTemplateDownloaderCallback() {
                    @Override
                    public void onDownloadFinish(com.taobao.android.dinamic.tempate.c templateDowloadResult) {
                        // If every requested template already existed, nothing new was fetched, so
                        // no broadcast or re-delivery is needed.
                        if (templateDowloadResult.isFinished
                                && templateDowloadResult.alreadyExistTemplates.size() != templateCount) {

                            if (templateDowloadResult.totalFailedTemplates.size() == templateCount) {
                                // 模板下载失败
                                resultHolder.resultCode = -1;
                                // Clearing data and setting code -1 makes handleResult take its
                                // failure path through pageLoadFailed. It will not read the stale
                                // bean.
                                resultHolder.data = null;
                                AppMonitorStat.commitAlarmFailed("Page_Search","search_item_list",resultHolder.response.getRetCode(),resultHolder.response.getRetMsg());
                                deliverResult(resultHolder);
                            } else {

                                // Partial success still broadcasts. The logged counts show how
                                // many templates failed.
                                Intent intent = new Intent("action.dinamic.template.downloaded");
                                ApplicationHolder.getApplication().sendBroadcast(intent);

                                Log.e(TAG, String.format("isAllFinished=%b, failed=%d, success=%d, totalfailed=%d, totalsuccess=%d, alreadySuccess=%d",
                                        templateDowloadResult.isFinished,
                                        templateDowloadResult.failedTemplates.size(),
                                        templateDowloadResult.finishedTemplates.size(),
                                        templateDowloadResult.totalFailedTemplates.size(),
                                        templateDowloadResult.totalFinishedTemplates.size(),
                                        templateDowloadResult.alreadyExistTemplates.size()));
                            }

                        }
                    }
                });
            }
        }



        /**
         * Returns null for failed results, for a missing or empty productList, or on any
         * throwable. It may also return an empty list when no item uses the dinamic module. The
         * raw productList array and the parsed items array must have equal length, so that index i
         * refers to the same product in both. Each matching item with templateInfo gets its raw
         * JSON as dinamicInfo, and its template is added unless the list already contains it.
         */
        private List<DinamicTemplate> parseDinamicTemplates(ResultHolder resultHolder){
            try{
                if(resultHolder.resultCode != 1 ){
                    return null;
                }



                // The raw JSON is needed because the parsed bean does not expose the templateInfo
                // objects that this loop reads.
                JSONObject searchResultData = resultHolder.response.getDataJsonObject();
                List<DinamicTemplate> templateList = null;
                ItemSearchResultBean searchResultBean = ((ItemSearchResultBean)resultHolder.data.getData());
                if (searchResultData.has("productList") && !TextUtils.isEmpty(searchResultData.getString("productList"))) {
                    JSONArray itemArray = JSON.parseArray(searchResultData.getString("productList"));
                    if(itemArray == null || itemArray.size() <= 0){
                        return null;
                    }
                    if(searchResultBean == null || searchResultBean.items == null || searchResultBean.items.length <= 0){
                        return null;
                    }
                    // With differing lengths, index i could pair the wrong JSON with an item, so
                    // no templates are collected at all.
                    if(searchResultBean.items.length != itemArray.size()){
                        return null;
                    }

                    templateList = new ArrayList<>();
                    for(int i=0;i<itemArray.size();i++){
                        // Only items whose moduleName equals the dinamic list module's template
                        // name are checked for templateInfo.
                        if(TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_DINAMIC.getTemplateName().equals(searchResultBean.items[i].moduleName)){
                            com.alibaba.fastjson.JSONObject jsonData = itemArray.getJSONObject(i);
                            if (jsonData.containsKey("templateInfo")) {
                                searchResultBean.items[i].dinamicInfo = itemArray.getJSONObject(i);
                                DinamicTemplate template = new DinamicTemplate();
                                template.name = jsonData.getJSONObject("templateInfo").getString("name");
                                template.version = jsonData.getJSONObject("templateInfo").getString("version");
                                template.templateUrl = jsonData.getJSONObject("templateInfo").getString("url");
                                if(!templateList.contains(template)){
                                    templateList.add(template);
                                }
                            }
                        }



                    }

                }
                return templateList;
            }catch (Throwable e){
                Log.e(TAG, "download dinamic template error, throwable = " + Log.getStackTraceString(e));
            }





            return null;
        }

        /**
         * Decides between parking and handling. When shouldPending is set, only the latest holder
         * survives in pendingResult until setListener replays it.
         */
        private void deliverResult(ResultHolder resultHolder){
            if (isShouldPending()) {
                Log.d(TAG, "Pending Result");
                pendingResult = resultHolder;
            } else {
                Log.d(TAG, "Handle Result");
                handleResult(resultHolder);
            }
        }

    }

    /**
     * Sends a "ScrollToNextPage" assist event with the page index, keyword, bucket and category
     * ids and this page's item id list. When the current page is 1 or lower, that list is also
     * remembered as firstPageNidList and sent with every later event. For example, page 1 with
     * "11|22", then page 2 with "33", sends nidlistfirstpage "11|22" both times.
     */
    private void trackScrollToNextPage(ItemSearchResultBean itemSearchResultBean, String nidList) {
        HashMap args = new HashMap();
        args.put("pageIndex", String.valueOf(searchResultBean.page.currentPage));
        args.put("q", searchResultBean.keyWord);
        args.put("bucketId", itemSearchResultBean.bucketId);
        args.put("nidlist", nidList);
        args.put("catId", itemSearchResultBean.catId);
        args.put("industryId", itemSearchResultBean.industryId);
        args.put("catRootId", itemSearchResultBean.catRootId);
        args.put("mlrGroupScore", itemSearchResultBean.mlrGroupScore);
        if (searchResultBean.page.currentPage <= 1) {
            firstPageNidList = nidList;
        }
        args.put("nidlistfirstpage", firstPageNidList);
        SearchUserTrack.commitAssistEvent("ScrollToNextPage", args);
    }

    /**
     * Written only when a page numbered 1 or lower is tracked. It stays null if tracking never ran
     * for such a page.
     */
    private String firstPageNidList;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * After the base class stores the new listener, any parked result is handled, so a result that
     * arrived while pending reaches this listener.
     */
    @Override
    public void setListener(ITMSearchBusinessListener listener) {
        super.setListener(listener);
        applyActiveTabs();
    }

    /**
     * Setting false does not flush a parked result. That happens only in setListener through
     * applyActiveTabs.
     */
    public void setShouldPending(boolean shouldPending) {
        Log.d(TAG, "setShouldPending: " + shouldPending);
        this.shouldPending = shouldPending;
    }

    /**
     * Handles the parked result first and clears it afterwards. A second call therefore does
     * nothing.
     */
    private void applyActiveTabs() {
        if (pendingResult != null) {
            Log.d(TAG, "checkAndHandlePendingResult");
            handleResult(pendingResult);
            pendingResult = null;
        }
    }

    /**
     * Codes -1 and -2 report the failure with "-153" and the server's ret code and message, then
     * stop. On success, searchResultBean must be assigned before handleResponse and
     * handleSearchResult run, because those base class steps read it. The page argument is passed
     * on as the request type.
     */
    private void handleResult(ResultHolder resultHolder) {

        if (resultHolder.resultCode == -1 || resultHolder.resultCode == -2) {
            pageLoadFailed("-153",resultHolder.response.getRetCode(), resultHolder.response.getRetMsg());
            return;
        }

        searchResultBean = (ItemSearchResultBean) resultHolder.data.getData();
        handleResponse((String) null);
        handleSearchResult(resultHolder.requestType);

    }

    /**
     * A supermarket channel switches to the chaoshi API with from "chaoshi", v 3 and 20 items per
     * page. All other channels use from "app", 10 items per page and v 4, which is set at the end.
     * Debug and bucket overrides come from the "search" preferences, and a bad value is ignored.
     * For example, a bucket_id of "abc" makes Long.parseLong throw and leaves the field as it was.
     */
    private void fillRequestParam(TMSearchItemRequestParam request) {
        request.q = keyword;
        request.page_no = currentPage;

        Context context = ApplicationHolder.getApplication();
        //判断是否是超市query
        if (SearchHelper.isChaoshiSearchType(searchParams.get("channel"))) {
            request.API_NAME = "mtop.tmall.search.chaoshiProduct";
            request.from = "chaoshi";
            request.v = 3;
            request.page_size = 20;
        } else {
            request.from = "app";
            request.page_size = 10;
        }

        SharedPreferences sharedPreferences = null;
        String sp_name = "search";
        try {
            sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
            String is_debug = sharedPreferences.getString("search_debug", null);
            // Only a stored value changes is_debug. Boolean.parseBoolean turns any text other than
            // a case-insensitive "true" into false.
            if (is_debug != null) {
                request.is_debug = Boolean.parseBoolean(is_debug);
                ChunkedLog.debug("tm_search_param_is_debug@", request.is_debug ? "true" : "false");
            }
        } catch (Exception e) {
        }

        try {
            sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences(sp_name, Context.MODE_PRIVATE);
            String bucket_id = sharedPreferences.getString("bucket_id", null);
            if (!TextUtils.isEmpty(bucket_id)) {
                request.bucket_id = Long.parseLong(bucket_id);
                ChunkedLog.debug("tm_search_param_bucket_id", "" + request.bucket_id);
            }
        } catch (Exception e) {
        }

        // The operator name is sent only when the telephony service exists and reports a non-empty
        // name.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getNetworkOperatorName())) {
            request.sp_type = telephonyManager.getNetworkOperatorName();
        }
        request.net_type = TMNetworkUtil.getNetworkTypeName();
        // Screen size is sent as width x height, for example "1080x1920".
        request.screen = DeviceInfo.getSCREEN_WIDTH(context) + "x" + DeviceInfo.getSCREEN_HEIGHT(context);
        // v 4 is set here only for non-chaoshi channels, so the chaoshi branch keeps its v 3.
        if (!SearchHelper.isChaoshiSearchType(searchParams.get("channel"))) {
            request.v = 4;
        }
    }


    /**
     * Copies each entry of the search parameter map into the same-named field declared directly on
     * TMSearchItemRequestParam; getDeclaredFields does not include inherited fields. The field's
     * type text from Class.toString is "int" for primitives and "class java.lang.Integer" for
     * boxed types, so endsWith matches both. Keys without a matching field, and fields of other
     * types, are ignored. Any conversion failure, such as "abc" for an int field, abandons the
     * whole object and returns null after logging and an alarm.
     */
    protected TMSearchItemRequestParam buildMinisiteList() {
        if (searchParams != null && searchParams.getParamsMap() != null) {
            final Map<String, String> requestParams = searchParams.getParamsMap();
            // The map is serialized only to detect empty parameters. The actual values are read
            // one by one through searchParams.get below.
            String paramString = JSON.toJSONString(requestParams);
            if (TextUtils.isEmpty(paramString)) {
                SearchLog.logError("search.searchitems", "parseMap2Param() paramString is empty");
                AppMonitorStat.commitAlarmFailed("Page_Search","search_item_list","data_err","search_param_empty");
            } else {
                try {
                    TMSearchItemRequestParam baseParam = new TMSearchItemRequestParam();
                    Class class1 = baseParam.getClass();
                    Iterator<String> keys = requestParams.keySet().iterator();
                    while (keys.hasNext()){
                        String key = keys.next();
                        // Every key scans all declared fields. Only an exact name match assigns a
                        // value, and the value comes from searchParams.get(key), not from the map
                        // entry.
                        for (Field field : class1.getDeclaredFields()) {
                            if(field.getName().equals(key)){
                                field.setAccessible(true);
                                String type = field.getType().toString();
                                String defaultValue = searchParams.get(key);
                                if(type.endsWith("int") || type.endsWith("Integer")){
                                    field.setInt(baseParam,Integer.parseInt(defaultValue));
                                }else if(type.endsWith("long") || type.endsWith("Long")){
                                    field.setLong(baseParam,Long.parseLong(defaultValue));
                                }else if(type.endsWith("boolean")){
                                    field.setBoolean(baseParam,Boolean.parseBoolean(defaultValue));
                                }else if(type.endsWith("double") || type.endsWith("Double")){
                                    field.setDouble(baseParam,Double.parseDouble(defaultValue));
                                }else if(type.endsWith("String")){
                                    field.set(baseParam,defaultValue);
                                }
                            }
                        }
                    }
                    return baseParam;
                } catch (Exception e) {
                    SearchLog.logErrorWithThrowable("search.searchitems","parseMap2Param() exception", e);
                    AppMonitorStat.commitAlarmFailed("Page_Search","search_item_list","data_err","search_param_err");
                }
            }
        }
        return null;
    }

    /**
     * Runs after the base parsing, when searchResultBean is set. Flags and style are copied for
     * every page. Header, module, sort and category data are taken only when currentPage is 1 or
     * lower, so later pages keep the first page's values. The realtime args are refreshed every
     * time for the next request. pageSizeArray keeps running totals: pages of 10 and 8 counted
     * rows give entries 0→10 and 1→18.
     */
    @Override
    public void parseDetailInformation() {
        super.parseDetailInformation();
        if(searchResultBean != null){
            final ItemSearchResultBean tmpItemSearchResultBean = (ItemSearchResultBean) searchResultBean;

            dataModel.isCSPU = tmpItemSearchResultBean.isCspu;
            dataModel.isSPU = tmpItemSearchResultBean.isSpuRemark;
            dataModel.style = tmpItemSearchResultBean.style;
            dataModel.showFunnySearch = tmpItemSearchResultBean.showFunnySearch;

            // Module data maps get their "_version", "rn" and "global_data" entries here, before
            // the groups are stored in dataModel below.
            fillOreoModelData(tmpItemSearchResultBean);

            /**
             * 检查时候要降级
             * 跟orange无关
             */
            DegradeConfig.getInstance().checkDegrade(tmpItemSearchResultBean.appSwitcher);

            if (currentPage <= 1) {
                dataModel.hotData = tmpItemSearchResultBean.hotData;//热词
                dataModel.popLayerBean = tmpItemSearchResultBean.popLayerBean;//备用的地址输入popLayerBean
                dataModel.splitq = tmpItemSearchResultBean.splitq;//问号分割Model
                dataModel.aboveSegmentOreoModel = tmpItemSearchResultBean.aboveSegmentOreoModel;//ModuleList列表上面的Model
                // Each group is cached as soon as it is assigned. Modules with empty moduleContent
                // are skipped by cacheOreoModels.
                cacheOreoModels(dataModel.aboveSegmentOreoModel);
                dataModel.belowSegmentOreoModel = tmpItemSearchResultBean.belowSegmentOreoModel;//ModuleList列表下面的Model
                cacheOreoModels(dataModel.belowSegmentOreoModel);
                dataModel.aboveSrpOreoModel = tmpItemSearchResultBean.aboveSrpOreoModel;//Srp列表通投模块上面的Model
                cacheOreoModels(dataModel.aboveSrpOreoModel);
                dataModel.landingPageOreoModel = tmpItemSearchResultBean.cmSearchLandingPage;//LandingPage
                dataModel.belowSrpOreoModel = tmpItemSearchResultBean.belowSrpOreoModel;//Srp列表通投模块下面的Model
                cacheOreoModels(dataModel.belowSrpOreoModel);

                dataModel.locationServiceNotice = tmpItemSearchResultBean.locationServiceNotice;
                dataModel.promptResults = tmpItemSearchResultBean.promptResults;
                dataModel.showSrpDetail = tmpItemSearchResultBean.showSrpDetail;
                dataModel.searchBarIcon = tmpItemSearchResultBean.searchBarIcon;

                dataModel.tpId = tmpItemSearchResultBean.tpid;
                dataModel.userAreaCode = tmpItemSearchResultBean.userAreaCode;
                dataModel.style = tmpItemSearchResultBean.style;
                dataModel.extraBubbleActionUrl = tmpItemSearchResultBean.bottomBtnUrl;
                dataModel.extraBubbleImageUrl = tmpItemSearchResultBean.bottomBtnIcon;
                dataModel.industryId = tmpItemSearchResultBean.industryId;
                dataModel.catId = tmpItemSearchResultBean.catId;
                dataModel.mlrGroupScore = tmpItemSearchResultBean.mlrGroupScore;
                dataModel.catRootId = tmpItemSearchResultBean.catRootId;

                // Sort data is applied only on the first page. buildItemData depends on
                // dataModel.sortParam and isSelected for its upnew tips.
                applySortType();
            }

            //更新args
            TMSearchResultActivity.argsForRealTime=tmpItemSearchResultBean.args;

            // parseItemList must run after the sort fields are set, because buildItemData reads
            // them while building rows.
            int pageSize = parseItemList();

            // Each new entry is keyed by the next index and holds the previous total plus this
            // page's count.
            if (pageSizeArray.size() > 0) {
                pageSizeArray.append(pageSizeArray.size(),
                        pageSize + pageSizeArray.valueAt(pageSizeArray.size() - 1));
            } else {
                pageSizeArray.append(0, pageSize);
            }


        }
    }


    private boolean isShouldPending() {
        return shouldPending;
    }

    /**
     * resultCode is 1 for success, -1 for failure (including failed template downloads) and -2 for
     * a system error. requestType is the page argument given to sendRequest. data is only filled
     * for successful responses.
     */
    private static class ResultHolder {
        int resultCode;
        int requestType;
        MtopResponse response;
        BaseOutDo data;
    }

    /**
     * Stores every module with non-empty moduleContent in the Oreo cache under its moduleName, as
     * an online, valid entry with UI caching turned off. A null, missing or empty group is a
     * no-op.
     */
    private void cacheOreoModels(OreoDataModelGroup group) {
        if (group != null
                && group.modules != null
                && group.modules.length != 0) {
            OreoDataModel[] models = group.modules;
            for (OreoDataModel model : models) {
                if (TextUtils.isEmpty(model.moduleContent)) {
                    continue;
                }

                OreoEntity entity = new OreoEntity();
                entity.disableUiCache = true;
                entity.env = "online";
                entity.isValid = true;
                entity.oreoName = model.moduleName;
                entity.oreoData = model.moduleContent;
                OreoCacheManager.getInstance().putCacheEntry(model.moduleName, entity, false);
            }
        }
    }

    /**
     * Maps one ItemBean onto a new SearchItemDO and may add an upnew date tip row to pageDataList
     * first. The caller appends the item afterwards, so the tip lands directly before it.
     * preItemData is the last row of dataList from before this page, and it is the same for every
     * item on the page.
     */
    private SearchItemDO buildItemData(ItemSearchResultBean itemSearchResultBean, SearchItemDO preItemData, ItemBean itemBean) {
        SearchItemDO target = new SearchItemDO();
        target.highlightTitle = searchResultBean.highlightTitle;
        if (!TextUtils.isEmpty(itemBean.titleNew)) {
            // \r\n is replaced first so a Windows line break becomes one space, not two. For
            // example "a\r\nb" becomes "a b".
            target.title = itemBean.titleNew.replaceAll("\r\n", " ").replaceAll("\n", " ").replaceAll("\r", " ");
        }
        if (itemBean.sellPro != null && itemBean.sellPro.length > 0){
            target.sell_pro = new ArrayList<String>(itemBean.sellPro.length);
            target.sell_pro.addAll(Arrays.asList(itemBean.sellPro));
        }
        target.rn = itemSearchResultBean.rn;
        target.price = itemBean.price;
        target.originalPrice = itemBean.originalPrice;
        target.showPrice = buildPriceSpanned(itemBean);
        target.apiStandardCatItemList = itemBean.apiStandardCatItemList;

        target.gid = itemBean.gid;
        target.selled = itemBean.soldNew;
        target.vSelled = itemBean.vSelled;
        target.url = itemBean.url;
        target.longPic = itemBean.vimg;
        target.picUrl = itemBean.img;
        target.imgBelow = itemBean.imgBelow;
        target.itemId = itemBean.itemId + "";
        target.nick = itemBean.nick;
        target.shopName = itemBean.shopName;
        target.recommend = itemBean.recommend;
        target.expressInfo = itemBean.expressInfo;
        target.darenContent = itemBean.darenContent;
        // 超品信息
        target.chaopinPic = itemBean.chaopinPic;
        target.chaopinVPic = itemBean.chaopinVPic;
        target.iconBeans = itemBean.iconBeans;
        target.reduce = itemBean.reduce;
        target.reduceUrl = itemBean.reduceUrl;
        // super market
        target.skuInfoList = itemBean.skuInfoList;
        target.skuInfoDefaultCount = itemBean.skuInfoDefaultCount;


        if (preItemData != null && !TextUtils.isEmpty(preItemData.chaopinPic)) {
            target.preItemIsChaopin = true;
        } else {
            target.preItemIsChaopin = false;
        }
        // 达人
        target.darenAction = itemBean.darenAction;
        target.darenHeadImg = itemBean.darenHeadImg;
        target.darenNick = itemBean.darenNick;
        String spuFst = itemBean.spuFst;
        // A tip is added only for an 8-character spuFst while the selected sort is "upnew", when
        // that date differs from the last tip's date, and when at least 6 row positions have
        // passed since the last tip. For example, lastNewPosition 0 and indexOfUpNew 6 give 6 - 0
        // ≥ 6, so a tip is added, lastNewPosition becomes 6 and the counter moves to 7. The item
        // itself then moves it to 8.
        if (!TextUtils.isEmpty(spuFst) && 8 == spuFst.length()
                && dataModel.isSelected && dataModel.sortParam.equals("upnew")
                && !DateUtils2.isNewTimeEquals(spuFst)
                && DateUtils2.indexOfUpNew - DateUtils2.lastNewPosition >= 6) {
            // 显示上新时间
            DateUtils2.lastNewPosition = DateUtils2.indexOfUpNew;
            DateUtils2.lastNewTime = spuFst;
            SearchItemDO newTipsData = new SearchItemDO();
            newTipsData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_NEW_TIPS.getType();
            newTipsData.spuDate = DateUtils2.getDate(spuFst);
            newTipsData.spuWeek = DateUtils2.getWeek(spuFst);
            // 更新指针下标
            pageDataList.add(newTipsData);
            DateUtils2.indexOfUpNew++;
        } else {
            target.spuDate = null;
            target.spuWeek = null;
        }
        if (!TextUtils.isEmpty(itemBean.location)) {
            // Keeps the text after the first space of the trimmed location, so "Province City"
            // becomes "City". A location with no space is kept whole.
            String location = itemBean.location.trim();
            int n = location.indexOf(" ");
            if (n != -1){
                n++;
                target.area = new String(location.substring(n));
            } else {
                target.area = location;
            }
        }
        target.seller_loc = itemBean.sellerLoc;
        target.spu_id = itemBean.spuId + "";
        target.shopId = itemBean.shopId;
        target.sellerId = itemBean.sellerId;
        target.bucket_id = itemBean.bucketId + "";
        target.realTimeSuggestClickData = itemBean.clickData;
        // A non-zero timestamp, in milliseconds, is turned into the hour and minute of the
        // device's default time zone. Zero leaves realTime null.
        if(itemBean.u2iTimestamp != 0) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(itemBean.u2iTimestamp);
            target.realTime = new TimeSlotDO();
            target.realTime.hour = calendar.get(Calendar.HOUR_OF_DAY);
            target.realTime.minute = calendar.get(Calendar.MINUTE);
        }
        target.u2iFlag = itemBean.u2iFlag;
        target.spuFlag = itemBean.spuFlag;
        // 同城
        target.poiDistance = itemBean.poiDistance;
        target.poiAddrDetail = itemBean.poiAddrDetail;

        target.userRate = itemBean.userRate;
        target.topListUrl = itemBean.topListUrl;
        target.moreSellerFlag = itemBean.moreSellerFlag;
        target.cspuid = itemBean.cspuid;

        target.recommendDesc = itemBean.recommendDesc;
        target.recommendDescription = itemBean.recommendDescription;
        target.titlePreIconList = itemBean.titlePreIconList;
        target.titlePreIconFlowList = itemBean.titlePreIconFlowList;
        target.listIcon = itemBean.listIcon;
        target.flowIcon = itemBean.flowIcon;
        target.topIconList = itemBean.topIconList;
        target.commonIconList = itemBean.commonIconList;
        target.bottomIconList = itemBean.bottomIconList;
        target.benefitIconList = itemBean.benefitIconList;

        target.endorsement = itemBean.endorsement;
        target.topCat = itemBean.topCat;
        target.detailExtraParams = itemBean.detailExtraParams;

        // Every built item advances the shared row counter that the tip spacing check above
        // measures against.
        DateUtils2.indexOfUpNew++;

        // The value is split on runs of spaces and used only when it gives exactly 129 tokens: the
        // first is parsed as an int into sortEncodeId, the remaining 128 as floats into
        // sortShopVec. A parse error is printed and leaves the arrays partly filled.
        if (!TextUtils.isEmpty(itemBean.tmallAlgoResort)){
            String[] vestStr = itemBean.tmallAlgoResort.split(" +");
            if (vestStr != null && vestStr.length == 129){
                target.sortEncodeId = new int[1];
                target.sortShopVec= new float[128];
                try {
                    int i = 0;
                    target.sortEncodeId[i] = Integer.valueOf(vestStr[i++]);
                    for(; i < 129; i++){
                        target.sortShopVec[i-1] = Float.valueOf(vestStr[i]);
                    }
                } catch (Throwable t){
                    t.printStackTrace();
                }
            }
        }
        return target;
    }

    /**
     * Returns null when the item has no nav hot entries. Otherwise it copies each entry's id, name
     * and type, stamps rn and the entry's position k, and advances the row counter so the tip
     * spacing also counts this row.
     */
    private SearchItemDO buildNaviHotItem(ItemSearchResultBean itemSearchResultBean, ItemBean itemBean) {
        SearchItemDO target = null;
        if (itemBean.navHotList != null && itemBean.navHotList.length > 0) {
            target = new SearchItemDO();
            ArrayList<TMNaviHotInfo> tmNaviHotInfoArrayList = new ArrayList<>();
            for (int k = 0; k < itemBean.navHotList.length; k++) {
                TMNaviHotInfo tmNaviHotInfo = new TMNaviHotInfo();
                tmNaviHotInfo.id = itemBean.navHotList[k].id;
                tmNaviHotInfo.name = itemBean.navHotList[k].name;
                tmNaviHotInfo.type = itemBean.navHotList[k].type;
                tmNaviHotInfo.rn = itemSearchResultBean.rn;
                tmNaviHotInfo.index = k;
                tmNaviHotInfoArrayList.add(tmNaviHotInfo);
            }
            target.naviHot = tmNaviHotInfoArrayList;
            DateUtils2.indexOfUpNew++;
        }

        return target;
    }

    /**
     * Keeps the item's srp module only when both its waterfall and list renderers are supported,
     * it has data, each layout has a positive height or ratio, and its position is not negative.
     * Otherwise it returns null and the caller drops the row.
     */
    private SearchItemDO buildSrpItem(ItemBean itemBean) {
        SearchItemDO target = null;
        OreoSrpModel srpModule = itemBean.srpModule;
        if (srpModule != null &&
                RenderSupportChecker.isRenderSupport(srpModule.moduleNameWaterflow) &&
                RenderSupportChecker.isRenderSupport(srpModule.moduleNameList) &&
                srpModule.data != null &&
                (srpModule.heightList > 0 || srpModule.ratioList > 0) &&
                (srpModule.heightWaterflow > 0 || srpModule.ratioWaterflow > 0) &&
                srpModule.position >= 0) {
            target = new SearchItemDO();
            target.srpModule = srpModule;
        }
        return target;
    }

    /**
     * Rebuilds pageDataList for the current page and returns how many rows were counted. The items
     * array is mapped by module type. Only when items is missing or empty does the module list
     * fallback run. Items with an unknown moduleName are skipped. Tip rows added by buildItemData
     * and rows from GUIDE_TYPE_SUPERMARKET_MULTI_COLUMN are added but do not raise the count.
     * After parsing, a tracking event may be sent. Returns 0 when there is no bean.
     */
    private int parseItemList() {
        if(searchResultBean != null){
            AppMonitorStat.pushStat("Page_Search", "ItemList", "sParseItem");
            final ItemSearchResultBean tmpItemSearchResultBean = (ItemSearchResultBean) searchResultBean;
            final int pageSize;
            // The list is reused and cleared for each page, so it holds only this page's rows.
            if(pageDataList == null){
                pageDataList = new ArrayList<Object>();
            }else{
                pageDataList.clear();
            }
            int tempIndexOfItemInPage = 0;
            if (tmpItemSearchResultBean.items != null && tmpItemSearchResultBean.items.length > 0) {
                SearchItemDO preItemData = null;
                // Only a SearchItemDO at the end of dataList is used as the previous item.
                // Otherwise chaopin adjacency starts out false.
                if(dataList != null && dataList.size() > 0 && dataList.get(dataList.size() - 1) instanceof SearchItemDO) {
                    preItemData = (SearchItemDO) dataList.get(dataList.size() - 1);
                }

                for (ItemBean itemBean : tmpItemSearchResultBean.items) {
                    SearchItemDO itemData;
                    TMSearchViewTypeMapping tmSearchViewTypeMapping = TMSearchViewTypeMapping.check(itemBean.moduleName);
                    if (null != tmSearchViewTypeMapping)
                        switch (tmSearchViewTypeMapping) {
                            case GUIDE_TYPE_NAVI_HOT:
                                SearchItemDO hotData = buildNaviHotItem(tmpItemSearchResultBean, itemBean);
                                if(hotData != null) {
                                    hotData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_NAVI_HOT.getType();
                                    pageDataList.add(hotData);
                                    ++tempIndexOfItemInPage;
                                }
                                break;
                            case GUIDE_TYPE_NORMAL:
                                itemData = buildItemData(tmpItemSearchResultBean, preItemData, itemBean);
                                // Grid style renders a normal item as GUIDE_TYPE_ITEM, the
                                // waterfall card; any other style keeps the GUIDE_TYPE_NORMAL row.
                                if(TextUtils.equals(tmpItemSearchResultBean.style, TMSearchResultMode.MODE_GRID.getStyle())) {
                                    //瀑布流 图片自适应
                                    itemData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_ITEM.getType();
                                } else {
                                    itemData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_NORMAL.getType();
                                }
                                pageDataList.add(itemData);
                                ++tempIndexOfItemInPage;
                                break;
                            case GUIDE_TYPE_ITEM:
                                itemData = buildItemData(tmpItemSearchResultBean, preItemData, itemBean);
                                itemData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_ITEM.getType();
                                pageDataList.add(itemData);
                                ++tempIndexOfItemInPage;
                                break;
                            case GUIDE_TYPE_CHAOSHI:
                            case GUIDE_TYPE_SUPER_MARKET_CONVERGE_ITEM:
                                itemData = buildItemData(tmpItemSearchResultBean, preItemData, itemBean);
                                // With converge entries the row becomes a converge card, and each
                                // entry is stamped with the page's rn and the parent item's image.
                                // Without them it is a plain supermarket row.
                                if (itemBean.convergeItem != null && itemBean.convergeItem.size() > 0) {
                                    itemData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_SUPER_MARKET_CONVERGE_ITEM.getType();
                                    itemData.convergeItem = itemBean.convergeItem;
                                    for (Converge converge : itemData.convergeItem) {
                                        converge.rn = tmpItemSearchResultBean.rn;
                                        converge.picUrl = itemBean.img;
                                    }

                                } else {
                                    itemData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_SUPER_MARKET.getType();
                                }
                                pageDataList.add(itemData);
                                ++tempIndexOfItemInPage;
                                break;
                            case GUIDE_TYPE_COUDAN:
                                itemData = buildItemData(tmpItemSearchResultBean, preItemData, itemBean);
                                itemData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_COUDAN.getType();
                                pageDataList.add(itemData);
                                ++tempIndexOfItemInPage;
                                break;
                            case GUIDE_TYPE_STANDARD_CAT:
                                itemData = buildItemData(tmpItemSearchResultBean, preItemData, itemBean);
                                if(itemData != null) {
                                    itemData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_STANDARD_CAT.getType();
                                    itemData.titleFeature = itemBean.subTitle;
                                    itemData.featureIcon = itemBean.featureIcon;
                                    itemData.apiStandardCatItemList = itemBean.apiStandardCatItemList;
                                    pageDataList.add(itemData);
                                    ++tempIndexOfItemInPage;
                                }
                                break;
                            case GUIDE_TYPE_LIST_MODULE_DINAMIC:
                                itemData = buildItemData(tmpItemSearchResultBean, preItemData, itemBean);
                                if(itemData != null) {
                                    itemData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_DINAMIC.getType();
                                    itemData.titleFeature = itemBean.subTitle;
                                    itemData.featureIcon = itemBean.featureIcon;
                                    itemData.apiStandardCatItemList = itemBean.apiStandardCatItemList;
                                    itemData.dataJson = itemBean.dinamicInfo;
                                    pageDataList.add(itemData);
                                    ++tempIndexOfItemInPage;
                                }
                                break;
                            case GUIDE_TYPE_LIST_MODULE_V740:
                                itemData = buildItemData(tmpItemSearchResultBean, preItemData, itemBean);
                                if(itemData != null) {
                                    itemData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_LIST_MODULE_V740.getType();
                                    itemData.titleFeature = itemBean.subTitle;
                                    itemData.featureIcon = itemBean.featureIcon;
                                    itemData.apiStandardCatItemList = itemBean.apiStandardCatItemList;
                                    pageDataList.add(itemData);
                                    ++tempIndexOfItemInPage;
                                }
                                break;
                            case GUIDE_TYPE_DYNAMIC_COMPONENT:
                                SearchItemDO srpItem = buildSrpItem(itemBean);
                                if(srpItem != null) {
                                    srpItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_DYNAMIC_COMPONENT.getType();
                                    pageDataList.add(srpItem);
                                    ++tempIndexOfItemInPage;
                                }
                                break;
                            case GUIDE_TYPE_SUPERMARKET_MULTI_COLUMN:
                                // These rows are used only when the page style is multi-column. In
                                // any other style they are dropped.
                                if(TextUtils.equals(TMSearchResultMode.MODE_MULTI_COLUMN.getStyle(),
                                        ((ItemSearchResultBean) searchResultBean).style)){
                                    itemData = buildItemData(tmpItemSearchResultBean, preItemData, itemBean);
                                    if (itemData != null) {
                                        itemData.apiStandardCatItemList = itemBean.apiStandardCatItemList;
                                        itemData.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_SUPERMARKET_MULTI_COLUMN.getType();
                                        pageDataList.add(itemData);
                                    }
                                }
                                break;
                        }
                }
            } else {
                // 模块列表中的条目不计入本页数量
                if( tmpItemSearchResultBean.itemList != null && tmpItemSearchResultBean.itemList.modules != null
                        && tmpItemSearchResultBean.itemList.modules.size() > 0){
                    for(int i=0;i<tmpItemSearchResultBean.itemList.modules.size();i++){
                        ModuleItem moduleItem = tmpItemSearchResultBean.itemList.modules.get(i);
                        if(moduleItem != null && moduleItem.data != null){
                            // Global modules are recognised by their waterfall and list names,
                            // with or without the "search/" prefix on both. If the data cannot be
                            // converted to ItemData, the module is silently skipped.
                            if((("search/weapp_waterFlow_tmallhk_vpic".equals(moduleItem.flowModuleName) ||
                                    "search/weapp_waterFlow_tmallhk".equals(moduleItem.flowModuleName)) &&
                                    "search/weapp_list_tmallhk".equals(moduleItem.listModuleName)) ||
                                    (("weapp_waterFlow_tmallhk_vpic".equals(moduleItem.flowModuleName) ||
                                    "weapp_waterFlow_tmallhk".equals(moduleItem.flowModuleName)) &&
                                    "weapp_list_tmallhk".equals(moduleItem.listModuleName))){
                                ItemData data = null;
                                try {
                                    data = JSON.toJavaObject(moduleItem.data, ItemData.class);
                                } catch (Exception e) {
                                }
                                if (data != null) {
                                    moduleItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_GLOBAL.getType();
                                    if (!TextUtils.isEmpty(data.title)) {
                                        data.title = data.title.replaceAll("\r\n", " ").replaceAll("\n", " ").replaceAll("\r", " ");
                                    }
                                    moduleItem.rn = tmpItemSearchResultBean.rn;
                                    moduleItem.moduleData = data;
                                    pageDataList.add(moduleItem);
                                }
                            }else if("native_TMCNavHotWaterfallView".equals(moduleItem.flowModuleName) &&
                                    "native_TMCNavHotListView".equals(moduleItem.listModuleName)){
                                // A nav hot module is kept only when its converted data has a
                                // non-empty navHotList.
                                NavhotData navhotData = JSON.toJavaObject(moduleItem.data,NavhotData.class);
                                moduleItem.navhotData = navhotData;
                                if(moduleItem.navhotData != null && moduleItem.navhotData.navHotList != null && moduleItem.navhotData.navHotList.size() > 0){
                                    moduleItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_NAVI_HOT.getType();
                                    pageDataList.add(moduleItem);
                                }
                            }else{
                                // Any other module is kept as a dynamic component when its flow
                                // name is non-empty and both its flow and list renderers are
                                // supported.
                                if(!TextUtils.isEmpty(moduleItem.flowModuleName) &&
                                        RenderSupportChecker.isRenderSupport(moduleItem.flowModuleName) &&
                                        RenderSupportChecker.isRenderSupport(moduleItem.listModuleName)){
                                    moduleItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_DYNAMIC_COMPONENT.getType();
                                    moduleItem.rn = tmpItemSearchResultBean.rn;
                                    pageDataList.add(moduleItem);
                                }
                            }
                        }
                    }
                }
            }
            pageSize = tempIndexOfItemInPage;
            AppMonitorStat.popStat("Page_Search", "ItemList", "sParseItem");

            // Tracking needs both page info and a keyword. The nid list joins the non-empty
            // itemIds of this page's SearchItemDO rows with "|" and drops the trailing separator,
            // so "11|22|" becomes "11|22".
            if (searchResultBean.page != null) {
                if (!TextUtils.isEmpty(searchResultBean.keyWord)) {
                    StringBuilder nidListBuilder = new StringBuilder();
                    if (pageDataList != null && pageDataList.size() > 0) {
                        for (Object obj : pageDataList) {
                            if (obj instanceof SearchItemDO) {
                                SearchItemDO itemDO = (SearchItemDO) obj;
                                if (!TextUtils.isEmpty(itemDO.itemId)) {
                                    nidListBuilder.append(itemDO.itemId).append("|");
                                }
                            }
                        }
                        if (nidListBuilder.length() > 0) {
                            nidListBuilder.setLength(nidListBuilder.length() - 1);
                        }
                    }
                    // The first page number to track comes from the "search_assistant_push" config
                    // key "openPushPageNo", defaulting to "1". A currentPage below it sends no
                    // event.
                    int openPageNo = Integer.valueOf(OrangeConfig.getInstance().getConfig("search_assistant_push", "openPushPageNo", "1"));
                    if (((ItemSearchResultBean) searchResultBean).currentPage >= openPageNo) {
                        trackScrollToNextPage((ItemSearchResultBean)searchResultBean, nidListBuilder.toString());
                    }
                }
            }
            return pageSize;
        }

        return 0;
    }

    /**
     * Takes the response sort only when both its name and param are non-empty. Otherwise only name
     * and param are reset to empty strings, and sortPos, isSelected and comboValue keep their
     * earlier values.
     */
    private void applySortType() {
        ItemSearchResultBean tmpItemSearchResultBean = (ItemSearchResultBean) searchResultBean;
        SortTypeBean sortTypeBean = tmpItemSearchResultBean.sortType;
        if (sortTypeBean != null &&
                !TextUtils.isEmpty(sortTypeBean.sortName) &&
                !TextUtils.isEmpty(sortTypeBean.sortParam)) {
            dataModel.sortName = sortTypeBean.sortName;
            dataModel.sortParam = sortTypeBean.sortParam;
            dataModel.sortPos = sortTypeBean.sortPos;
            dataModel.isSelected = sortTypeBean.isSelected;
            dataModel.comboValue = sortTypeBean.comboValue;
        }else{
            dataModel.sortName = "";
            dataModel.sortParam = "";
        }
    }

    /**
     * Each SearchItemDO gets its position in the full dataList, and rows of other types still take
     * up positions. For example, a ModuleItem at 0 gives the next item index 1.
     */
    @Override
    protected void refreshItems() {
        if (dataList != null) {
            SearchItemDO itemDO;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof  SearchItemDO) {
                    itemDO = (SearchItemDO) dataList.get(i);
                    itemDO.index = i;
                }
            }
        }
    }

    /**
     * Adds "_version" 11, the page rn and, when present, "global_data" to the data map of every
     * landing page module, of the three grouped module lists and of each cmSrp module. Only the
     * grouped modules also get position, their index within the group. belowSrpOreoModel is not
     * among the three groups handled here.
     */
    private void fillOreoModelData(ItemSearchResultBean itemSearchResultBean) {
        if (
                itemSearchResultBean.cmSearchLandingPage != null &&
                        itemSearchResultBean.cmSearchLandingPage.modules != null &&
                        itemSearchResultBean.cmSearchLandingPage.modules.length > 0) {
            for (int i = 0; i < itemSearchResultBean.cmSearchLandingPage.modules.length; i++) {
                if (itemSearchResultBean.cmSearchLandingPage.modules[i].data != null) {
                    itemSearchResultBean.cmSearchLandingPage.modules[i].data.put("_version", 11);
                    itemSearchResultBean.cmSearchLandingPage.modules[i].data.put("rn", itemSearchResultBean.rn);
                    if (itemSearchResultBean.cmSearchLandingPage.modules[i].globalData != null) {
                        itemSearchResultBean.cmSearchLandingPage.modules[i].data.put("global_data",itemSearchResultBean.cmSearchLandingPage.modules[i].globalData);
                    }
                }
            }
        }

        //通投模块
        OreoDataModelGroup[] modelGroups = {
                itemSearchResultBean.aboveSegmentOreoModel, //ModuleList列表上面的Model
                itemSearchResultBean.belowSegmentOreoModel, //ModuleList列表下面的Model
                itemSearchResultBean.aboveSrpOreoModel//Srp通投模块上面的Model
        };

        for (OreoDataModelGroup modelGroup : modelGroups) {
            if (modelGroup != null &&
                    modelGroup.modules != null &&
                    modelGroup.modules.length > 0) {
                for (int i = 0; i < modelGroup.modules.length; i++) {
                    OreoDataModel item = modelGroup.modules[i];
                    if (item != null && item.data != null) {
                        item.data.put("_version", 11);
                        item.data.put("rn", itemSearchResultBean.rn);
                        if (item.globalData != null) {
                            item.data.put("global_data",item.globalData);
                        }
                        item.position = i;
                    }
                }
            }
        }

        //SRP通投
        if (itemSearchResultBean.cmSrp != null &&
                itemSearchResultBean.cmSrp.modules != null &&
                itemSearchResultBean.cmSrp.modules.length > 0) {
            for (OreoSrpModel item : itemSearchResultBean.cmSrp.modules) {
                if (item.data != null) {
                    item.data.put("_version", 11);
                    item.data.put("rn", itemSearchResultBean.rn);
                    if (item.globalData != null) {
                        item.data.put("global_data",item.globalData);
                    }
                }
            }
        }
    }


    /**
     * Prices longer than 7 characters lose their fractional part, and trailing zeros are then
     * trimmed. For example, "12345.67" (8 characters) becomes "12345", and "12.50" becomes "12.5".
     * A null or empty price gives "".
     */
    private String getPriceText(ItemBean itembean) {

        String priceText = "";

        if (!TextUtils.isEmpty(itembean.price)) {
            priceText = itembean.price;
        }

        if (!TextUtils.isEmpty(priceText)) {
            if (priceText.length() > 7) {
                int i = priceText.indexOf(".");
                if (i != -1) {
                    priceText = priceText.substring(0, i);
                }
            }

        }

        priceText = trimTrailingZeros(priceText);

        return priceText;
    }

    /**
     * Builds "￥" plus the trimmed price, with "约" in front when the auction tag matches. An empty
     * integer part is shown as "0", so ".5" becomes "￥0.5". The SpannableString carries no spans.
     */
    private Spanned buildPriceSpanned(ItemBean bean) {
        String priceText = getPriceText(bean);
        StringBuilder target = new StringBuilder();
        if (hasAuctionTag(bean.auctionTag)) {
            target.append("约");
        }

        final int n = priceText.indexOf(".");
        target.append("￥");
        if (n != -1) {
            String integerPart = priceText.substring(0, n);
            target.append(TextUtils.isEmpty(integerPart) ? "0" : integerPart);

            String decimal = priceText.substring(n);
            if (!TextUtils.isEmpty(decimal)) {
                target.append(decimal);
            }
        } else {
            target.append(priceText);
        }

        return new SpannableString(target.toString());
    }

    /**
     * True only when the first occurrence of the tag is a whole space-separated token. "100 27841
     * 5" gives true, while "127841" gives false because a digit precedes the match. A later
     * standalone occurrence is not examined.
     */
    private boolean hasAuctionTag(String str) {
        if (!TextUtils.isEmpty(str)) {
            final String TAG_SELL_ONLINE = "27841";
            int n;
            if ((n = str.indexOf(TAG_SELL_ONLINE)) >= 0 &&
                    (n <= 0 || str.charAt(n - 1) == ' ') &&
                    ((n = n + TAG_SELL_ONLINE.length()) >= str.length() || str.charAt(n) == ' ')) {
                return  true;
            }
        }
        return false;
    }

    /**
     * indexOf(46) looks for '.' (code point 46), so strings without a decimal point, such as
     * "100", come back unchanged. Otherwise zeros are stripped from the end, and the point too if
     * nothing is left after it. "12.50" becomes "12.5", "12.00" becomes "12" and "0.0" becomes
     * "0". Null becomes "".
     */
    private String trimTrailingZeros(String str) {

        if (null == str) {
            str = "";
        } else if (-1 != str.indexOf(46)) {
            int i;
            for (i = str.length() - 1; i > 0 && (str.charAt(i) == '0' || str.charAt(i) == '.'); --i) {
                if (str.charAt(i) == '.') {
                    // Reaching the point means every digit after it was zero. Stepping past it
                    // drops the point as well.
                    --i;
                    break;
                }
            }

            str = str.substring(0, i + 1);
            return  str;
        }

        return str;
    }


}
