/*
 * Turns a component's dataBinding settings into concrete values and runs the API request that
 * feeds it. String settings are resolved by getObjectFromDataPool: "&" paths go to the registered
 * data source adapter, "$" paths go first to the component's config object by reflection and then
 * to the engine data pool after "[?]" index placeholders are filled, and other strings are used as
 * literals. sendRequest builds a WeAppRequest, and a static SparseArray keyed by request type lets
 * only the first component of a type send it while later ones wait. onSuccess and onError empty
 * that entry and call back each waiting component. The constructor must get a component with a
 * config object, or every field stays null.
 */
package com.taobao.weapp.data;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONArray;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.adapter.WeAppImageQuality;
import com.taobao.weapp.adapter.WeAppNetworkRequestAdapter;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.data.dataobject.WeAppDataBindingDO;
import com.taobao.weapp.data.network.WeAppRequest;
import com.taobao.weapp.data.network.WeAppRequestListener;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.expression.ExpressionRegistry;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.ReflectionUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.DateUtils;
import com.taobao.weapp.utils.JsonUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 负责处理当前组件应该使用的对应的数据，以及如何获取数据的一些细节工作
 */
public class WeAppDataBindingManager implements WeAppRequestListener {

    /**
     * Supplies the data pool, the adapters and request sending; null when the constructor returned
     * early or after destroy.
     */
    protected WeAppEngine mEngine;

    /**
     * Taken from the engine in the constructor; sendRequest(boolean, Map) returns -1 while it is
     * null but sends through the engine, not through this adapter.
     */
    protected WeAppNetworkRequestAdapter mNetworkRequester;
    /**
     * 当前处理dataBinding的组件对象
     */
    protected WeAppComponent mComponent;
    /**
     * 当前处理的组件的dataBinding属性内容
     */
    public WeAppDataBindingDO mDataBindingDO;

    /**
     * 当前运行时相同数据源的视图绑定对象
     * Key为requestType,value为视图列表
     */
    protected static SparseArray<ArrayList<WeAppComponent>> mComponentListeners = new SparseArray<ArrayList<WeAppComponent>>();

    /**
     * API返回的数据存放的固定名称
     */
    public static final String API_DATA_LIST_KEY = "list";

    /**
     * 全局使用，请不要做其他赋值处理
     * @return
     */
    public static SparseArray<ArrayList<WeAppComponent>> getComponentListeners() {
        // Returns the one static instance shared by every manager, so a list added here is seen by
        // all request callbacks in the process.
        return mComponentListeners;
    }

    /**
     * 数据获取管理器
     *
     * @param component 依附的视图对象
     */
    public WeAppDataBindingManager(WeAppComponent component) {
        // Early return leaves mComponent, mEngine, mDataBindingDO and mNetworkRequester all null.
        if (component == null || component.getConfigurableViewDO() == null) {
            return;
        }
        this.mComponent = component;
        this.mEngine = component.getEngine();
        // The binding object is the same instance the component's config holds, and it may itself
        // be null; getObjectFormDataBinding returns null in that case.
        this.mDataBindingDO = component.getConfigurableViewDO().dataBinding;
        if (this.mEngine != null) {
            this.mNetworkRequester = this.mEngine.getNetworkRequestAdapter();
        }
    }

    public WeAppDataBindingDO getDataBindingDO() {
        return mDataBindingDO;
    }

    /**
     * destroy calls clear() on the binding object shared with the component's config, so the
     * config loses its dataBinding contents too, not just this manager.
     */
    public void destroy() {
        if (mDataBindingDO != null) {
            mDataBindingDO.clear();
            mDataBindingDO = null;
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
     * Like the other string getters, returns "" rather than null when the key is missing or the
     * binding object is null.
     */
    public String getValueFromDataBinding() {
        return getStringFromDataBinding("value");
    }

    public String getPlaceholderValueromDataBinding() {
        return getStringFromDataBinding("placeholderValue");
    }

    public String getApiNameFromDataBinding() {
        return getStringFromDataBinding("apiName");
    }

    public String getApiVersionFromDataBinding() {
        return getStringFromDataBinding("apiVersion");
    }

    public boolean isNeedLogin() {
        return getBooleanFromDataBinding("needLogin");
    }

    /**
     * 是否强制刷新，如果命中缓存就忽略请求
     *
     * @return
     */
    public boolean isForceRequest() {
        return getBooleanFromDataBinding("forceRequest");
    }

    public String getFormatTypeFromDataBinding() {
        return getStringFromDataBinding("formatType");
    }

    public String getPageSizeNameFromDataBinding() {
        return getStringFromDataBinding("pageSizeName");
    }

    public String getCurPageNameFromDataBinding() {
        return getStringFromDataBinding("curPageName");
    }

    public String getDataSourceFromDataBinding() {
        // Reads the raw value, so unlike the other getters it skips data pool resolution and
        // formatType handling, and it returns null, not "", when missing.
        Object obj = mDataBindingDO == null ? null : mDataBindingDO.get("dataSource");
        return obj == null ? null : obj.toString();
    }

    public String getApiAliasFromDataBinding() {
        String apiAlias = this.getStringFromDataBinding("apiAlias");
        // Falls back to apiName, so with apiAlias missing and apiName "getItems" the alias is
        // "getItems"; with both missing it is "".
        return TextUtils.isEmpty(apiAlias) ? this.getApiNameFromDataBinding() : apiAlias;
    }

    public boolean isShowErrorView() {
        return getBooleanFromDataBinding("showErrorView");
    }

    public boolean isEnableAutoScroll() {
        return getBooleanFromDataBinding("autoScrollEnabled");
    }

    /**
     * 从databinding中获取数组的key
     *
     * @return
     */
    public String getArrayFromDataBinding() {
        return getStringFromDataBinding("array");
    }

    /**
     * 获取onSuccess属性
     *
     * @return
     */
    public List<WeAppActionDO> getOnSuccessFromDataBinding() {
        return getListFromDataBinding("onSuccess", WeAppActionDO.class);
    }

    /**
     * 获取onError属性
     *
     * @return
     */
    public List<WeAppActionDO> getOnErrorFromDataBinding() {
        return getListFromDataBinding("onError", WeAppActionDO.class);
    }

    /**
     * Maps "-1" to ORIGINAL, "0" to LOW, "1" to NORMAL and "2" to HIGH; a missing value, "5" or a
     * non-number such as "abc" (through the caught NumberFormatException) all give LOW.
     */
    public WeAppImageQuality getImageQualityFromDataBinding() {
        WeAppImageQuality qualityLevel = WeAppImageQuality.LOW;
        Object imageQualityopt = getObjectFormDataBinding("imageQuality");
        if (imageQualityopt == null) {
            return qualityLevel;
        }
        String imageQualityStr = imageQualityopt.toString();
        if (TextUtils.isEmpty(imageQualityStr)) {
            return qualityLevel;
        }
        try {
            int imageQuality = Integer.valueOf(imageQualityStr);
            switch (imageQuality) {
                case -1:
                    qualityLevel = WeAppImageQuality.ORIGINAL;
                    break;
                case 0:
                    qualityLevel = WeAppImageQuality.LOW;
                    break;
                case 1:
                    qualityLevel = WeAppImageQuality.NORMAL;
                    break;
                case 2:
                    qualityLevel = WeAppImageQuality.HIGH;
                    break;
                default:
                    qualityLevel = WeAppImageQuality.LOW;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            qualityLevel = WeAppImageQuality.LOW;
        }
        return qualityLevel;
    }

    /**
     * 获取图片允许显示的最大高度
     *
     * @return
     */
    public String getImageMaxHeightFromDataBinding() {
        return getStringFromDataBinding("imageMaxHeight");
    }

    /**
     * 获取图片允许显示的最小高度
     *
     * @return
     */
    public String getImageMinHeightFromDataBinding() {
        return getStringFromDataBinding("imageMinHeight");
    }

    /**
     * 获取图片的真实高度，如果设置了这个参数，图片的尺寸就是按照这个判断的，不会读取图片的实际高度
     *
     * @return
     */
    public String getImageRealHeightFromDataBinding() {
        return getStringFromDataBinding("imageRealHeight");
    }

    /**
     * 是否锐化图片
     *
     * @return
     */
    public boolean isSharpening() {
        return getBooleanFromDataBinding("isSharpening");
    }

    /**
     * 点选模式下获取选中项的key
     *
     * @return
     */
    public String getSelectedKey() {
        return getStringFromDataBinding("selectedKey");
    }

    /**
     * 是否裁剪
     *
     * @return
     */
    public boolean isClipping() {
        return getBooleanFromDataBinding("isClipping");
    }

    public boolean isLazyLoadOpen() {
        return getBooleanFromDataBinding("isLazyLoadOpen");
    }

    /**
     * 获取是否显示表达式规则的值
     */
    public String getExpressionValue() {
        Object obj;
        // Only a Map value is passed as the expression; any other non-null value runs the
        // expression with a null map.
        obj = mDataBindingDO == null ? null : mDataBindingDO.get("expressionValue");
        if (obj != null) {
            Object result = ExpressionRegistry.executeExpression(obj instanceof Map ? (Map) obj : null, this.mComponent);
            return result == null ? null : result.toString();
        }
        return null;
    }

    /**
     * 在DataBinding中获取请求参数的内容
     *
     * @return
     */
    public Map<String, Serializable> getParamFromDataBinding() {
        // Builds request parameters from the "param" map: each value is resolved through the data
        // pool, and keys with empty names, null values or values that resolve to null are dropped.
        // For example {"id":"$x.id","size":"10"} yields id from the data pool and size as the
        // literal "10". Returns null when "param" is absent or not a Map.
        Object paramObj = this.mDataBindingDO.get("param");
        if (paramObj != null && paramObj instanceof Map) {
            Map<String, Object> sourceParamMap = (Map<String, Object>) paramObj;
            Map<String, Serializable> targetParam = new HashMap<String, Serializable>();
            Set<String> keys = sourceParamMap.keySet();
            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    Object valueObj = sourceParamMap.get(key);
                    if (valueObj == null) {
                        continue;
                    }
                    Object value = this.getObjectFromDataPool(valueObj.toString());
                    if (value != null) {

                        if (key.equals("needLocationInfo")) {
                            // Checks the raw param value, not the resolved one; only the exact
                            // string "true" adds latitude and longitude, and the needLocationInfo
                            // key itself is never sent.
                            if (getBoolean(key, sourceParamMap, false)) {
                                if (mEngine != null && mEngine.getLocationAdapter() != null) {
                                    targetParam.put("latitude", mEngine.getLocationAdapter().getLatitude());
                                    targetParam.put("longitude", mEngine.getLocationAdapter().getLongitude());
                                }
                            }
                        } else {
                            if (value instanceof Serializable) {
                                targetParam.put(key, (Serializable) value);
                            } else {
                                // Values that are not Serializable are sent as their toString()
                                // text.
                                targetParam.put(key, value.toString());
                            }
                        }
                    }
                }
            }
            return targetParam;
        }
        return null;
    }

    /**
     * 从DataBinding相关的数据中取值
     *
     * @param keyName 关键参数的名称，与数据结构相关
     * @return
     */
    public Object getObjectFormDataBinding(String keyName) {
        // A null binding object gives null, while an empty key name gives "".
        if (mDataBindingDO == null) {
            return null;
        }
        // 这里的值可能来自数据池，可能是固定的字符串
        if (TextUtils.isEmpty(keyName)) {
            return "";
        }
        Object fromDataObj = mDataBindingDO.get(keyName);
        if (fromDataObj == null) {
            return null;
        }
        // Only string settings are resolved and formatted; booleans, maps and arrays from the
        // binding are returned as they are.
        if (fromDataObj instanceof String) {
            String fromDataType = (String) fromDataObj;

            Object value = getObjectFromDataPool(fromDataType);
            // 如果 formatType需要进一步的处理
            if (value instanceof String || value instanceof Number) {
                String valueStr = value.toString();
                long serverTime = 0;
                if (this.mEngine.getTimeAdapter() != null) {
                    serverTime = this.mEngine.getTimeAdapter().getServerTime();
                }

                if (!TextUtils.isEmpty(valueStr) && TextUtils.isDigitsOnly(valueStr)) {
                    // formatType is read again for each comparison; its own value such as "abbr"
                    // is not digits-only, so reading it does not format it.
                    if ("abbr".equals(getFormatTypeFromDataBinding())) {
                        value = StringUtils.number2String(Long.parseLong(valueStr), true);
                    } else if ("near".equals(getFormatTypeFromDataBinding())) {
                        value = DateUtils.formateNear(Long.parseLong(valueStr), serverTime);
                    } else if ("since".equals(getFormatTypeFromDataBinding())) {
                        value = DateUtils.formatTime(Long.parseLong(valueStr), serverTime);
                    }
                }
            }
            return value;
        }
        return fromDataObj;
    }

    /**
     * @param keyName   关键参数的名称，与数据结构相关
     * @param itemClass 具体的对象类型
     * @param <T>
     * @return
     */
    public <T> List<T> getListFromDataBinding(String keyName, Class<T> itemClass) {
        // Only a JSONArray value is converted: it is serialized back to JSON text and parsed into
        // a list of itemClass; anything else gives null.
        Object actionsObj = this.mDataBindingDO.get(keyName);
        if (actionsObj == null || !(actionsObj instanceof JSONArray))
            return null;
        List<T> actionDOs = JsonUtils.getList(((JSONArray) actionsObj).toJSONString(), itemClass);
        return actionDOs;
    }

    public String getStringFromDataBinding(String keyName) {
        Object value = getObjectFormDataBinding(keyName);
        // Missing or null values become "", so callers test with TextUtils.isEmpty rather than a
        // null check.
        return value == null ? "" : value.toString();
    }

    public boolean getBooleanFromDataBinding(String keyName) {
        Object value = getObjectFormDataBinding(keyName);
        // Accepts a Boolean or the exact string "true"; "TRUE", "1" and any other type give false.
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            return "true".equals(value);
        } else {
            return false;
        }
    }

    /**
     * 一个工具方法，使用数据池对象来获取指定路径的String类型的值
     *
     * @param dataPath 数据查询路径,如从API_CACHE中获取的路径
     * @return
     */
    public String getStringFromDataPool(String dataPath) {
        Object obj = getObjectFromDataPool(dataPath);
        if (obj == null) {
            return null;
        }
        return obj.toString();
    }

    /**
     * 一个工具方法，使用数据池对象来获取指定路径的Object类型的值
     *
     * @param dataPath 数据查询路径,如从API_CACHE中获取的路径
     * @return
     */
    public Object getObjectFromDataPool(String dataPath) {
        // Empty paths give null; a path starting with neither "&" nor "$" is returned unchanged as
        // a literal value.
        if (TextUtils.isEmpty(dataPath)) {
            return null;
        }
        // 既不是&也不是$开头的路径，直接作为值返回
        Object value = dataPath;

        // 如果是在 页面state中，直接获取页面state
        if (dataPath.startsWith("&") && this.mEngine.getRegDataSourceAdapter() != null) {
            // When no data source adapter is registered, an "&" path does not match the "$" branch
            // either and is returned as the literal string.
            value = this.mEngine.getRegDataSourceAdapter().read(dataPath);
        } else if (dataPath.startsWith("$")) {
            try { //先尝试以runtime context对象去获取参数， 这种方式的拍讯夫更快
                // 如果是以\$\{_component_\}或者$_component_去取得，说明是直接赋值给现在的context对象
                value = getObjectFromRuntimeContext(dataPath);
                if (value == null) {
                    // Index placeholders are filled only for the engine data pool lookup, not for
                    // the runtime context lookup above.
                    String finalDataPath = switchArrayKey(dataPath);
                    value = this.mEngine.getFromDataPool(finalDataPath);

                    WeAppLogger.print("get from data pool ", finalDataPath, "=", value == null ? "null" : value.toString());
                }
            } catch (Exception e) {
                // Any exception during lookup, including a null engine, makes the whole resolution
                // return null.
                return null;
            }
        }
        return value;
    }

    /**
     * 获取一个Map类型的数据，直接从数据池中获取即可
     *
     * @param dataPath 数据查询路径,如从API_CACHE中获取的路径
     * @return
     */
    public Map<String, Object> getMapFromDataPool(String dataPath) {
        Object dataObj = getObjectFromDataPool(dataPath);
        Map<String, Object> retMap = null;
        if (dataObj != null && dataObj instanceof Map) {
            retMap = (Map<String, Object>) dataObj;
        }
        return retMap;
    }

    /**
     * 在已知context对象的情况下，就直接根据name去对应的context中读取value
     *
     * @param objPath
     * @return
     */
    protected Object getObjectFromRuntimeContext(String objPath) {
        Object value = null;
        // Reads a field of the component's config object by name, so "$_component_.title" reads
        // the field "title"; any other path gives null.
        if (!TextUtils.isEmpty(objPath) && objPath.startsWith("$_component_.")) {
            if(mComponent != null && mComponent.getConfigurableViewDO() != null) {
                value = ReflectionUtils.getFieldValueByName(StringUtils.substring(objPath, "$_component_.".length(), objPath.length()),
                        mComponent.getConfigurableViewDO());
                WeAppLogger.print("get from runtime context ", objPath, "=", value == null ? "null" : value.toString());
            }

        }
        return value;
    }

    /**
     * 处理List或者ForEach对应的dataIndex
     * 处理 API_CACHE 中的list的取值规则，如：${myfavor}.list[0].name
     * 处理forEach的index自动取值，使用?作为标记，如$v.list[?].list[?].xxx
     * @return
     */
    public String switchArrayKey(String dataKey) {
        // Each replacement uses replaceFirst, so the leftmost "[?]" gets whichever index is
        // applied first. With listIndex 4 and foreachIndex 2, "$v.list[?].list[?].x" becomes
        // "$v.list[4].list[1].x" when the list contains the forEach, and "$v.list[1].list[4].x"
        // otherwise. Each replacement only happens if the component is from a list or from a
        // forEach.
        if (!TextUtils.isEmpty(dataKey) && mComponent != null
                && mComponent.getConfigurableViewDO() != null
                && (mComponent.getConfigurableViewDO().isFromForEach() || mComponent.getConfigurableViewDO().isFromList())) {
            // 如果当前的组件恰好在一个list容器里面
            if (mComponent.getConfigurableViewDO().isListContainForeach) {
                dataKey = replaceListIndex(dataKey);
                dataKey = replaceForeachIndex(dataKey);
            } else {
                dataKey = replaceForeachIndex(dataKey);
                dataKey = replaceListIndex(dataKey);
            }
        }
        return dataKey;
    }

    /**
     *
     * 处理List的index信息，如果父布局存在list， 那么从父布局信息中去取
     * @param dataKey
     * @return
     */
    protected String replaceListIndex(String dataKey) {
        if (!TextUtils.isEmpty(dataKey) && mComponent != null && mComponent.getConfigurableViewDO() != null) {
            if (mComponent.getConfigurableViewDO().isFromList()) {
                // The regex matches the literal text "[?]"; a key with no placeholder is returned
                // unchanged.
                return dataKey.replaceFirst("\\[\\?\\]", "[" + mComponent.getConfigurableViewDO().getListIndex() + "]");
            }
        }
        return dataKey;
    }

    /**
     * 处理ForEach的index信息，如果父布局存在list， 那么从父布局信息中去取，否则从自身信息中去取
     * @param dataKey
     * @return
     */
    protected String replaceForeachIndex(String dataKey) {
        if (!TextUtils.isEmpty(dataKey) && mComponent != null && mComponent.getConfigurableViewDO() != null) {
            //如果存在forEach
            if (mComponent.getConfigurableViewDO().isFromForEach()) {
                //此处的ForeachIndex是从1开始的，所以需要-1
                return dataKey.replaceFirst("\\[\\?\\]", "[" + (mComponent.getConfigurableViewDO().getForeachIndex() - 1) + "]");
            }
        }
        return dataKey;
    }

    /**
     * 将数据存入数据池中，以"$"开头的key会先处理数组下标
     *
     * @param path
     * @param value
     * @return true 赋值成功，false赋值失败
     */
    public boolean putToDataPool(String path, Object value) {
        // Returns true for any non-empty path; only "$" paths get placeholder replacement, other
        // paths are stored as given after trimming.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        path = path.trim();
        if (path.startsWith("$")) {
            path = switchArrayKey(path);
        }

        this.mEngine.putToDataPool(path, value);
        return true;
    }

    /**
     * 将Api返回的数据放入数据池
     *
     * @param apiDataList
     */
    public boolean putApiDataListToDataPool(List<?> apiDataList) {
        // A configured dataSource is used verbatim as the key; otherwise the list goes under
        // "${alias}.list", e.g. "${myfavor}.list" for alias "myfavor".
        if (getDataSourceFromDataBinding() != null && getDataSourceFromDataBinding() instanceof String) {
            // 如果先设置了数据源， 那么使用数据源作为存储Key:
            return this.putToDataPool(getDataSourceFromDataBinding().toString(), apiDataList);
        }
        return this.putToDataPool("${" + this.getApiAliasFromDataBinding() + "}." + API_DATA_LIST_KEY, apiDataList);
    }

    private List<?> getApiDataListFromDataPool() {
        // Always reads the default "${alias}.list" key, even when putApiDataListToDataPool wrote
        // under a dataSource key; a non-List value there would fail the cast.
        return (List<?>) this.getObjectFromDataPool("${" + this.getApiAliasFromDataBinding() + "}." + API_DATA_LIST_KEY);
    }


    /**
     * 将一个表达式结果数据值更新到对象数据中
     *
     * @param targetMap 把Map中数据值放入数据池中
     */
    public boolean putToDataPool(Map<String, Object> targetMap) {
        // Null keys and null values are skipped, but the method still returns true once the map is
        // non-empty.
        if (targetMap == null || targetMap.size() == 0) {
            return false;
        }

        Set<String> keys = targetMap.keySet();
        for (String key : keys) {
            if (key == null) {
                continue;
            }

            Object value = targetMap.get(key);
            if (value != null) {
                putToDataPool(key, value);
            }
        }

        return true;
    }

    /**
     * 执行请求
     *
     * @return
     */
    public int sendRequest(boolean ignoreStruct, Map<String, Serializable> businessParams) {
        // -1 means no request was sent: no apiName, no network adapter, a cached result, or
        // joining an identical request already in flight.
        String apiName = getApiNameFromDataBinding();
        if (TextUtils.isEmpty(apiName) || this.mNetworkRequester == null) {
            return -1;
        }
        String apiAlias = this.getApiAliasFromDataBinding();
        // 如果不是强制刷新， 并且命中缓存，则直接返回
        if (!ignoreStruct && this.mEngine.getSharedDataPool().get(apiAlias) != null) {
            return -1;
        }
        String apiVersion = this.getApiVersionFromDataBinding();
        boolean needLogin = this.isNeedLogin();
        Map<String, Serializable> formBinding = getParamFromDataBinding();
        if (businessParams != null) {
            if (formBinding != null) {
                // Binding params are added after the caller's, so they overwrite equal keys, and
                // the caller's map is changed in place.
                businessParams.putAll(formBinding);
            }
        } else {
            businessParams = formBinding;
        }

        WeAppRequest request = new WeAppRequest();
        request.apiName = apiName;
        request.apiVersion = apiVersion;
        request.needCache = true;
        request.needLogin = needLogin;
        request.paramMap = businessParams;
        request.apiAlias = apiAlias;
        request.requestContext = mComponent;
        // This request type is the key for mComponentListeners and is passed back to onSuccess and
        // onError, so identical requests share one waiting list.
        request.requestType = StringUtils.genRequestType(request);
        if (ApkDebugUtils.isApkDebugable()) {
            WeAppLogger.printViewStateLog(mComponent, "sendRequest", true, "with ", this.mDataBindingDO != null ? this.mDataBindingDO.toString() : "");
        }

        // 相同requestType的请求只发送一次，其余组件等待同一结果
        ArrayList<WeAppComponent> components = mComponentListeners.get(request.requestType);
        // The first component of a type registers and sends with this manager as listener; later
        // components only join the list and are served by callBackToComponents when that response
        // arrives.
        if (components == null) {
            components = new ArrayList<WeAppComponent>();
            components.add(this.mComponent);
            mComponentListeners.put(request.requestType, components);
            return sendRequest(this, request);
        } else {
            components.add(this.mComponent);
            return -1;
        }
    }

    public int sendRequest(WeAppRequestListener listener, WeAppRequest request) {
        // Without an engine nothing is sent and no start notification is made.
        if(mEngine == null) {
            return -1;
        }
        this.mEngine.notifyRequestStart(request.requestType, request.apiName, request.apiAlias, null);
        return this.mEngine.sendRequest(listener, request);
    }


    /**
     * 更新dataPool中的数据块
     *
     * @param response
     */
    @Override
    public void onSuccess(int requestType, Object requestContext, WeAppResponse response) {
        // The finish notification is sent before any check, so it happens for every response, even
        // ones ignored below.
        if (this.mEngine != null)
            this.mEngine.notifyRequestFinish(requestType, response, null);
        if (requestContext == null || !(requestContext instanceof WeAppComponent)) {
            return;
        }
        if (response == null) {
            return;
        }
        if (mEngine == null || mComponent == null) {
            // With a destroyed manager the waiting components are still called back, but nothing
            // is written to the data pool and no data change is notified.
            callBackToComponents(requestType, requestContext, response, true);
            return;
        }
        String apiAlias = this.getApiAliasFromDataBinding();
        if (!TextUtils.isEmpty(apiAlias) && this.mEngine.getSharedDataPool() != null) {
            // Storing under the alias is what makes the cache check in sendRequest hit on later
            // calls.
            mEngine.putToDataPool(apiAlias, response.getData());
        }

        if (ApkDebugUtils.isApkDebugable()) {
            WeAppLogger.printViewStateLog(mComponent, "onRequestSuccess", true, "apiAlias is "
                    + apiAlias + ",request type is " + requestType + ",response is " + response.getData());

            WeAppLogger.printViewStateLog(mComponent, "updateDataPool", true, "dataPool is " + this.mEngine.getSharedDataPool());
        }
        // Components are called back before notifyDataChanged, so they see the new data pool
        // contents first.
        callBackToComponents(requestType, requestContext, response, true);

        this.mEngine.notifyDataChanged(apiAlias, response.getData());
    }

    /**
     * 请求失败的回调
     *
     * @param response
     */
    @Override
    public void onError(int requestType, Object requestContext, WeAppResponse response) {
        if (this.mEngine != null)
            this.mEngine.notifyRequestFinish(requestType, response, null);
        // Errors write nothing to the data pool; only the waiting components are told.
        if (requestContext == null || !(requestContext instanceof WeAppComponent)) {
            return;
        }
        callBackToComponents(requestType, requestContext, response, false);
    }

    /**
     * 如果是基础的配置中是否存在api
     *
     * @return
     */
    public boolean hasApi() {
        // True when apiName resolves to a non-empty value, including a data pool value for a "$"
        // path.
        String apiName = getApiNameFromDataBinding();
        return !TextUtils.isEmpty(apiName);
    }

    /**
     * 通知相关的视图
     *
     * @param requestType
     * @param requestContext
     * @param response
     * @param isSuccess
     */
    public void callBackToComponents(int requestType, Object requestContext, WeAppResponse response, boolean isSuccess) {
        ArrayList<WeAppComponent> components;
        // The entry is removed before the callbacks, so a component that sends the same request
        // from its callback starts a fresh list and a new request instead of joining the finished
        // one.
        components = mComponentListeners.get(requestType);
        mComponentListeners.remove(requestType);

        if (components != null) {
            if (isSuccess) {
                for (WeAppComponent componentDO : components) {
                    componentDO.onSuccess(requestType, requestContext, response);
                }
            } else {
                for (WeAppComponent componentDO : components) {
                    componentDO.onError(requestType, requestContext, response);
                }
            }
            // Clears the detached list only; a list registered during the callbacks is untouched.
            components.clear();
        }

    }

    public List<?> getDataSourceList(Map<String, Object> fixedDataMap) {
        // Uses the raw dataSource path; if it is missing, empty or does not resolve to a List, the
        // default "${alias}.list" data is returned.
        Object dataList = getDataSourceFromDataBinding();
        if (dataList != null && dataList instanceof String && !StringUtils.isEmpty(dataList.toString())) {
            String listPath = dataList.toString();
            // With a fixed map, a "${...}" path is rebuilt as "$" plus the text starting two
            // characters after the first "}", which skips the "}" and the following separator; it
            // is then looked up in the fixed map instead of the shared data pool.
            if (listPath.startsWith("${") && fixedDataMap != null) {
                int temp = listPath.indexOf("}");
                if (temp > 0) {
                    listPath = "$" + StringUtils.substring(listPath, temp + 2, -1);
                }
                dataList = WeAppDataParser.getObjectFromDataPool(listPath, fixedDataMap);
            } else {
                dataList = WeAppDataParser.getObjectFromDataPool(listPath, this.mEngine.getSharedDataPool());
            }
            if (dataList instanceof List) {
                return (List<?>) dataList;
            }
        }
        return getApiDataListFromDataPool();
    }

    /**
     * Same lookup as the one-argument version, but the path is passed in instead of read from
     * dataSource.
     */
    public List<?> getDataSourceList(Object dataList, Map<String, Object> fixedDataMap) {
        if (dataList != null && dataList instanceof String && !StringUtils.isEmpty(dataList.toString())) {
            String listPath = dataList.toString();
            if (listPath.startsWith("${") && fixedDataMap != null) {
                int temp = listPath.indexOf("}");
                if (temp > 0) {
                    listPath = "$" + StringUtils.substring(listPath, temp + 2, -1);
                }
                dataList = WeAppDataParser.getObjectFromDataPool(listPath, fixedDataMap);
            } else {
                dataList = WeAppDataParser.getObjectFromDataPool(listPath, this.mEngine.getSharedDataPool());
            }
            if (dataList instanceof List) {
                return (List<?>) dataList;
            }
        }
        return getApiDataListFromDataPool();
    }

    /**
     * Only the exact text "true" gives TRUE; any other non-null value gives FALSE, and a missing
     * key, null map or empty key gives defaultValue.
     */
    public static Boolean getBoolean(String key, Map<String, ?> properties, Boolean defaultValue) {
        Boolean value = defaultValue;
        if (!TextUtils.isEmpty(key) && properties != null && properties.get(key) != null) {
            String stringValue = properties.get(key).toString();
            if (Boolean.TRUE.toString().equals(stringValue)) {
                value = Boolean.TRUE;
            } else {
                value = Boolean.FALSE;
            }
        }
        return value;
    }
}
