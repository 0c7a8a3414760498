/*
 * Runs a weapp open-URL action and adds click tracking to the page it opens. execute parses the
 * action's effect JSON into an EffectBean, resolves each value in it through the action's
 * parameters, and keeps the result in a field before calling the parent executor. open copies the
 * current page's tracking record and writes those resolved values into it. It then appends global
 * parameters to the URL as query parameters and navigates with the record attached. The effectBean
 * field is state shared on this instance from execute to open.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.android.nav.Nav;
import com.taobao.weapp.action.defaults.OpenURLActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.ant.utils.UrlUtils;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 全局跳转,增加点击打点
 */

public class JuOreoActWeappOpenUrl extends OpenURLActionExecutor {

    /**
     * This is not cleared when the effect string is empty or parsing throws, so it then keeps the
     * bean from an earlier execute.
     */
    private EffectBean effectBean;

    /**
     * Used here as the prefix of error log messages.
     */
    public static final String TYPE = "globalOpenUrl";

    @Override
    public boolean execute(WeAppComponent weAppComponent, WeAppActionDO weAppActionDO) {
        // 解析effect参数并将对应的参数转换成业务字段
        String effectStr = weAppActionDO.getParamString("effect", weAppComponent);
        if (!TextUtils.isEmpty(effectStr)) {
            try {
                // Parsing and resolving share one try. If resolving throws, the field keeps the
                // parsed bean, possibly partly resolved, because values are replaced in place.
                this.effectBean = JSON.parseObject(effectStr, EffectBean.class);
                // 把值转化成真值
                this.effectBean = fullFillEffectBean(effectBean, weAppComponent, weAppActionDO);
            } catch (Exception e) {
                Log.e("*Oreo* COMMON", TYPE + " " + e.getMessage());
            }
        }

        // The parent executor runs whether the effect string was present, valid or neither.
        return super.execute(weAppComponent, weAppActionDO);
    }

    @Override
    public boolean open(WeAppComponent weAppComponent, String url, String container, boolean isOpenOnNewPage, boolean onlyTop
            , Map<String, Serializable> urlParams, Map<String, Serializable> globalParams) {
        boolean isHandled = false;
        // A null component or an empty or null URL skips everything and returns false. Any other
        // input returns true, even if tracking or URL building fails.
        if (null != weAppComponent && null != url && 0 != url.length()) {
            isHandled = true;
            TMStaRecord tmStaRecord = null;
            // Tracking is gathered only when the component's context is a TMActivity. Otherwise
            // the record stays null and a null extra is passed on.
            if (TMActivity.class.isInstance(weAppComponent.getContext())) {
                try {
                    // 获取weapp页面的sta;
                    TMModel tmModel = ((TMModel) ((TMActivity) weAppComponent.getContext()).getModel());
                    // The record is cloned before parameters are added, so the page's own record
                    // object is not the one modified.
                    tmStaRecord = (TMStaRecord) tmModel.getStaDataV2(true).clone();
                    if (null != effectBean) {
                        // 增加list打点
                        if (null != effectBean.listParam && effectBean.listParam.length > 0) {
                            ListItemBean[] listParam = effectBean.listParam;
                            int length = listParam.length;
                            for (int i = 0; i < length; i++) {
                                ListItemBean itemBean = listParam[i];
                                // Each list entry writes its resolved value at its index. For
                                // example, an entry with index 2 and resolved value "a" calls
                                // setParam("a", 2).
                                tmStaRecord.setParam(itemBean.value, itemBean.index);
                            }
                        }
                        // 增加自定义打点
                        if (null != effectBean.otherParam && 0 < effectBean.otherParam.size()) {
                            Set<Map.Entry<String, Object>> otherParamEntrySet = effectBean.otherParam.entrySet();
                            Iterator<Map.Entry<String, Object>> iterator = otherParamEntrySet.iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, Object> entry = iterator.next();
                                tmStaRecord.addOtherParam(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }

            // Each global parameter becomes text through String.valueOf, so a null value becomes
            // "null", and all are appended to the URL in one call. If that throws, the URL stays
            // as given.
            if (globalParams != null && globalParams.size() > 0) {
                try {
                    ArrayMap<String, String> linkParams = new ArrayMap<>();
                    for (String key : globalParams.keySet()) {
                        linkParams.put(key, String.valueOf(globalParams.get(key)));
                    }
                    url = UrlUtils.batchAddQueryParametersToUrl(url, linkParams);
                } catch (Exception ignore) {

                }
            }
            // Reached whatever happened above, so a tracking error never blocks navigation; the
            // opened page takes the filled record as its tracking data.
            Bundle extras = new Bundle();
            extras.putSerializable("key_intent_sta_data_v2", tmStaRecord);
            Nav.from(weAppComponent.getContext()).withExtras(extras).toUri(url);
        }
        return isHandled;
    }

    /**
     * The JSON shape of the effect parameter: an array of indexed list values and a map of extra
     * tracking values.
     */
    public static class EffectBean implements Serializable {
        @JSONField(name = "listParam")
        public JuOreoActWeappOpenUrl.ListItemBean[] listParam;
        @JSONField(name = "otherParam")
        public Map<String, Object> otherParam;

        public EffectBean() {
        }
    }

    /**
     * value starts as a key and holds the resolved text after fullFillEffectBean.
     */
    public static class ListItemBean implements Serializable {
        @JSONField(name = "value")
        public String value;
        @JSONField(name = "index")
        public int index;

        public ListItemBean() {
        }
    }

    /**
     * 将listParam和otherParam字段里面的value值转换成实际值
     */
    public EffectBean fullFillEffectBean(EffectBean effectBean, WeAppComponent weAppComponent, WeAppActionDO weAppActionDO) {
        // Null in, null out. Otherwise the same bean is changed in place and returned.
        if (null == effectBean) {
            return null;
        } else {
            if (null != effectBean.listParam && 0 < effectBean.listParam.length) {
                ListItemBean[] listItemBeans = effectBean.listParam;
                int length = listItemBeans.length;

                for (int i = 0; i < length; ++i) {
                    ListItemBean bean = listItemBeans[i];
                    if (null != bean) {
                        // Each list value is used as a key and looked up through the action.
                        // String.valueOf stores the result as text, so a null lookup becomes
                        // "null".
                        String rtValue = String.valueOf(weAppActionDO.getParamWithRealKey(String.valueOf(bean.value), weAppComponent));
                        bean.value = rtValue;
                    }
                }
            }

            Map<String, Object> otherParam = effectBean.otherParam;
            String rtValue;
            if (null != otherParam && otherParam.size() > 0) {
                Set<Map.Entry<String, Object>> otherParamEntrySet = otherParam.entrySet();
                for (Map.Entry<String, Object> entry : otherParamEntrySet) {
                    rtValue = String.valueOf(entry.getValue());
                    // Unlike the list values, map values are stored as the looked-up objects, not
                    // as text. Keys stay the same and only their values are replaced.
                    Object value = weAppActionDO.getParamWithRealKey(String.valueOf(rtValue), weAppComponent);
                    otherParam.put(entry.getKey(), value);
                }
            }

            return effectBean;
        }
    }
}
