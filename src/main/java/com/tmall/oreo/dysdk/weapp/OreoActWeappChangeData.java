/*
 * Runs a changeData action by copying the action's params into the component's data pool. It runs
 * the inherited executeExpression first, then for each non-empty key passes the value through
 * special and parseValueIfNeed before storing it under that key.
 */
package com.tmall.oreo.dysdk.weapp;

import android.text.TextUtils;

import com.taobao.weapp.action.defaults.ChangeDataActionExecutor;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppActionDO;

import java.util.Map;

/**
 * weapp changeData 的继承类
 */
public class OreoActWeappChangeData extends ChangeDataActionExecutor {

    public static final String TYPE = "changeData";

    @Override
    public boolean execute(WeAppComponent weAppComponent, WeAppActionDO weAppActionDO) {
        // 通过 action 获取事件参数 置入缓存
        boolean result = false;

        // Missing component, action or data manager returns false before anything runs.
        if (weAppComponent == null || weAppActionDO == null || weAppComponent.getDataManager() == null) {
            return result;
        }

        executeExpression(weAppComponent, weAppActionDO);

        final Map<String, Object> changedData = weAppActionDO.param;

        // With null or empty params the expression has still run, but false is returned and the
        // pool is untouched.
        if (changedData == null || changedData.isEmpty()) {
            return result;
        }

        Object value;
        for (final String key : changedData.keySet()) {
            // Null or empty keys are skipped silently, while the rest of the entries are still
            // stored.
            if (!TextUtils.isEmpty(key)) {
                value = changedData.get(key);
                value = special(weAppComponent, key, value);
                // Resolution order matters: special sees the raw value, then a string such as
                // "$item.name" is swapped for the pool's value at that path.
                value = parseValueIfNeed(weAppComponent, weAppActionDO, value);
                weAppComponent.getDataManager().putToDataPool( key , value );
            }
        }

        result = true;
        return result;
    }


    /**
     * Returns non-strings and strings not starting with "$" unchanged; for a "$" string it returns
     * the pool value, or the original string when the pool yields null.
     */
    public Object parseValueIfNeed(final WeAppComponent sourceCmp, WeAppActionDO actionDO, Object value) {
        Object r = value;
        if (String.class.isInstance(value)) {
            // 以 $ 开头的字符串视为数据池路径，取出对应的值
            String p = (String) value;
            if (!TextUtils.isEmpty(p) && p.startsWith("$")) {
                final Object tmp = sourceCmp.mDataManager.getObjectFromDataPool( p  );
                r = ((tmp != null) ? tmp : value);
            }
        }

        return r;
    }
}
