/*
 * Writes action values into the component's data pool. Results of the expressions in
 * expressionParam are written first, then each entry of param. In param, a "+n" or "-n" string
 * adjusts the number already stored under the same key. The expressions run before param is
 * checked, so their results are stored even when execute returns false for an empty param.
 */
package com.taobao.weapp.action.defaults;

import android.text.TextUtils;

import com.taobao.weapp.action.WeAppActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;
import com.taobao.weapp.expression.ExpressionRegistry;
import com.taobao.weapp.utils.LogUtils;
import com.taobao.weapp.utils.StringUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class ChangeDataActionExecutor extends WeAppActionExecutor {

    @SuppressWarnings("unchecked")
    @Override
    public boolean execute(WeAppComponent component, WeAppActionDO action) {
        if (component == null || action == null || component.getDataManager() == null) {
            return false;
        }
        //执行表达式，并把结果写入到数据池
        executeExpression(component, action);
        
        Map<String, Object> param = action.param;
        if (param == null || param.isEmpty()) {
            return false;
        }

        // save to data pool (use data manager)
        Iterator<?> it = param.keySet().iterator();
        // Null or blank keys are skipped. A key present in both maps ends up with the param value,
        // because param is written after the expression results.
        while (it.hasNext()) {
            Object key = it.next();
            if (!TextUtils.isEmpty(key == null ? null : key.toString())) {
                Object value = special(component, key.toString(), param.get(key));
                
                component.getDataManager().putToDataPool(key.toString(),value);
            }
        }
        
        return true;
    }
    
    /**
     * Only values whose text starts with "+" or "-" are treated as changes; on success the result
     * is a long. A parse failure is logged and the original value is stored as is.
     */
    protected Object special(WeAppComponent component, String key, Object value) {
        if (TextUtils.isEmpty(key) || component == null || value == null ||
                ( !value.toString().startsWith("+") && !value.toString().startsWith("-") )
                ) {
            return value;
        }

        String numberStr = value.toString();
        try {
            long dataPoolNumber = Long.parseLong(component.getDataManager().getStringFromDataPool(key));
            long action = Long.parseLong(StringUtils.substring(numberStr, 1, -1));

            if (numberStr.startsWith("+")) {
                dataPoolNumber += action;
            } else if (numberStr.startsWith("-")) {
                dataPoolNumber -= action;
            }

            value = dataPoolNumber;
        } catch (Exception e) {
           LogUtils.printStackTrace(e);
        }
        return value;
    }
    
    @SuppressWarnings("unchecked")
    protected boolean executeExpression(WeAppComponent component, WeAppActionDO action) {
        
        // Only entries whose value is a Map are evaluated by ExpressionRegistry against the
        // component; other entries are skipped. The method returns true for any non-empty map,
        // even when nothing was written.
        Map<String, Object> expressionParam = action.expressionParam;
        if (expressionParam == null || expressionParam.isEmpty()) {
            return false;
        }
        // save to data pool (use data manager)
        Iterator<?> it = expressionParam.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (!TextUtils.isEmpty(obj == null ? null : obj.toString())) {
                Object value = expressionParam.get(obj);
                if (value == null || !(value instanceof Map)) {
                    continue;
                }
                value = ExpressionRegistry.executeExpression(
                                 (Map<String, Object>) value,
                                 component);
                
                component.getDataManager().putToDataPool(obj.toString(),value);
            }
        }
        
        return true;
    }
    
    @Override
    public boolean runOnUIThread() {
        return true;
    }

}
