/*
 * Maps form parameter type names to parser classes and runs the matching parser for a single
 * parameter. Lookups pass the built-in WeAppFormParamType values alongside the custom map, and a
 * fresh parser instance is created on every call rather than cached.
 */
package com.taobao.weapp.form.param;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.dataobject.WeAppFormDO;
import com.taobao.weapp.data.dataobject.WeAppFormParamDO;
import com.taobao.weapp.register.WeAppRegisterManager;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表单参数处理器注册表
 *
 */
public class FormParamRegistry extends WeAppRegisterManager {
    protected static Map<String, Class<? extends WeAppFormParamParser>> registry = new HashMap<>();

    /**
     * 注册自定义表单参数处理器
     */
    public static boolean register(String type, Class<? extends WeAppFormParamParser> validator) {
        return register("formValidator", registry, type, validator, WeAppFormParamType.values());
    }

    public static Class<? extends WeAppFormParamParser> getValidatorClass(String type) {
        return get(registry, type, WeAppFormParamType.values());
    }

    public static boolean unRegister(String type) {
        // Returns whether a custom entry for the type existed before removal.
        if(registry.containsKey(type)) {
            registry.remove(type);
            return true;
        } else {
            return false;
        }
    }

    public static void clearAllCustom() {
        clearAllCustom(registry);
    }

    public static List<String> parseParamAndPutToMap(WeAppEngine engine, WeAppFormDO formDO, WeAppFormParamDO formParamDO, Map<String, Serializable> formParams) {
        // Null is returned for missing arguments and for types with no parser, and FormManager
        // treats null the same as no errors, so such a parameter is skipped silently.
        if (engine != null && formParamDO != null && formParams != null) {
            WeAppFormParamParser parser = getParser(formParamDO.type);
            if (parser == null) {
                return null;
            }
            return parser.parseAndPutToMap(engine, formDO, formParamDO, formParams);
        }
        return null;
    }

    public static WeAppFormParamParser getParser(String name) {
        // An empty name, an unregistered type or a class that cannot be instantiated through its
        // no-argument constructor all yield null; the last case is also logged.
        if(!StringUtils.isEmpty(name)) {
            Class vlidateClass = (Class)getValidatorClass(name);
            if(vlidateClass != null) {
                try {
                    return (WeAppFormParamParser)vlidateClass.newInstance();
                } catch (Exception e) {
                    WeAppLogger.print("can not instance form param parser " + name);
                    WeAppLogger.printStackTrace(e);
                }
            }
        }

        return null;
    }
}
