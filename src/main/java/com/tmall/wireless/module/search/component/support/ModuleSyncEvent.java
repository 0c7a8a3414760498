package com.tmall.wireless.module.search.component.support;

import java.util.Map;

/**
 * 不同引擎同步数据的类
 */

public class ModuleSyncEvent {
    /**
     * 引擎标识，他表示数据给谁
     */
    public String moduleIndentifier = "default";

    /**
     * json 类型数据
     */
    public Map<String, Object> syncData;
}
