/*
 * Open-URL action that carries a statistics record to the opened page. execute reads the "effect"
 * parameter as JSON into an EffectBean, resolves its placeholder keys against the action, keeps
 * the bean in a field and then hands over to the base executor. When open runs, it clones the
 * current activity model's statistics record, writes the bean's list and other params into the
 * clone, appends query params to the url, and navigates with the clone in the extras. The field is
 * shared state: an execute with no effect leaves the earlier bean in place.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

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
import com.tmall.wireless.encoding.UrlParamUtil;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TbOreoActWeappOpenUrl extends OpenURLActionExecutor {
    public static final String TYPE = "globalOpenUrl";
    private EffectBean effectBean;

    @Override
    public boolean execute(WeAppComponent source, WeAppActionDO action) {
        String eff = action.getParamString("effect", source);
        if (!TextUtils.isEmpty(eff)) {
            try {
                effectBean = JSON.parseObject(eff, EffectBean.class);
                // If parsing throws, effectBean keeps its earlier value. If resolving throws,
                // effectBean already holds the newly parsed, partly resolved bean.
                effectBean = fullFillEffectBean(effectBean, source, action);
            } catch (Exception e) {
                Log.e("*Oreo* COMMON", "globalOpenUrl " + e.getMessage());
            }
        }
        // Runs whether or not the effect was parsed.
        return super.execute(source, action);
    }


    @Override
    public boolean open(WeAppComponent source, String url, String title, boolean replace, boolean isDropOldActivity, Map<String,Serializable> params, Map<String,Serializable> queryParams) {
        // Returns false without navigating when source is null or the url is null or empty;
        // otherwise it always returns true.
        if (source != null && url != null && url.length() != 0) {
            TMStaRecord clone = null;
            // Only a TMActivity supplies a model and record. For any other context, clone stays
            // null and a null extra is passed on.
            if(TMActivity.class.isInstance(source.getContext())) {
                try {
                    TMModel model = (TMModel) ((TMActivity)source.getContext()).getModel();
                    // The stat record is cloned before the effect values are written, so the
                    // model's own record is left alone; the opened page takes the copy. Any failure
                    // here is ignored and navigation still happens.
                    clone = (TMStaRecord) model.getStaDataV2(true).clone();
                    if(effectBean != null) {
                        if(effectBean.listParam!= null && effectBean.listParam.length > 0) {
                            for (ListItemBean param : effectBean.listParam) {
                                // Each value was resolved by fullFillEffectBean. For example,
                                // {value:"itemId", index:2} becomes setParam("123", 2) when itemId
                                // resolves to 123.
                                clone.setParam(param.value, param.index);
                            }
                        }
                        if(effectBean.otherParam!= null && effectBean.otherParam.size() > 0) {
                            Iterator<Map.Entry<String, Object>> iterator = effectBean.otherParam.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, Object> entry = iterator.next();
                                clone.addOtherParam(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                } catch (Exception e) {
                    //ignore
                }
            }

            if(queryParams != null && queryParams.size() > 0) {
                try {
                    ArrayMap<String, String> queryMap = new ArrayMap<>();
                    Set<String> keys = queryParams.keySet();
                    for (String key : keys) {
                        // String.valueOf turns each value into text, so 12 becomes "12" and null
                        // becomes "null".
                        queryMap.put(key, String.valueOf(queryParams.get(key)));
                    }
                    // url is replaced only if the whole batch succeeds; on an exception the
                    // original url is used.
                    url = UrlParamUtil.batchAddQueryParametersToUrl(url, queryMap);
                } catch (Exception e) {
                    // ignore
                }
            }

            Bundle extras = new Bundle();
            // The opened page reads the record under this key.
            extras.putSerializable("key_intent_sta_data_v2", clone);
            Nav.from(source.getContext()).withExtras(extras).toUri(url);
            return true;
        }
        return false;
    }


    /**
     * Changes the given bean in place and returns that same object, or null for null input. Each
     * list value and each other-param value is treated as a key and replaced by the action's value
     * for that key. A null result for a list item becomes the text "null". Only existing map keys
     * are overwritten, so the key set does not change during the loop.
     */
    public EffectBean fullFillEffectBean(EffectBean effbean, WeAppComponent source, WeAppActionDO action) {
        EffectBean ret = null;
        if(effbean != null) {
            ret = effbean;
            ListItemBean[] listParam = ret.listParam;
            if(listParam != null && listParam.length > 0) {
                for (ListItemBean listItemBean : listParam) {
                    if(listItemBean != null) {
                        Object realvalue = action.getParamWithRealKey(String.valueOf(listItemBean.value), source);
                        listItemBean.value = String.valueOf(realvalue);
                    }
                }
            }
            Map<String, Object> otherParam = ret.otherParam;
            if(otherParam != null && otherParam.size() > 0) {
                for(Map.Entry<String, Object> entry : otherParam.entrySet()){
                    Object realVal = action.getParamWithRealKey(String.valueOf(entry.getValue()), source);
                    otherParam.put(entry.getKey(), realVal);
                }
            }
        }
        return ret;
    }

    /**
     * Shape of the "effect" JSON: positional record params plus named extra params.
     */
    public static class EffectBean implements Serializable {
        @JSONField(name = "listParam")
        public ListItemBean[] listParam;

        @JSONField(name = "otherParam")
        public Map<String, Object> otherParam;
    }

    public static class ListItemBean implements Serializable {
        @JSONField(name = "value")
        public String value;    // key

        @JSONField(name = "index")
        public int index;       // 位置
    }

}
