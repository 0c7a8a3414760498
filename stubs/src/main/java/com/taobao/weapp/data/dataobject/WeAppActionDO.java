package com.taobao.weapp.data.dataobject;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.condition.ConditionExecutor;
import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppActionDO (not in the first commit): an action of an event: its type, params and condition. */
public class WeAppActionDO implements java.io.Serializable {
    public String type;
    public Map<String, Object> param;
    public Map<String, Object> expressionParam;
    /** When set, the action runs only while this condition holds. */
    public WeAppConditionDO condition;
    /** Stops the action list after this action, when it ran. */
    public boolean isBreak;

    /** The param under the key, resolved through the component's data pool (a "$" or "&" path). */
    public Object getParam(String key, WeAppComponent component) {
        if (param == null || key == null) {
            return null;
        }
        Object value = param.get(key);
        return value instanceof String ? getParamWithRealKey((String) value, component) : value;
    }

    /** The value that a path names in the component's data pool; any other text is itself. */
    /** The parameter as text: a string as it is, an object or array as its JSON. */
    public String getParamString(String key, WeAppComponent component) {
        Object value = getParam(key, component);
        return value == null ? null : value.toString();
    }

    public Object getParamWithRealKey(String path, WeAppComponent component) {
        if (component == null || component.getDataManager() == null) {
            return path;
        }
        return component.getDataManager().getObjectFromDataPool(path);
    }

    public boolean isCaseSupport(WeAppComponent component) {
        return condition == null || ConditionExecutor.executorBooleanException(condition, component);
    }
}
