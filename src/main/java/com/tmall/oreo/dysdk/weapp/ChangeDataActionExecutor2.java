/*
 * Handles the "changeData" action by copying each entry of the action's parameter map into the
 * component's data pool. Each value passes through the inherited special step and then a "$"
 * lookup, so a parameter can copy an existing pool value under a new key.
 */
package com.tmall.oreo.dysdk.weapp;

import android.text.TextUtils;

import com.taobao.weapp.action.defaults.ChangeDataActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ChangeDataActionExecutor2 extends ChangeDataActionExecutor {
    
    public static final String TYPE = "changeData";
    
    @Override
    public boolean execute(WeAppComponent component, WeAppActionDO actionDO) {
        // Returns true only when the component, the action, its data manager and a non-empty
        // parameter map are all present; entries with empty keys are skipped but do not change the
        // result.
        boolean result = false;
        if (null != component && null != actionDO && null != component.getDataManager()) {
            executeExpression(component, actionDO);
            final Map<String, Object> dataMap = actionDO.param;
            if (null != dataMap && !dataMap.isEmpty()) {
                
                Set<String> keys = dataMap.keySet();
                Iterator<String> iterator = keys.iterator();
                while (iterator.hasNext()) {
                    final String key = iterator.next();
                    if (!TextUtils.isEmpty(key)) {
                        Object value = special(component, key, dataMap.get(key));
                        value = parseValueIfNeed(component, actionDO, value);
                        component.getDataManager().putToDataPool(key, value);
                    }
                }
                result = true;
            }
        }
        return result;
    }
    
    public Object parseValueIfNeed(WeAppComponent component, WeAppActionDO actionDO, Object value) {
        if (String.class.isInstance(value)) {
            String variable = (String) value;
            // Example: the value "$item.title" is looked up as that whole string; if the pool
            // returns null, the literal "$item.title" is stored instead. Non-string values pass
            // through untouched.
            if (!TextUtils.isEmpty(variable) && variable.startsWith("$")) {
                Object local = component.mDataManager.getObjectFromDataPool(variable);
                if (null != local) {
                    value = local;
                }
            }
        }
        return value;
    }
}
