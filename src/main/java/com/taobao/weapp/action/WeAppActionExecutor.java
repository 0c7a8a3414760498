/*
 * Base class for action executors. Subclasses implement execute and may override runOnUIThread.
 * getParams turns an action's raw parameter, either a Map or a JSON string, into a map of
 * Serializable values resolved through the action. The four keys wp_app, wp_pk, wp_m and wp_p are
 * not copied into that map; they are joined into a single "spm" entry.
 */
package com.taobao.weapp.action;

import android.text.TextUtils;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.utils.JsonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class WeAppActionExecutor implements WeAppAction {
    /**
     * Returns null when the parameter is absent, is neither a Map nor a String, or is a string
     * that fails to parse. Otherwise it returns a map, which may be empty.
     */
    public Map<String, Serializable> getParams(String paramKey, WeAppComponent component, WeAppActionDO action) {
        Map<String, Serializable> params = null;
        Object paramMapObj = action.getParam(paramKey, component);
        Map<String, Object> paramsMap = null;
        if (paramMapObj != null && paramMapObj instanceof Map) {
            paramsMap = (Map<String, Object>) paramMapObj;
        } else if (paramMapObj != null && paramMapObj instanceof String) {
            try {
                paramsMap = JsonUtils.parseToMap(paramMapObj.toString());
            } catch (Exception e) {
                // params is still null at this point, so a parse failure gives the caller null
                // rather than an empty map.
                return params;
            }
        }

        if (paramsMap != null) {
            params = new HashMap<String, Serializable>();
            String spmAppid = null;
            String spmPk = null;
            String spmM = null;
            String spmP = null;
            for (String key : paramsMap.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    Object oldvalue = paramsMap.get(key);
                    Object value = null;
                    if (oldvalue != null) {
                        // Each stored value is used as a key and resolved again through
                        // getParamWithRealKey. Entries whose resolved value is null are dropped
                        // from the result.
                        value = action.getParamWithRealKey(oldvalue.toString(), component);
                        if (value == null) {
                            continue;
                        }
                        if (key.equals("wp_app")) {
                            spmAppid = value.toString();
                        } else if (key.equals("wp_pk")) {
                            spmPk = value.toString();
                        } else if (key.equals("wp_m")) {
                            spmM = value.toString();
                        } else if (key.equals("wp_p")) {
                            spmP = value.toString();
                        } else {
                            // Values that are not Serializable are stored as their toString form.
                            if (value instanceof Serializable) {
                                params.put(key, (Serializable) value);
                            } else {
                                params.put(key, value.toString());
                            }
                        }
                    }
                }
            }

            // spm is added only when app, pk and m are all non-empty, and a missing wp_p becomes
            // 0. For example, app "a", pk "b", m "c" with no p gives "a.b.c.0". If any of the
            // first three is empty, none of the four keys reaches the result.
            if ((!TextUtils.isEmpty(spmAppid) && !TextUtils.isEmpty(spmPk) && !TextUtils.isEmpty(spmM))) {
                String spma = spmAppid + "." + spmPk + "." + spmM + "." + (TextUtils.isEmpty(spmP) ? 0 : spmP);
                params.put("spm", spma);
            }

        }
        return params;
    }

    /**
     * Reads the parameter stored under the key "param".
     */
    public Map<String, Serializable> getParams(WeAppComponent component, WeAppActionDO weAppActionDO) {
        return getParams("param", component, weAppActionDO);
    }

    /**
     * 返回true代表需要在UI线程执行，返回false代表不需要切换线程
     */
    public boolean runOnUIThread() {
        // With the default true, WeAppActionManager.excute posts execute to the UI thread and
        // discards its boolean result.
        return true;
    }

    @Override
    public abstract boolean execute(WeAppComponent component, WeAppActionDO action);
}
