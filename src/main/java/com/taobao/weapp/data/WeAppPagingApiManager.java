/*
 * Drives page-by-page loading for one component: it reads the component's paging API config (name,
 * version, alias, params, login flag), builds a request and sends it through the engine, then
 * merges the returned page views into the component's subviews. Parameter values and data-pool
 * keys are resolved through the engine's pools, an external registered source or the component's
 * own fields, with "[?]" placeholders filled from list/foreach indices. mSendingRequest makes sure
 * only one request runs at a time; it is set in sendRequest and cleared on a cache hit, in
 * onSuccess and in onError. Registered listeners hear start, data-added and finish events around
 * each request.
 */
package com.taobao.weapp.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.adapter.WeAppNetworkRequestAdapter;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppPagingApiDO;
import com.taobao.weapp.data.network.WeAppRequest;
import com.taobao.weapp.data.network.WeAppRequestListener;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.protocol.WeAppPagingViewProtocol;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.JsonUtils;
import com.taobao.weapp.utils.ReflectionUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 分页操作
 */
public class WeAppPagingApiManager implements WeAppRequestListener {
    /**
     * Paging config taken from the component's configurable view at construction; every getter
     * below reads keys from it.
     */
    protected WeAppPagingApiDO mPagingApiDO;
    protected WeAppComponent mComponent;
    protected WeAppEngine mEngine;
    protected WeAppNetworkRequestAdapter mNetworkRequester;
    /**
     * Guards against overlapping requests; sendRequest returns -1 while it is true.
     */
    protected boolean mSendingRequest = false;

    /**
     * Page number sent as "pageNum"; starts at 1 and is incremented by mergeView after each merged
     * page.
     */
    protected int mCurPage = 1;
    /**
     * Start index from the last merged page; only sent when greater than 0, so the first request
     * carries no "startIndex".
     */
    protected int mNextPageStartIndex;
    /**
     * Per-instance listener list, created lazily on first registration and set back to null by
     * destroy.
     */
    protected ArrayList<PagingViewRequestListener> sPagingViewListeners;

    /**
     * With a null component or one without a configurable view, every field stays null and
     * sendRequest later returns -1 because no network requester is set.
     */
    public WeAppPagingApiManager(WeAppComponent component) {
        if (component != null && component.getConfigurableViewDO() != null) {
            mComponent = component;
            mEngine = mComponent.getEngine();
            mPagingApiDO = mComponent.getConfigurableViewDO().pagingApi;
            if (mEngine != null) {
                mNetworkRequester = mEngine.getNetworkRequestAdapter();
            }
        }
    }

    public ArrayList<PagingViewRequestListener> getPagingViewListeners() {
        return sPagingViewListeners;
    }

    /**
     * Null listeners are ignored and a listener already in the list is not added twice, so
     * repeated sendRequest calls register the component only once.
     */
    public void registerPagingViewListener(PagingViewRequestListener listener) {
        if (listener != null) {
            if (sPagingViewListeners == null) {
                sPagingViewListeners = new ArrayList<>();
            }
            if (!sPagingViewListeners.contains(listener)) {
                sPagingViewListeners.add(listener);
            }
        }
    }


    private void notifyPagingDataAdded() {
        if (sPagingViewListeners != null) {
            for (PagingViewRequestListener listener : sPagingViewListeners) {
                listener.onPagingDataAdded();
            }
        }
    }

    private void notifyPagingViewRequestFinish() {
        if (sPagingViewListeners != null) {
            for (PagingViewRequestListener listener : sPagingViewListeners) {
                listener.onPagingViewRequestFinish();
            }
        }
    }

    private void notifyPagingViewRequestStart() {
        if (sPagingViewListeners != null) {
            for (PagingViewRequestListener listener : sPagingViewListeners) {
                listener.onPagingViewRequestStart();
            }
        }
    }

    public WeAppPagingApiDO getPagingApiDO() {
        return mPagingApiDO;
    }

    /**
     * Clears the config object itself (not just the reference) and drops the engine, component and
     * requester, so this instance can't send requests afterwards.
     */
    public void destroy() {
        if (sPagingViewListeners != null) {
            sPagingViewListeners.clear();
            sPagingViewListeners = null;
        }
        if (mPagingApiDO != null) {
            mPagingApiDO.clear();
            mPagingApiDO = null;
        }
        if (mComponent != null) {
            mComponent = null;
        }
        if (mEngine != null) {
            mEngine = null;
        }
        if (mNetworkRequester != null) {
            mNetworkRequester = null;
        }
    }

    /**
     * Callbacks fired by this manager around a paging request; onPagingViewRequestExecute is part
     * of the contract but is not called anywhere in this class.
     */
    public interface PagingViewRequestListener {
        void onPagingViewRequestStart();

        void onPagingViewRequestExecute();

        void onPagingDataAdded();

        void onPagingViewRequestFinish();
    }


    public String getApiNameFromPagingApi() {
        return getStringFromPagingApi("apiName");
    }

    public String getApiVersionFromPagingApi() {
        return getStringFromPagingApi("apiVersion");
    }

    public boolean isNeedLogin() {
        return getBooleanFromPagingApi("needLogin");
    }

    /**
     * Unlike getStringFromPagingApi, this returns null rather than "" when the value or the config
     * is missing.
     */
    public String getDataSourceFromPagingApi() {
        String result = null;
        if (mPagingApiDO != null) {
            Object obj = mPagingApiDO.get("dataSource");
            if (obj != null) {
                result = obj.toString();
            }
        }
        return result;
    }

    /**
     * Falls back to the API name when no alias is set; the alias is the key used to look for
     * cached data in the shared data pool.
     */
    public String getApiAliasFromPagingApi() {
        String alias = getStringFromPagingApi("apiAlias");
        if (TextUtils.isEmpty(alias)) {
            alias = getApiNameFromPagingApi();
        }
        return alias;
    }

    public boolean isShowErrorView() {
        return getBooleanFromPagingApi("showErrorView");
    }

    public List<WeAppActionDO> getOnSuccessFromPagingApi() {
        return getListFromPagingApi("onSuccess", WeAppActionDO.class);
    }

    public List<WeAppActionDO> getOnErrorFromPagingApi() {
        return getListFromPagingApi("onError", WeAppActionDO.class);
    }

    /**
     * 获取并解析出网络请求的api参数
     *
     * @return 网络请求的api参数
     */
    @SuppressWarnings("unchecked")
    public Map<String, Serializable> getParamFromPagingApi() {
        Map<String, Serializable> param = null;
        // Each configured value is treated as a data-pool reference or literal; values that
        // resolve to null are left out of the request.
        Object obj = mPagingApiDO.get("param");
        if (obj != null && obj instanceof Map) {
            Map<String, Object> paramMap = (Map<String, Object>) obj;
            param = new HashMap<String, Serializable>();
            Set<String> set = paramMap.keySet();
            for (String key : set) {
                if (!TextUtils.isEmpty(key)) {
                    Object value = paramMap.get(key);
                    if (value != null) {
                        // 现阶段transtype和assign类型都可以从各个数据池中取数据
                        Object vObject = getObjectFromDataPool(value.toString());
                        // 取不到值，不需要传送该参数值
                        if (vObject == null) {
                            continue;
                        }
                        // The "needLocationInfo" key itself is never sent; when its raw config
                        // value's text is exactly "true" and a location adapter exists, it is
                        // replaced by "latitude" and "longitude" entries.
                        if ("needLocationInfo".equals(key)) {
                            Boolean needLocationInfo = getBoolean(key, paramMap,
                                    false);
                            if (needLocationInfo && mEngine != null && mEngine.getLocationAdapter() != null) {
                                param.put("latitude", mEngine.getLocationAdapter().getLatitude());
                                param.put("longitude", mEngine.getLocationAdapter()
                                        .getLongitude());
                            }
                        } else {
                            // Non-serializable values are sent as their toString() text so that
                            // the map can hold only Serializable values.
                            if (vObject instanceof Serializable) {
                                param.put(key, (Serializable) vObject);
                            } else {
                                param.put(key, vObject.toString());
                            }
                        }
                    }
                }
            }
        }
        // Returns null when there is no "param" map, otherwise a possibly empty map.
        return param;
    }

    public Object getObjectFormPagingApi(String key) {
        if (mPagingApiDO == null) {
            return null;
        }

        // An empty key gives "" rather than null, which getStringFromPagingApi passes through
        // unchanged.
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        return mPagingApiDO.get(key);
    }

    /**
     * Only JSONArray values are converted, by serializing back to JSON text and parsing into
     * objects of clazz; any other type yields null.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getListFromPagingApi(String key, Class<T> clazz) {
        List<T> result = null;
        Object obj = mPagingApiDO.get(key);
        if (obj != null && obj instanceof JSONArray) {
            String json = ((JSONArray) obj).toJSONString();
            result = JsonUtils.getList(json, clazz);
        }
        return result;
    }

    public String getStringFromPagingApi(String key) {
        Object object = getObjectFormPagingApi(key);

        return object == null ? "" : object.toString();
    }

    /**
     * Accepts either a Boolean or the exact lowercase string "true"; "TRUE", "1" or a missing key
     * all give false.
     */
    public boolean getBooleanFromPagingApi(String key) {
        Object object = getObjectFormPagingApi(key);
        if (object instanceof Boolean)
            return ((Boolean) object).booleanValue();
        if (object instanceof String) {
            return "true".equals(object);
        }
        return false;
    }

    public String getStringFromDataPool(String key) {
        Object obj = getObjectFromDataPool(key);

        return obj == null ? null : obj.toString();
    }

    /**
     * 从数据池里获取transType 和 assign
     *
     * @param alias transType 或者assign 的字段名称
     * @return 结果，不是数据池引用时返回原值，或者 null
     */
    public Object getObjectFromDataPool(String alias) {
        // Lookup rules: a "&" prefix reads from the engine's registered data source when one
        // exists; a "$" prefix tries the component's own fields first, then the engine data pool;
        // any other string, or "&" with no registered source, is returned as the literal value
        // itself.
        if (TextUtils.isEmpty(alias)) {
            return null;
        }

        Object result = alias;
        if (alias.startsWith("&")
                && mEngine.getRegDataSourceAdapter() != null) {
            // 外部定义的全局数据
            result = mEngine.getRegDataSourceAdapter().read(alias);
        } else if (alias.startsWith("$")) {
            try {
                // 优先从runtime context 中获取值，其次是从各个数据池中取值
                result = getObjectFromRuntimeContext(alias);
                if (result == null) {
                    // Placeholders are resolved before the pool lookup, e.g.
                    // "$pageVal.data[?].title" in a list item with list index 2 is read as
                    // "$pageVal.data[2].title".
                    String resultKey = switchArrayKey(alias);
                    result = mEngine.getFromDataPool(resultKey);

                    if (ApkDebugUtils.isApkDebugable()) {
                        WeAppLogger.print("get from data pool "
                                + resultKey
                                + "="
                                + (result == null ? "null" : result
                                .toString()));
                    }
                }
            } catch (Exception e) {
                // Any exception during "$" resolution makes the whole lookup return null, which
                // getParamFromPagingApi treats as "omit this parameter".
                return null;
            }
        }

        return result;
    }

    /**
     * Returns null both when the lookup fails and when the value exists but is not a Map.
     */
    public Map<String, Object> getMapFromDataPool(String alias) {
        Object obj = getObjectFromDataPool(alias);
        if (obj != null && obj instanceof Map) {
            return (Map<String, Object>) obj;
        } else {
            return null;
        }
    }

    /**
     * 从runtime context获取值
     * <p/>
     * 该方法按字段名获取runtime context中ConfigurableViewDO的字段值
     *
     * @param alias 以$_component_.开头的字段引用
     * @return result or null if can not find runtime context or field
     */
    protected Object getObjectFromRuntimeContext(String alias) {
        // Only aliases under "$_component_." are handled; e.g. "$_component_.title" reads the
        // field named "title" from the component's configurable view by reflection.
        Object result = null;

        if (TextUtils.isEmpty(alias) || !alias.startsWith("$_component_.")
                || mComponent == null || mComponent.getConfigurableViewDO() == null) {
            return null;
        }

        String fieldName = StringUtils.substring(alias, "$_component_.".length(),
                alias.length());

        result = ReflectionUtils.getFieldValueByName(fieldName, mComponent.getConfigurableViewDO());

        WeAppLogger.print("get from runtime context ", alias, "=", result == null ? "null" : result.toString());
        return result;
    }

    /**
     * 兼容for语法转支持list的匹配规则
     *
     * @return $pageVal.data[?].xxx 和 $pageVal.data[?].xxx
     */
    protected String switchArrayKey(String key) {
        String result = key;

        // Keys of components not created by a list or a foreach are returned unchanged.
        if (TextUtils.isEmpty(key) || mComponent == null
                || mComponent.getConfigurableViewDO() == null
                || (!mComponent.getConfigurableViewDO().isFromForEach() && !mComponent.getConfigurableViewDO().isFromList())) {
            return result;
        }


        // Each replace step fills only the first "[?]", so the order decides which placeholder
        // gets which index. For "$a.data[?].items[?].x" with list index 4 and foreach index 2: the
        // list-first branch gives "$a.data[4].items[1].x", the other branch gives
        // "$a.data[1].items[4].x".
        if (mComponent.getConfigurableViewDO().isListContainForeach) {
            result = replaceListIndex(key);
            result = replaceForeachIndex(result);
        } else {
            result = replaceForeachIndex(key);
            result = replaceListIndex(result);
        }
        return result;
    }

    /**
     * 替换pageVal.data[?].xxx 为 pageVal.data[index].xxx
     */
    protected String replaceListIndex(String key) {
        if (TextUtils.isEmpty(key)
                || mComponent == null
                || mComponent.getConfigurableViewDO() == null
                || !mComponent.getConfigurableViewDO().isFromList()) {
            return key;
        }

        // Only the first "[?]" is replaced, with the list index as is.
        String result = key.replaceFirst("\\[\\?\\]", "["
                + mComponent.getConfigurableViewDO().getListIndex() + "]");

        return result;
    }

    /**
     * 处理for语法进行数据赋值 - 对数据池中的key值进行解析，替换pageVal.data[?].xxx 为 pageVal.data[index].xxx
     */
    protected String replaceForeachIndex(String key) {
        if (TextUtils.isEmpty(key)
                || mComponent == null
                || mComponent.getConfigurableViewDO() == null
                || !mComponent.getConfigurableViewDO().isFromForEach()) {
            return key;
        }

        // The foreach index is reduced by one before insertion, so a foreach index of 3 produces
        // "[2]".
        String result = key.replaceFirst("\\[\\?\\]", "["
                + (mComponent.getConfigurableViewDO().getForeachIndex() - 1) + "]");
        return result;
    }

    public boolean putToDataPool(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // Keys are trimmed before use, and only "$" keys go through placeholder substitution
        // before being written to the engine pool.
        key = key.trim();
        // for语法支持
        if (key.startsWith("$")) {
            key = switchArrayKey(key);
        }
        mEngine.putToDataPool(key, value);

        return true;
    }

    /**
     * 将map中非空的键值逐一放入数据池
     */
    public boolean putToDataPool(Map<String, Object> attrChangeObjectMap) {
        // Returns false only for a null or empty map; entries with null keys or null values are
        // skipped, yet the result is still true.
        if (attrChangeObjectMap == null || attrChangeObjectMap.size() == 0) {
            return false;
        }

        Set<String> attrChangeObjectKeys = attrChangeObjectMap.keySet();
        for (String key : attrChangeObjectKeys) {
            if (key != null) {
                Object value = attrChangeObjectMap.get(key);
                if (value != null) {
                    this.putToDataPool(key, value);
                }
            }
        }

        return true;
    }

    /**
     * Returns the engine's request type, or -1 when a request is already running, no API name or
     * requester is set, or the alias already has data in the shared pool.
     */
    public int sendRequest(boolean ignoreDataPool, Map<String, Serializable> attributeChangeMap) {
        int requestType = -1;
        if (mSendingRequest) {
            return requestType;
        }
        mSendingRequest = true;
        // apiName
        String apiName = getApiNameFromPagingApi();
        if (TextUtils.isEmpty(apiName) || mNetworkRequester == null) {
            return requestType;
        }

        // The component is registered so that it receives the start, data-added and finish
        // callbacks for this request.
        registerPagingViewListener(mComponent);

        // apiAlias
        String apiAlias = getApiAliasFromPagingApi();
        // Unless ignoreDataPool is set, an alias already present in the shared data pool means no
        // request is sent and the busy flag is released at once.
        if (ignoreDataPool || mEngine.getSharedDataPool().get(apiAlias) == null) {
            // 请求已有APIName的数据
            String apiVersion = getApiVersionFromPagingApi();
            boolean needLogin = isNeedLogin();

            Map<String, Serializable> paramMap = null;
            if (attributeChangeMap != null) {
                // The caller's map is used and modified in place; configured paging params are
                // merged into it and overwrite caller values with the same key.
                paramMap = attributeChangeMap;
                Map<String, Serializable> pagingParam = getParamFromPagingApi();
                if (pagingParam != null) {
                    paramMap.putAll(pagingParam);
                }
            } else {
                paramMap = getParamFromPagingApi();
            }

            // Only the paging-view API gets the client version, library verify value, page number
            // and start index, and only this API fires start events, both on this manager and on
            // the scroll view's manager.
            if (apiName.equals("mtop.geb.paging.getPagingView")) {
                if (paramMap == null) {
                    paramMap = new HashMap<String, Serializable>();
                }
                paramMap.put("clientRenderVersion", WeAppEnvironment.CLIENT_VERSION);
                paramMap.put("clientModuleLibVerify", mEngine.getWeAppComponentLibraryManager().getVerify());
                paramMap.put("pageNum", mCurPage);
                if (mNextPageStartIndex > 0) {
                    paramMap.put("startIndex", mNextPageStartIndex);
                }

                if (mEngine != null && mEngine.getScrollView() != null && mEngine.getScrollView().mPagingApiManager != null) {
                    mEngine.getScrollView().mPagingApiManager.notifyPagingViewRequestStart();
                }
                notifyPagingViewRequestStart();
            }

            WeAppRequest request = new WeAppRequest();
            request.apiName = apiName;
            request.apiVersion = apiVersion;
            request.needCache = true;
            request.needLogin = needLogin;
            request.paramMap = paramMap;
            request.apiAlias = apiAlias;
            // The component is passed as the request context; onSuccess ignores responses whose
            // context is not a WeAppComponent.
            request.requestContext = mComponent;
            // The request type is generated from the request after all its other fields are set.
            request.requestType = StringUtils.genRequestType(request);

            requestType = sendRequest(this, request);
        } else {
            mSendingRequest = false;
        }

        return requestType;
    }

    /**
     * Tells the engine a request is starting before handing it over, and returns -1 without
     * sending when the engine is gone.
     */
    public int sendRequest(WeAppRequestListener listener, WeAppRequest request) {
        int requestType = -1;
        if (mEngine == null) {
            return requestType;
        }
        mEngine.notifyRequestStart(request.requestType, request.apiName, request.apiAlias, null);
        requestType = mEngine.sendRequest(listener, request);
        return requestType;
    }

    @Override
    public void onSuccess(int requestType, Object requestContext, WeAppResponse response) {

        // The engine is told the request finished before the response is checked, so this happens
        // even when the response is empty or unusable.
        if (mEngine != null) {
            mEngine.notifyRequestFinish(requestType, response, null);
        }

        if (requestContext != null && requestContext instanceof WeAppComponent
                && response != null && mEngine != null && mComponent != null) {
            String result = response.getJsonData();
            // An empty body ends paging for this round: only this manager's listeners get the
            // finish event, not the scroll view's manager.
            if (StringUtils.isEmpty(result)) {
                mSendingRequest = false;
                notifyPagingViewRequestFinish();
                return;
            }

            // Finish events go out only when mergeView returns false, i.e. the server said there
            // is no next page or the component has no subview list; after a merged page with more
            // to come, no finish event is sent.
            if (!mergeView(result)) {
                if (mEngine != null && mEngine.getScrollView() != null && mEngine.getScrollView().mPagingApiManager != null) {
                    mEngine.getScrollView().mPagingApiManager.notifyPagingViewRequestFinish();
                }
                notifyPagingViewRequestFinish();
            }
        }
        // Released in every path, including responses with an unexpected context, so the next
        // sendRequest can run.
        mSendingRequest = false;

    }

    @Override
    public void onError(int requestType, Object requestContext, WeAppResponse errorMessage) {
        // Errors release the busy flag and notify only this manager's listeners; the scroll view's
        // manager and the engine are not told.
        mSendingRequest = false;
        notifyPagingViewRequestFinish();
    }

    public boolean hasApi() {
        return !TextUtils.isEmpty(getApiNameFromPagingApi());
    }

    /**
     * Returns the default for an empty key, a null map or a missing value; otherwise true only
     * when the value's text is exactly "true", so "True" gives false.
     */
    public static Boolean getBoolean(String pKey, Map<String, ?> pMap, Boolean pDefaultValue) {
        if (TextUtils.isEmpty(pKey) || pMap == null || pMap.get(pKey) == null) {
            return pDefaultValue;
        } else {
            if (Boolean.TRUE.toString().equals(pMap.get(pKey).toString())) {
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean mergeView(String json) {
        boolean hasNextPage = true;
        // JSON that doesn't parse, or that has no pageViews, returns true with no changes, which
        // onSuccess treats as more pages to come.
        WeAppPagingViewProtocol pagingViewProtocol = JsonUtils.fromJson(json, WeAppPagingViewProtocol.class);
        if (pagingViewProtocol != null && pagingViewProtocol.pageViews != null) {
            if (mComponent == null || mComponent.configurableViewDO == null || mComponent.configurableViewDO.subViews == null) {
                return false;
            }

            // New page views are appended after the existing subviews and the view is flagged as
            // having a new page.
            mComponent.configurableViewDO.subViews.addAll(pagingViewProtocol.pageViews);
            mComponent.configurableViewDO.newPageAdded = true;
            // Page state advances only after a successful merge, e.g. after page 1 is merged
            // mCurPage becomes 2 and the next request sends pageNum 2 and the returned start
            // index.
            mNextPageStartIndex = pagingViewProtocol.nextPageStartIndex;
            mCurPage++;

            if (mEngine != null && mEngine.getProtocol() != null) {//合并weappinfo的数据
                if (pagingViewProtocol.innerRefs != null) {
                    if (mEngine.getProtocol().innerRefs == null) {
                        mEngine.getProtocol().innerRefs = new HashMap<>();
                    }
                    // Refs from the new page are merged into the engine protocol's shared maps; on
                    // duplicate keys the newer page's entry replaces the old one.
                    mEngine.getProtocol().innerRefs.putAll(pagingViewProtocol.innerRefs);
                }

                if (pagingViewProtocol.publicRefs != null) {
                    if (mEngine.getProtocol().publicRefs == null) {
                        mEngine.getProtocol().publicRefs = new HashMap<>();
                    }
                    mEngine.getProtocol().publicRefs.putAll(pagingViewProtocol.publicRefs);
                }
            }

            // Listeners hear about added data before hasNextPage is checked, so they are notified
            // even for the last page.
            notifyPagingDataAdded();

            if (pagingViewProtocol.hasNextPage == false) {
                hasNextPage = false;
            }
        } else {
            hasNextPage = true;
        }
        return hasNextPage;
    }
}
